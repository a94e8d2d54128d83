/*
 * Shows one works-wall entry per row: the item is the mipmap id of the entry's image. Taps go to
 * the OnItemClickListener of the base adapter, by position.
 */
package com.miteren.koudai.personcenter.workswall.adapter;

import android.content.Context;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;

import java.util.List;

public class WorksWallAdapter extends BaseRecyclerAdapter<Integer> {

    public WorksWallAdapter(Context context, List<Integer> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, Integer item, int position, boolean isScrolling) {
        holder.setImageResource(R.id.iv_image, item);
    }
}
