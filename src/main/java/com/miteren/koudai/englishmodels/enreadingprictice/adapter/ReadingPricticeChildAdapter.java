/*
 * Binds each child item of a group into a card with its title, plus its score and time when the
 * item has a nonzero second count. Each card gets an unlocked or locked look from is_open. The top
 * and bottom connector views are hidden at the first and last positions, so the cards read as one
 * joined line. The inner listener class works on mList and mContext kept from the constructor. For
 * an open item it starts EnReadingPricticeTestActivity with the item id as "rid"; for a closed one
 * it shows the locked message.
 */
package com.miteren.koudai.englishmodels.enreadingprictice.adapter;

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
import com.miteren.koudai.englishmodels.enreadingprictice.EnReadingPricticeTestActivity;
import com.miteren.koudai.englishmodels.enreadingprictice.bean.EnReadingPricticeListBean;
import com.miteren.koudai.utils.TimeUtils;
import com.miteren.koudai.utils.ToastUtil;

import java.util.List;

public class ReadingPricticeChildAdapter extends BaseRecyclerAdapter<EnReadingPricticeListBean.ListBeanX.ListBean> {



    /**
     * Same list handed to the base adapter; kept so the bind can compare positions against its
     * size and the listener can look items up by index.
     */
    private List<EnReadingPricticeListBean.ListBeanX.ListBean> mList;
    private Context mContext;

    public ReadingPricticeChildAdapter(Context context, List<EnReadingPricticeListBean.ListBeanX.ListBean> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
        this.mList = list;
        mContext = context;

    }

    @Override
    public void convert(BaseRecyclerHolder holder, EnReadingPricticeListBean.ListBeanX.ListBean listBean, final int position, boolean isScrolling) {
        ImageView iv_lock = holder.getView(R.id.iv_lock);
        View view_top = holder.getView(R.id.view_top);
        View view_bottom = holder.getView(R.id.view_bottom);
        ConstraintLayout cl_bg = holder.getView(R.id.cl_bg);
        TextView tv_goto_prictice = holder.getView(R.id.tv_goto_prictice);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_score = holder.getView(R.id.tv_score);
        TextView tv_time = holder.getView(R.id.tv_time);
        // A second count of zero is taken as no result, so score and time are hidden. Any other
        // value shows the fraction with the score unit and the time formatted by
        // TimeUtils.getHourTime1.
        if (listBean.getSecond() != 0) {
            tv_score.setVisibility(View.VISIBLE);
            tv_time.setVisibility(View.VISIBLE);
            tv_score.setText(listBean.getFraction() + "分");
            tv_time.setText("用时" + TimeUtils.getHourTime1(listBean.getSecond()));
        } else {
            tv_score.setVisibility(View.GONE);
            tv_time.setVisibility(View.GONE);
        }
        tv_name.setText(listBean.getTitle());
        // Both branches set the icon, background, button image and text colour, so a recycled row
        // never keeps the styling of an item in the other state.
        if (listBean.isIs_open()) {
            iv_lock.setImageResource(R.mipmap.point_yellow);
            cl_bg.setBackgroundResource(R.drawable.shape_corner_10_fff4e5);
            tv_goto_prictice.setBackgroundResource(R.mipmap.btn_short_yellow);
            tv_goto_prictice.setTextColor(Color.parseColor("#3B2A0F"));
        } else {
            iv_lock.setImageResource(R.mipmap.red_lock);
            cl_bg.setBackgroundResource(R.drawable.shape_corner_10_f0f0f0);
            tv_goto_prictice.setBackgroundResource(R.mipmap.btn_short_grey);
            tv_goto_prictice.setTextColor(Color.parseColor("#565656"));

        }

        // With three items, position 0 hides view_top, position 2 hides view_bottom, and position
        // 1 shows both; a single item hides both connectors.
        if (position == 0) {
            view_top.setVisibility(View.GONE);
        } else {
            view_top.setVisibility(View.VISIBLE);
        }
        // This compares against mList, so it only marks the true last row while that list matches
        // the one the base adapter displays.
        if (position == mList.size() - 1) {
            view_bottom.setVisibility(View.GONE);
        } else {
            view_bottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One shared message for every tap on a closed item.
     */
    private void showLockedToast() {
        ToastUtil.showTextToast("还需要做对几道视听说的题目才能解锁相应难度阅读");
    }

    // Opens the reading test for an unlocked item, otherwise tells the user it is locked
    class GotoPricticeClickListener implements View.OnClickListener {
        /**
         * Fixed when the listener is made; the item is looked up again on each click, so its
         * current is_open value decides what happens.
         */
        final int position;

        GotoPricticeClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // mList.get throws IndexOutOfBoundsException if the list has shrunk below this
            // position since the listener was made.
            if (mList.get(position).isIs_open()) {
                Intent intent = new Intent(mContext, EnReadingPricticeTestActivity.class);
                // The item's id is the only thing passed to the test screen, under the "rid" key.
                intent.putExtra("rid", mList.get(position).getId());
                mContext.startActivity(intent);
            } else {
                showLockedToast();
            }

        }
    }


}
