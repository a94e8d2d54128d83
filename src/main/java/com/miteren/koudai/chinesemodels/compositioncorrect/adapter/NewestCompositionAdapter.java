/*
 * Binds the newest-compositions list. Each row gets its title, author, content, submit time, like
 * count and read count from its CompositionBean, and an iv_new_icon marker appears only on the
 * first three positions. The adapter keeps no fields of its own.
 */
package com.miteren.koudai.chinesemodels.compositioncorrect.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.chinesemodels.compositioncorrect.bean.CompositionBean;

import java.util.List;

/**
 * 中语写作模块 - 最新习作适配器
 */

public class NewestCompositionAdapter extends BaseRecyclerAdapter<CompositionBean> {

    public NewestCompositionAdapter(Context context, List<CompositionBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, CompositionBean item, int position, boolean isScrolling) {
        ImageView ivNewIcon = holder.getView(R.id.iv_new_icon);

        // Positions 0 to 2 show the icon. Position 3 and later use GONE, so the icon takes no
        // space in those rows.
        if (position == 0 || position == 1 || position == 2){
            ivNewIcon.setVisibility(View.VISIBLE);
        } else {
            ivNewIcon.setVisibility(View.GONE);
        }

        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_author, item.getAuthor());
        holder.setText(R.id.tv_content, item.getContent());
        holder.setText(R.id.tv_commit_time, item.getCommit_time());
        // Counts are turned into strings before setText; for example, 12 shows as "12".
        holder.setText(R.id.tv_awesome_number, item.getAwesome_number()+"");
        holder.setText(R.id.tv_read_number, item.getRead_number()+"");
    }
}
