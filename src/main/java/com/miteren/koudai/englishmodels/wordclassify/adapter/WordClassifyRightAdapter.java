/*
 * Binds each word row of the right-hand list. It shows the English word and its Chinese meaning,
 * and loads the word's image from an address that ShortKeyUtil builds from the item's image path.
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
 * 英语> 单词 > 右侧item的适配器
 */

public class WordClassifyRightAdapter extends BaseRecyclerAdapter<WordClassifyRightListBean.ListBean> {
    /**
     * Passes the context, word rows and row layout to BaseRecyclerAdapter, which calls convert for
     * each row it shows.
     */
    public WordClassifyRightAdapter(Context context, List<WordClassifyRightListBean.ListBean> datas, int layoutResId) {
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
