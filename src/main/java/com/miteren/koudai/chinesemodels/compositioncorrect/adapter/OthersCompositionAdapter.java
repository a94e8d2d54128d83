/*
 * Binds other users' compositions into rows with title, author, content, submit time, like count
 * and read count. The iv_new_icon marker in the row layout is hidden on every row, whatever the
 * position.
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
 * 中语写作模块 - 他人习作适配器
 */

public class OthersCompositionAdapter extends BaseRecyclerAdapter<CompositionBean> {

    public OthersCompositionAdapter(Context context, List<CompositionBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, CompositionBean item, int position, boolean isScrolling) {
        ImageView ivNewIcon = holder.getView(R.id.iv_new_icon);

        // GONE rather than INVISIBLE, so the hidden icon leaves no gap in the row.
        ivNewIcon.setVisibility(View.GONE);

        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_author, item.getAuthor());
        holder.setText(R.id.tv_content, item.getContent());
        holder.setText(R.id.tv_commit_time, item.getCommit_time());
        holder.setText(R.id.tv_awesome_number, item.getAwesome_number()+"");
        holder.setText(R.id.tv_read_number, item.getRead_number()+"");
    }
}
