/*
 * Binds the lessons inside one unit. Each row shows the lesson name, with blue styling when the
 * item is open and grey locked styling when it is not. Connector lines above and below each row
 * are hidden at the ends of the list. Tapping the row's background opens MathCalculationActivity
 * with the lesson id for an open item, or shows a VIP dialog for a locked one.
 */
package com.miteren.koudai.mathmodels.verticalcalculation.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.mathmodels.verticalcalculation.MathCalculationActivity;
import com.miteren.koudai.mathmodels.verticalcalculation.bean.VerticalCalculationUnitBean;
import com.miteren.koudai.widget.VipDialog;

import java.util.List;

public class VerticalCalculationChildNewAdapter extends BaseRecyclerAdapter<VerticalCalculationUnitBean.ListBeanX.ListBean> {


    /**
     * Same list given to the base adapter; it is used for the end-of-list check and, in the click
     * listener, to look up the item at the bound position.
     */
    private List<VerticalCalculationUnitBean.ListBeanX.ListBean> mList;
    private Context mContext;


    public VerticalCalculationChildNewAdapter(Context mContext, List<VerticalCalculationUnitBean.ListBeanX.ListBean> datas, int layoutId) {
        super(mContext, datas, layoutId);
        mList = datas;
        this.mContext = mContext;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, VerticalCalculationUnitBean.ListBeanX.ListBean item, int position, boolean isScrolling) {
        ImageView ivLock = holder.getView(R.id.iv_lock);
        View viewTop = holder.getView(R.id.view_top);
        View viewBottom = holder.getView(R.id.view_bottom);
        ConstraintLayout clBg = holder.getView(R.id.cl_bg);
        TextView tvGotoPrictice = holder.getView(R.id.tv_goto_prictice);
        TextView tv_name = holder.getView(R.id.tv_name);

        tv_name.setText(item.getName());

        // Every view touched here is set in both branches, since a recycled row would otherwise
        // keep the previous lesson's icon, background and text colour.
        if(item.isIs_open()){
            ivLock.setImageResource(R.mipmap.point_blue);
            clBg.setBackgroundResource(R.drawable.shape_corner_10_e5f5ff);
            tvGotoPrictice.setBackgroundResource(R.mipmap.btn_short_blue);
            tvGotoPrictice.setTextColor(Color.parseColor("#FFFFFF"));

        }else{
            ivLock.setImageResource(R.mipmap.red_lock);
            clBg.setBackgroundResource(R.drawable.shape_corner_10_f0f0f0);
            tvGotoPrictice.setBackgroundResource(R.mipmap.btn_short_grey);
            tvGotoPrictice.setTextColor(Color.parseColor("#565656"));
        }

        // With three lessons, position 0 hides the top line, position 2 hides the bottom one and
        // position 1 shows both; a single lesson hides both.
        if (position==0) {
            viewTop.setVisibility(View.GONE);
        }else{
            viewTop.setVisibility(View.VISIBLE);
        }

        if (position==mList.size()-1) {
            viewBottom.setVisibility(View.GONE);
        }else{
            viewBottom.setVisibility(View.VISIBLE);
        }

        clBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-reads the open flag from the list at click time and passes the lesson id
                // under the extra key "lid".
                if(mList.get(position).isIs_open()){
                    Intent intent = new Intent(mContext, MathCalculationActivity.class);
                    intent.putExtra("lid",mList.get(position).getId());
                    mContext.startActivity(intent);
                }else{
                    showVipDialog();
                }
            }
        });

    }



    /**
     * 显示开通VIP弹窗
     */
    private void showVipDialog(){
        VipDialog vipDialog = new VipDialog(mContext);
        vipDialog.setCanceledOnTouchOutside(false);//设置点击对话框外部不会取消
        vipDialog.show();
    }



}
