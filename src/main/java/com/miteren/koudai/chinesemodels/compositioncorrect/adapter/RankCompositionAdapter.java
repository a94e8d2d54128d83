/*
 * Binds the ranking list. The first three positions get a medal image and a colored gradient
 * behind the whole row, and every later row gets a plain rounded card instead. Styling depends
 * only on the position passed to convert, never on a field of the item, and the text fields are
 * filled the same way as in the other composition adapters. The stored context is used only to
 * load drawables.
 */
package com.miteren.koudai.chinesemodels.compositioncorrect.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.chinesemodels.compositioncorrect.bean.CompositionBean;

import java.util.List;

/**
 * 中语写作模块 - 排行习作适配器
 */

public class RankCompositionAdapter extends BaseRecyclerAdapter<CompositionBean> {

    private Context mContext;

    public RankCompositionAdapter(Context context, List<CompositionBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);

        mContext=context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, CompositionBean item, int position, boolean isScrolling) {
        ConstraintLayout baseLayout = holder.getView(R.id.base_layout);
        ConstraintLayout clBg = holder.getView(R.id.cl_bg);
        ImageView ivRankIcon = holder.getView(R.id.iv_rank_icon);

        // For positions 0 to 2, the inner card's background is removed so that the gradient set on
        // baseLayout below shows through.
        if (position == 0 || position == 1 || position == 2){
            ivRankIcon.setVisibility(View.VISIBLE);
            clBg.setBackground(null);  //清空背景色
            // baseLayout is cleared here and then, for these positions, always replaced by one of
            // the three gradients below. A top-three row therefore never keeps an empty
            // background.
            baseLayout.setBackground(null);
        } else {
            ivRankIcon.setVisibility(View.GONE);
            clBg.setBackground(mContext.getResources().getDrawable(R.drawable.shape_corner_10_ffffff));
            baseLayout.setBackground(null);
        }
        // Position 0 pairs writing_ranking_no1 with the yellow gradient, 1 pairs no2 with blue,
        // and 2 pairs no3 with red. For example, position 1 fails this check and takes the blue
        // branch.
        if (position == 0){
            ivRankIcon.setImageResource(R.mipmap.writing_ranking_no1);
            baseLayout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gradient_yellow));
        }
        if (position == 1){
            ivRankIcon.setImageResource(R.mipmap.writing_ranking_no2);
            baseLayout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gradient_blue));
        }
        if (position == 2){
            ivRankIcon.setImageResource(R.mipmap.writing_ranking_no3);
            baseLayout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gradient_red));
        }

        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_author, item.getAuthor());
        holder.setText(R.id.tv_content, item.getContent());
        holder.setText(R.id.tv_commit_time, item.getCommit_time());
        holder.setText(R.id.tv_awesome_number, item.getAwesome_number()+"");
        holder.setText(R.id.tv_read_number, item.getRead_number()+"");
    }
}
