/*
 * Binds one publisher entry per row and marks the chosen one. Each call to convert reads the
 * bean's select flag and sets every style property in both branches, so a recycled row never keeps
 * the highlight left by an earlier item. The publisher name is set last, whatever the state.
 */
package com.miteren.koudai.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.miteren.koudai.Bean.PublishingBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;

import java.util.List;

public class ChoosePublishAdapter extends BaseRecyclerAdapter<PublishingBean.PublishingListBean> {

    public ChoosePublishAdapter(Context context, List<PublishingBean.PublishingListBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, PublishingBean.PublishingListBean bookCategory, int position, boolean isScrolling) {
        TextView tvPublishing = holder.getView(R.id.tv_publishing);
        View viewLeft = holder.getView(R.id.view_left);

        // A selected row shows the left marker, a tinted background and bold text; otherwise all
        // three are reset to hidden, white and normal.
        if (bookCategory.isSelect()) {
            viewLeft.setVisibility(View.VISIBLE);
            tvPublishing.setBackgroundColor(Color.parseColor("#F5F6F7"));
            tvPublishing.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            viewLeft.setVisibility(View.GONE);
            tvPublishing.setBackgroundColor(Color.WHITE);
            tvPublishing.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        tvPublishing.setText(bookCategory.getPublishing());
    }
}
