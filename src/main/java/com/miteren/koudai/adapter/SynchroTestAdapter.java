/*
 * Lists the units of the spoken test (口语评测) as rows: the unit name, its total, and a lock on the
 * units whose open is 1 (those the screen answers with the VIP dialog instead of opening them).
 */
package com.miteren.koudai.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.miteren.koudai.Bean.SychroTestBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;

import java.util.List;

public class SynchroTestAdapter extends BaseRecyclerAdapter<SychroTestBean.UnitListBean> {

    public SynchroTestAdapter(Context context, List<SychroTestBean.UnitListBean> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, SychroTestBean.UnitListBean item, int position, boolean isScrolling) {
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_total, item.getTotal());
        ImageView imgLock = holder.getView(R.id.img_lock);
        // Set on every bind so a recycled row never keeps another unit's lock.
        imgLock.setVisibility(item.getOpen() == 1 ? View.VISIBLE : View.GONE);
    }
}
