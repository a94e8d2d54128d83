/*
 * Fills each report row with a category name, a whole-number percentage label and a progress bar
 * set to that same value. Color depends only on the row's position: the first five rows each get a
 * fixed background and progress drawable. Rows at index five or later get no color call here, so
 * they show whatever the row view already has.
 */
package com.miteren.koudai.englishmodels.enwordselftest.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.englishmodels.enwordselftest.bean.EnWordSelfReportResultBean;

import java.util.List;

public class VocabularyAdapter extends BaseRecyclerAdapter<EnWordSelfReportResultBean.VocabularyListBean> {

    /**
     * Kept so the progress drawables for the colored rows can be loaded from its resources.
     */
    private Context mContext;
    public VocabularyAdapter(Context context, List<EnWordSelfReportResultBean.VocabularyListBean> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
        this.mContext = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, final EnWordSelfReportResultBean.VocabularyListBean item, int position, boolean isScrolling) {
        View view = holder.getView(R.id.view);
        TextView mTvName = ((TextView) holder.getView(R.id.tv_name));
        TextView mTvFraction = ((TextView) holder.getView(R.id.tv_fraction));
        ProgressBar mProgress_bar = ((ProgressBar) holder.getView(R.id.progress_bar));
        // The cast truncates, so a fraction of 67.9 shows as 67 on both the bar and the label, and
        // the two always agree.
        mProgress_bar.setProgress((int) item.getFraction());
        mTvName.setText(item.getName());
        mTvFraction.setText((int)item.getFraction()+"%");
        // Separate checks on position, at most one of which matches: 0 is blue, 1 green, 2 yellow,
        // 3 orange, 4 red.
        if (position == 0) {
            view.setBackgroundResource( R.drawable.shape_corner_2_blue);
            mProgress_bar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progressbar_bg_blue));
        }
        if (position == 1) {
            view.setBackgroundResource( R.drawable.shape_corner_2_green);
            mProgress_bar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progressbar_bg_green));
        }
        if (position == 2) {
            view.setBackgroundResource( R.drawable.shape_corner_2_yellow);
            mProgress_bar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progressbar_bg_yellow));
        }
        if (position == 3) {
            view.setBackgroundResource( R.drawable.shape_corner_2_orange);
            mProgress_bar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progressbar_bg_orange));
        }
        if (position == 4) {
            view.setBackgroundResource( R.drawable.shape_corner_2_red);
            mProgress_bar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progressbar_bg_red));
        }
    }

}
