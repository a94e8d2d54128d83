/*
 * Renders a unit's lessons as a vertical timeline. Each row shows the lesson name and a practice
 * button whose label becomes the lesson's score once is_todo is set. The connector views above and
 * below each row are hidden at the two ends, so the line starts at the first lesson and stops at
 * the last.
 */
package com.miteren.koudai.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miteren.koudai.Bean.TestLessonListBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;

import java.util.List;

public class TestUnitAdapter extends BaseRecyclerAdapter<TestLessonListBean.LessonListBean> {
    Context context;

    private List<TestLessonListBean.LessonListBean> mList;

    public TestUnitAdapter(Context context, List<TestLessonListBean.LessonListBean> mDatas, int layoutItemId) {
        super(context, mDatas, layoutItemId);
        this.context = context;
        mList = mDatas;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, TestLessonListBean.LessonListBean item, int position, boolean isScrolling) {
        ImageView ivLock = holder.getView(R.id.iv_lock);
        View viewTop = holder.getView(R.id.view_top);
        View viewBottom = holder.getView(R.id.view_bottom);
        TextView tvGotoPrictice = holder.getView(R.id.tv_goto_prictice);
        TextView tv_name = holder.getView(R.id.tv_name);
        tv_name.setText(item.getName());
        // Every bound row is first reset to the default icon, button background and label, because
        // a recycled holder may still carry the score label of an earlier row.
        ivLock.setImageResource(R.mipmap.point_blue);
        tvGotoPrictice.setBackgroundResource(R.mipmap.btn_short_blue);
        tvGotoPrictice.setText("开始练习");
        tvGotoPrictice.setTextColor(Color.WHITE);

        if (item.isIs_todo()) {
            tvGotoPrictice.setText(item.getFraction() + "分");
        }

        if (position == 0) {
            viewTop.setVisibility(View.GONE);
        } else {
            viewTop.setVisibility(View.VISIBLE);
        }

        // mList is the same list handed to the base adapter, so its size is the row count: with 5
        // lessons the bottom connector is hidden only at position 4, and with a single lesson both
        // connectors are hidden.
        if (position == mList.size() - 1) {
            viewBottom.setVisibility(View.GONE);
        } else {
            viewBottom.setVisibility(View.VISIBLE);
        }

    }
}
