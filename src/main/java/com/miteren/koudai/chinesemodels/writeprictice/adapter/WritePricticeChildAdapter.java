/*
 * Renders one exercise per row and routes taps on it. Each bind fills in the score and time only
 * for an attempted exercise, styles the row as open or locked from isIs_open, and hides the
 * connector above the first row and below the last. A tap on an open exercise looks up a stored
 * marker for its id in shared preferences and opens either the writing test or the result screen.
 * A tap on a locked exercise shows the VIP dialog.
 */
package com.miteren.koudai.chinesemodels.writeprictice.adapter;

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
import com.miteren.koudai.chinesemodels.writeprictice.CnWritePricticeTestActivity;
import com.miteren.koudai.chinesemodels.writeprictice.ChineseWritePricticeTestResultActivity;
import com.miteren.koudai.englishmodels.enreadingprictice.bean.EnReadingPricticeListBean;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.TimeUtils;
import com.miteren.koudai.widget.VipDialog;

import java.util.List;

public class WritePricticeChildAdapter extends BaseRecyclerAdapter<EnReadingPricticeListBean.ListBeanX.ListBean> {

    /**
     * The same list the base adapter binds. The click handler reads items from it by position, and
     * the last-row check uses its size.
     */
    private List<EnReadingPricticeListBean.ListBeanX.ListBean> mList;

    private Context mContext;

    public WritePricticeChildAdapter(Context context, List<EnReadingPricticeListBean.ListBeanX.ListBean> list, int layoutId) {
        super(context, list, layoutId);
        this.mList = list;
        this.mContext = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, EnReadingPricticeListBean.ListBeanX.ListBean item, int position, boolean isScrolling) {
        ImageView ivLock = holder.getView(R.id.iv_lock);
        View viewTop = holder.getView(R.id.view_top);
        View viewBottom = holder.getView(R.id.view_bottom);
        ConstraintLayout clBg = holder.getView(R.id.cl_bg);
        TextView tvGotoPrictice = holder.getView(R.id.tv_goto_prictice);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tvScore = holder.getView(R.id.tv_score);
        TextView tvTime = holder.getView(R.id.tv_time);


        // A nonzero getSecond counts as attempted. For example, fraction 80 shows "80分" next to
        // the time text built from the seconds, while 0 seconds hides both views so a recycled row
        // loses any old score.
        if (item.getSecond() != 0) {
            tvScore.setVisibility(View.VISIBLE);
            tvTime.setVisibility(View.VISIBLE);
            tvScore.setText(item.getFraction() + "分");
            tvTime.setText("用时" + TimeUtils.getHourTime1(item.getSecond()));

        } else {
            tvScore.setVisibility(View.GONE);
            tvTime.setVisibility(View.GONE);
        }
        tv_name.setText(item.getTitle());
        // Open and locked rows differ in four things together: the lock icon, the card background,
        // the button image and the button text colour.
        if (item.isIs_open()) {
            ivLock.setImageResource(R.mipmap.point_blue);
            clBg.setBackgroundResource(R.drawable.shape_corner_10_e5f5ff);
            tvGotoPrictice.setBackgroundResource(R.mipmap.btn_short_blue);
            tvGotoPrictice.setTextColor(Color.parseColor("#3B2A0F"));

        } else {
            ivLock.setImageResource(R.mipmap.red_lock);
            clBg.setBackgroundResource(R.drawable.shape_corner_10_f0f0f0);
            tvGotoPrictice.setBackgroundResource(R.mipmap.btn_short_grey);
            tvGotoPrictice.setTextColor(Color.parseColor("#565656"));
        }

        // The top and bottom checks are independent. With a single exercise, row 0 matches both
        // and shows no connector at all.
        if (position == 0) {//第一个不加顶部view
            viewTop.setVisibility(View.GONE);
        } else {
            viewTop.setVisibility(View.VISIBLE);
        }

        if (position == mList.size() - 1) {//最后一个不加底部部view
            viewBottom.setVisibility(View.GONE);
        } else {
            viewBottom.setVisibility(View.VISIBLE);
        }

        clBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time selects the item, so the open state is read
                // from mList rather than from the bound view.
                if (mList.get(position).isIs_open()) {
                    // The key is the prefix followed by the exercise id, so id 7 reads
                    // "chinese_write_prictice7". The value -1 is the default returned when nothing
                    // is stored under that key.
                    int anInt = SharedPreferencesUtil.getInt(mContext, "chinese_write_prictice" + mList.get(position).getId(), -1);
                    Intent intent;
                    // If no value is stored, the writing test opens with the id passed as "wid".
                    // Any stored value opens the result screen instead, with the id passed as
                    // "lessonID".
                    if (anInt == -1) {
                        intent = new Intent(mContext, CnWritePricticeTestActivity.class);
                        intent.putExtra("wid", mList.get(position).getId());
                    } else {
                        intent = new Intent(mContext, ChineseWritePricticeTestResultActivity.class);
                        intent.putExtra("lessonID", mList.get(position).getId());
                    }
                    mContext.startActivity(intent);
                } else {
                    showVipDialog();
                }
            }
        });

    }

    /**
     * Touching outside this dialog does not cancel it.
     */
    private void showVipDialog() {
        VipDialog dialog = new VipDialog(mContext);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
