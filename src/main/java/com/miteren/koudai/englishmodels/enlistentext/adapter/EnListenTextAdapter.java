/*
 * Binds each listen-text catalogue entry into a row: it writes the title, applies a fixed orange
 * and yellow style, and hides the top connector on the first row and the bottom connector on the
 * last row, so connectors only join neighbouring items. It keeps its own reference to the list
 * given to the base adapter so it can tell which position is last.
 */
package com.miteren.koudai.englishmodels.enlistentext.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.englishmodels.enlistentext.bean.EnListenTextCatelogueListBean;

import java.util.List;

/**
 * @desc 听课文
 */
public class EnListenTextAdapter extends BaseRecyclerAdapter<EnListenTextCatelogueListBean.ListBean> {
    /**
     * Same list instance handed to the superclass; its size is read on every bind, so items added
     * to or removed from this list count the next time rows bind.
     */
    private List<EnListenTextCatelogueListBean.ListBean> mList;

    public EnListenTextAdapter(Context context, List<EnListenTextCatelogueListBean.ListBean> datas, int layoutId) {
        super(context, datas, layoutId);
        mList = datas;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, EnListenTextCatelogueListBean.ListBean bean, final int position, boolean isScrolling) {
        ImageView ivLock = holder.getView(R.id.iv_lock);
        View viewTop = holder.getView(R.id.view_top);
        View viewBottom = holder.getView(R.id.view_bottom);
        ConstraintLayout clBg = holder.getView(R.id.cl_bg);
        TextView tvGotoPrictice = holder.getView(R.id.tv_goto_prictice);
        TextView tv_name = holder.getView(R.id.tv_name);
        tv_name.setText(bean.getTitle());

        // Style resources are set on every bind, whatever the position, so every row gets the same
        // look.
        ivLock.setImageResource(R.mipmap.point_orange);
        clBg.setBackgroundResource(R.drawable.shape_corner_10_fff4e5);
        tvGotoPrictice.setBackgroundResource(R.mipmap.btn_short_yellow);
        // The first row has nothing above it, so its top connector is hidden.
        if (position == 0) {
            viewTop.setVisibility(View.GONE);
        } else {
            viewTop.setVisibility(View.VISIBLE);
        }
        // With five items only position 4 hides its bottom connector; with a single item position
        // 0 hides both connectors.
        if (position == mList.size() - 1) {
            viewBottom.setVisibility(View.GONE);
        } else {
            viewBottom.setVisibility(View.VISIBLE);
        }
    }
}
