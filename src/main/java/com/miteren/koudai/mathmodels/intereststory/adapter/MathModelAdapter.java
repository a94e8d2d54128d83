/*
 * Binds each story category entry to one row of the given layout: its name goes into tv_name, and
 * its cover image goes into iv_cover through MyBitmapUtil and ShortKeyUtil.getUrl.
 */
package com.miteren.koudai.mathmodels.intereststory.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.mathmodels.intereststory.bean.MathStoryModelBean;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.ShortKeyUtil;

import java.util.List;

/**
 * 数学趣味故事分类：图标和分类名
 */
public class MathModelAdapter extends BaseRecyclerAdapter<MathStoryModelBean.ListBean> {

    public MathModelAdapter(Context context, List<MathStoryModelBean.ListBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, MathStoryModelBean.ListBean item, int position, boolean isScrolling) {
        // The layout passed in must have tv_name and iv_cover, since the holder looks up both for
        // every row.
        holder.setText(R.id.tv_name, item.getName());
        ImageView ivCover = holder.getView(R.id.iv_cover);
        MyBitmapUtil.display(ivCover, ShortKeyUtil.getUrl(item.getCover()));
    }
}
