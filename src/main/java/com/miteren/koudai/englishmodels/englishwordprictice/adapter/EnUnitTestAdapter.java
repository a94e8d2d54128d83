/*
 * Shows a list of unit tests as cards, each with a name, a question count and a status, and passes
 * card taps up to the host through OnStatusClickListener. Each bind picks one of two looks from
 * the item's is_todo flag. The click handler reports that flag together with the item id, so the
 * choice of what to open is left to the listener.
 */
package com.miteren.koudai.englishmodels.englishwordprictice.adapter;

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

public class EnUnitTestAdapter extends BaseRecyclerAdapter<UnitTestListBean.ListBean> {

    Context mContext;
    private OnStatusClickListener mOnStatusClickListener;

    public EnUnitTestAdapter(Context context, List<UnitTestListBean.ListBean> list, int layoutResId) {
        super(context, list, layoutResId);
        this.mContext = context;
    }

    @Override
    public void convert(BaseRecyclerHolder helper, final UnitTestListBean.ListBean item, int position, boolean isScrolling) {
        TextView tv_name2 = helper.getView(R.id.tv_name2);

        // Only the first name line is used; the second is always hidden.
        tv_name2.setVisibility(View.GONE);
        helper.setText(R.id.tv_name1, item.getName());
        TextView tv_number = helper.getView(R.id.tv_number);//共多少题
        TextView tv_fraction = helper.getView(R.id.tv_fraction);//分数
        TextView tv_status = helper.getView(R.id.tv_status);//状态（已完成、去练习）
        ImageView iv_status = helper.getView(R.id.iv_status);//状态图标
        RelativeLayout rl_status = helper.getView(R.id.rl_status);//背景
        LinearLayout layout_base = helper.getView(R.id.layout_base);//整体布局

        // Builds text of the form 共N题, for example 共20题 when getNumber() returns 20.
        tv_number.setText("共" + item.getNumber() + "题");
        // When is_todo is false the card shows the yellow 去练习 (go practise) style and hides the
        // score. When it is true the card shows the score as N分 with the blue 已完成 (completed)
        // style. Both branches set every shared view, so a recycled cell never keeps the look of
        // the other state.
        if (!item.isIs_todo()) {//未完成
            tv_number.setBackgroundResource(R.drawable.shape_corner_2_fff7d2);
            tv_fraction.setVisibility(View.GONE);
            rl_status.setBackgroundResource(R.drawable.shape_corner_25_btn_yellow);
            tv_status.setText("去练习");
            iv_status.setBackgroundResource(R.mipmap.sgs_154);
        } else {
            tv_number.setBackgroundResource(R.drawable.shape_corner_2_dcedff);
            tv_fraction.setVisibility(View.VISIBLE);
            tv_fraction.setBackgroundResource(R.drawable.shape_corner_2_dcedff);
            tv_fraction.setText(item.getFraction() + "分");
            rl_status.setBackgroundResource(R.drawable.shape_corner_25_50a6ff);
            tv_status.setText("已完成");
            iv_status.setBackgroundResource(R.mipmap.sgs_155);
        }
        // A new listener is attached on each bind and captures this item, so a tap reports the
        // item the cell currently shows.
        layout_base.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before a listener is registered are ignored.
                if (mOnStatusClickListener != null) {
                    mOnStatusClickListener.onStatusClick(item.isIs_todo(), item.getId());
                }
            }
        });

    }

    /**
     * 接口回调回去，提供给fragment使用
     */
    public interface OnStatusClickListener {
        public void onStatusClick(boolean isTodo, int paperID);
    }

    /**
     * Can be called at any time, because the field is read when a tap happens, not when a cell is
     * bound.
     */
    public void setOnStatusClickListener(OnStatusClickListener onStatusClickListener) {
        mOnStatusClickListener = onStatusClickListener;
    }


}
