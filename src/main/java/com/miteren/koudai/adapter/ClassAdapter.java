/*
 * Shows a publisher list with plain rows: convert only writes each bean's publisher name into the
 * row's text view and adds no selection styling, so rows differ only by their name.
 */
package com.miteren.koudai.adapter;

import android.content.Context;

import com.miteren.koudai.Bean.PublishingBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;

import java.util.List;

public class ClassAdapter extends BaseRecyclerAdapter<PublishingBean.PublishingListBean> {

    public ClassAdapter(Context context, List<PublishingBean.PublishingListBean> publishing_list, int layoutId) {
        super(context, publishing_list, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, PublishingBean.PublishingListBean bookCategory, int position, boolean isScrolling) {
        holder.setText(R.id.tv_publishing, bookCategory.getPublishing());
    }
}
