/*
 * Binds each category row of the left-hand list. It shows the row's name and its cover image, with
 * the image address built by ShortKeyUtil. A VIP badge appears for categories that are not open,
 * and the row's is_select flag decides whether it looks selected.
 */
package com.miteren.koudai.englishmodels.wordclassify.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.englishmodels.wordclassify.bean.WordClassifyLeftListBean;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.widget.RadiusImageView;

import java.util.List;

/**
 * 英语> 单词 > 左侧item的适配器
 */

public class WordClassifyLeftAdapter extends BaseRecyclerAdapter<WordClassifyLeftListBean.ListBean> {
    /**
     * Passes the context, rows and row layout to BaseRecyclerAdapter, which calls convert for each
     * row it shows.
     */
    public WordClassifyLeftAdapter(Context context, List<WordClassifyLeftListBean.ListBean> datas, int layoutResId) {
        super(context, datas, layoutResId);
    }


    @Override
    public void convert(BaseRecyclerHolder holder, WordClassifyLeftListBean.ListBean item, int position, boolean isScrolling) {
        TextView tv_name = holder.getView(R.id.tv_name);
        RadiusImageView iv_icon = holder.getView(R.id.iv_icon);
        ConstraintLayout layout_base = holder.getView(R.id.layout_base);
        View view_select = holder.getView(R.id.view_select);
        final ImageView iv_show_vip = holder.getView(R.id.iv_show_vip);

        //判断是否需要显示VIP
        if (item.isIs_open()) {
            // INVISIBLE rather than GONE keeps the badge's space, so the layout does not shift
            // between open and locked rows.
            iv_show_vip.setVisibility(View.INVISIBLE);
        } else {
            iv_show_vip.setVisibility(View.VISIBLE);
        }

        // Both branches set the marker and the background, so a row reused from another item never
        // keeps that item's selected look.
        if (item.isIs_select()) {
            view_select.setVisibility(View.VISIBLE);
            layout_base.setBackgroundColor(Color.parseColor("#F5F6F7"));
        } else {
            view_select.setVisibility(View.INVISIBLE);
            layout_base.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

        // The cover field is turned into a loadable address by ShortKeyUtil before MyBitmapUtil
        // displays it.
        MyBitmapUtil.display(iv_icon, ShortKeyUtil.getUrl(item.getCover()));
        tv_name.setText(item.getName());
    }
}
