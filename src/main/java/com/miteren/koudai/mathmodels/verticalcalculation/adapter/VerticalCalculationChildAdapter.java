/*
 * Renders each lesson of a unit as a row with its name and a status icon. Tapping an open lesson
 * starts VerticalCalculationActivity with the lesson id as the "lid" extra. Tapping a closed
 * lesson shows a VipDialog that does not close on an outside touch. The is_open flag drives both
 * the icon and the click branch.
 */
package com.miteren.koudai.mathmodels.verticalcalculation.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.mathmodels.verticalcalculation.VerticalCalculationActivity;
import com.miteren.koudai.mathmodels.verticalcalculation.bean.VerticalCalculationUnitBean;
import com.miteren.koudai.widget.VipDialog;

import java.util.List;

/**
 * 竖式计算单元下的课（旧版列表）：开放的课进入竖式计算（H5）页面，未开放的弹出开通VIP弹窗
 */
public class VerticalCalculationChildAdapter extends BaseRecyclerAdapter<VerticalCalculationUnitBean.ListBeanX.ListBean> {

    /**
     * Kept because the row listener needs a Context for both the Intent and the dialog. It is the
     * same Context passed to the base adapter.
     */
    private Context mContext;

    public VerticalCalculationChildAdapter(Context mContext, List<VerticalCalculationUnitBean.ListBeanX.ListBean> datas) {
        super(mContext, datas, R.layout.item_vertical_calculation_child);
        this.mContext = mContext;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, final VerticalCalculationUnitBean.ListBeanX.ListBean item, int position, boolean isScrolling) {
        holder.setText(R.id.tv_name, item.getName());
        ImageView ivLock = holder.getView(R.id.iv_lock);
        // The icon reads is_open when the row is bound, but the listener reads it again at tap
        // time. A later change to the item affects the click at once, but the icon only after the
        // row is bound again.
        ivLock.setImageResource(item.isIs_open() ? R.mipmap.point_blue : R.mipmap.red_lock);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isIs_open()) {
                    Intent intent = new Intent(mContext, VerticalCalculationActivity.class);
                    intent.putExtra("lid", item.getId());
                    mContext.startActivity(intent);
                } else {
                    VipDialog vipDialog = new VipDialog(mContext);
                    vipDialog.setCanceledOnTouchOutside(false);
                    vipDialog.show();
                }
            }
        });
    }
}
