/*
 * Binds the rows of a unit-test list. Each row shows the test name over two text views and the
 * question count. For tests already taken, it also shows the score and a finished-style status
 * button. Tapping anywhere on a row hands the test's done flag and id to the listener registered
 * through setOnStatusClickListener, leaving the caller to decide what happens next.
 */
package com.miteren.koudai.chinesemodels.prictice.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.chinesemodels.prictice.bean.UnitTestListBean;

import java.util.List;

public class ChineseUnitTestAdapter extends BaseRecyclerAdapter<UnitTestListBean.ListBean> {
    Context mContext;

    private OnStatusClickListener mOnStatusClickListener;

    public ChineseUnitTestAdapter(Context context, List<UnitTestListBean.ListBean> list, int layoutId) {
        super(context, list, layoutId);
        this.mContext = context;

    }

    @Override
    public void convert(BaseRecyclerHolder holder, final UnitTestListBean.ListBean item, int position, boolean isScrollIdle) {
        // The name is split on single spaces and only the first two pieces are shown. "Unit 3
        // Test" puts "Unit" and "3" on the two lines and drops "Test"; a name without spaces fills
        // only tv_name1.
        String[] split = item.getName().split(" ");
        if (split.length > 1) {
            holder.setText(R.id.tv_name1, split[0]);
            holder.setText(R.id.tv_name2, split[1]);
        } else if (split.length == 1) {
            holder.setText(R.id.tv_name1, split[0]);
            holder.setText(R.id.tv_name2, "");
        }
        TextView tvNum = holder.getView(R.id.tv_number);
        TextView tvFractino = holder.getView(R.id.tv_fraction);
        TextView tvStatus = holder.getView(R.id.tv_status);
        ImageView ivStatus = holder.getView(R.id.iv_status);

        RelativeLayout rlStatus = holder.getView(R.id.rl_status);
        final LinearLayout layoutBase = holder.getView(R.id.layout_base);//点击布局
        tvNum.setText("共" + item.getNumber() + "题");//习题数
        // Every view changed in one branch is set again in the other, since holders are recycled.
        // The score view is made visible here because the not-done branch hides it.
        if (item.isIs_todo()) {
            //已做过
            tvNum.setBackgroundResource(R.drawable.shape_corner_2_dcedff);//设置题目背景色
            tvFractino.setVisibility(View.VISIBLE);//显示得分
            tvFractino.setBackgroundResource(R.drawable.shape_corner_2_dcedff);//设置得分背景色
            tvFractino.setText(item.getFraction() + "分");
            rlStatus.setBackgroundResource(R.drawable.shape_corner_25_50a6ff);//按钮布局背景
            tvStatus.setText("已完成");//完成度
            ivStatus.setBackgroundResource(R.mipmap.sgs_155);//按钮图标
        } else {
            //未做过
            tvNum.setBackgroundResource(R.drawable.shape_corner_2_fff7d2);//设置题目背景色
            tvFractino.setVisibility(View.GONE);//隐藏得分
            rlStatus.setBackgroundResource(R.drawable.shape_corner_25_btn_yellow);//按钮布局背景
            tvStatus.setText("去练习");//完成度
            ivStatus.setBackgroundResource(R.mipmap.sgs_154);//按钮图标

        }


        layoutBase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null check lets rows bind and be tapped before any listener is registered.
                // The flag and id come from the item captured when the row was bound.
                if (mOnStatusClickListener != null)
                    mOnStatusClickListener.onStatusClick(item.isIs_todo(), item.getId());
            }
        });
    }

    public void setOnStatusClickListener(OnStatusClickListener onStatusClickListener) {
        mOnStatusClickListener = onStatusClickListener;
    }

    public interface OnStatusClickListener {
        void onStatusClick(boolean is_to_do, int id);


    }
}
