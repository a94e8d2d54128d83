/*
 * Binds one lesson row in the catalog: a number counted from 1, a name, a cover image, and markers
 * taken from the lesson's flags. Each flag turns a view on or off, so every row sets its own
 * state.
 */
package com.miteren.koudai.excellentcoursesmodel.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miteren.koudai.Bean.AVBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.widget.RadiusImageView;

import java.util.List;

public class ExcellentCoursesCatalogChildAdapter extends BaseRecyclerAdapter<AVBean> {
    private Context mContext;

    public ExcellentCoursesCatalogChildAdapter(Context context, List<AVBean> list, int layoutId) {
        super(context, list, layoutId);
        mContext = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, AVBean item, int position, boolean isScrolling) {
        holder.setText(R.id.tv_name, item.getName());
        // Numbers rows from 1, so position 0 shows "1".
        holder.setText(R.id.tv_num, (position + 1) + "");
        ImageView ivStudyPosition = holder.getView(R.id.iv_study_position);
        ImageView ivLock = holder.getView(R.id.iv_lock);
        TextView mTvGotoStudy = holder.getView(R.id.tv_goto_study);
        TextView mTvIsFinish = holder.getView(R.id.tv_is_finish);

        // Only the lesson flagged is_last shows the study-position marker.
        if (item.isIs_last()) {
            ivStudyPosition.setVisibility(View.VISIBLE);
        } else {
            ivStudyPosition.setVisibility(View.GONE);
        }

        RadiusImageView imageView=holder.getView(R.id.iv_cover);
        MyBitmapUtil.display(imageView, ShortKeyUtil.getUrl(item.getCover()));

        if (item.isIs_finish()) {
            mTvIsFinish.setVisibility(View.VISIBLE);
        } else {
            mTvIsFinish.setVisibility(View.GONE);
        }

        // Open lessons hide the lock with INVISIBLE, so it keeps its space. Locked lessons also
        // hide the go-to-study label.
        if (item.isIs_open()) {
            ivLock.setVisibility(View.INVISIBLE);
            mTvGotoStudy.setVisibility(View.VISIBLE);
        } else {
            mTvGotoStudy.setVisibility(View.GONE);
            ivLock.setVisibility(View.VISIBLE);
        }
    }
}
