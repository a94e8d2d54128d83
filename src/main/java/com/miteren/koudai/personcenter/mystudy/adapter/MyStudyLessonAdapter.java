/*
 * Renders one enrolled-course row. It shows the course name and subject, a percentage label, and a
 * progress bar fed by the same study-progress value. A finished badge appears only when progress
 * is exactly 100, and the cover image comes from the cover key resolved to a full URL through
 * ShortKeyUtil.getUrl. The adapter keeps its own context reference alongside the one given to the
 * base class.
 */
package com.miteren.koudai.personcenter.mystudy.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.personcenter.mystudy.bean.MyStudyLessonBean;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.widget.RadiusImageView;

import java.util.List;

public class MyStudyLessonAdapter extends BaseRecyclerAdapter<MyStudyLessonBean.ListBean> {
    private Context mContext;

    public MyStudyLessonAdapter(Context mContext, List<MyStudyLessonBean.ListBean> mDatas, int mLayoutId) {
        super(mContext, mDatas, mLayoutId);
        this.mContext = mContext;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, MyStudyLessonBean.ListBean item, int position, boolean isScoll) {
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_subject, item.getSubject());
        // The label joins text and number directly: progress 45 shows as "已学习45%".
        holder.setText(R.id.tv_study_progress, "已学习" + item.getStudy_progress() + "%");
        TextView mJumpToCourse = holder.getView(R.id.tv_goto_study);
        ProgressBar mProgressBar = holder.getView(R.id.progress_bar);
        ImageView mClassFinish = holder.getView(R.id.iv_class_finish);
        RadiusImageView mIcon = holder.getView(R.id.iv_icon);
        mProgressBar.setProgress(item.getStudy_progress());
        // Only an exact 100 counts as finished; 99 shows no badge.
        if (item.getStudy_progress() == 100) {
            mClassFinish.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the badge's space, so the row layout does not shift
            // between finished and unfinished courses; setting it in both branches also resets
            // recycled rows.
            mClassFinish.setVisibility(View.INVISIBLE);
        }
        // The cover key is turned into a full URL before loading, so a bare key can be stored in
        // the bean.
        MyBitmapUtil.display(mIcon, ShortKeyUtil.getUrl(item.getCover()));
    }
}
