/*
 * Shows each item's cover image, built through ShortKeyUtil.getUrl.
 */
package com.miteren.koudai.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.miteren.koudai.Bean.JPZTBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.ShortKeyUtil;

import java.util.List;

public class JpztAdapter extends BaseRecyclerAdapter<JPZTBean.ListBean> {
    public JpztAdapter(Context context, List<JPZTBean.ListBean> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
    }

    @Override
    public void convert(final BaseRecyclerHolder holder, final JPZTBean.ListBean item, int position, boolean isScrolling) {
        ImageView ivCover = holder.getView(R.id.iv_cover);
        // The cover is passed on without a null check, unlike avatar handling elsewhere.
        MyBitmapUtil.display(ivCover, ShortKeyUtil.getUrl(item.getCover()));
    }
}
