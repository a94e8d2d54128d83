/*
 * Binds each search result row the same way as the category word rows: word, Chinese meaning and
 * image. Playing the word's sound is done by the search screen's item-click listener, not by this
 * class.
 */
package com.miteren.koudai.englishmodels.wordclassify.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.englishmodels.wordclassify.bean.WordClassifyRightListBean;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.widget.RadiusImageView;

import java.util.List;

/**
 * 英语> 单词 > 搜索结果适配器
 */

public class WordClassifySearchAdapter extends BaseRecyclerAdapter<WordClassifyRightListBean.ListBean> {
    /**
     * The search screen passes the parsed result list and the search row layout, and
     * BaseRecyclerAdapter calls convert for each row.
     */
    public WordClassifySearchAdapter(Context context, List<WordClassifyRightListBean.ListBean> datas, int layoutResId) {
        super(context, datas, layoutResId);
    }


    @Override
    public void convert(final BaseRecyclerHolder holder, WordClassifyRightListBean.ListBean item, int position, boolean isScrolling) {
        TextView tv_word = holder.getView(R.id.tv_word);
        TextView tv_chinese = holder.getView(R.id.tv_chinese);
        RadiusImageView iv_icon = holder.getView(R.id.iv_icon);
        ConstraintLayout layout_base = holder.getView(R.id.layout_base);
        final ImageView iv_sound = holder.getView(R.id.iv_sound);

        tv_word.setText(item.getWord());
        tv_chinese.setText(item.getChinese());
        // The image path is turned into a loadable address by ShortKeyUtil before MyBitmapUtil
        // displays it.
        MyBitmapUtil.display(iv_icon, ShortKeyUtil.getUrl(item.getImage_path()));

    }

}
