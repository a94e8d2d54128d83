/*
 * Stand-in for GroupedRecyclerViewAdapter's BaseViewHolder: a ViewHolder that finds (and keeps)
 * the views of its row by id and sets their text, colours, backgrounds and visibility.
 */
package com.donkingliang.groupedadapter.holder;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T get(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence text) {
        this.<TextView>get(viewId).setText(text);
        return this;
    }

    public BaseViewHolder setTextColor(int viewId, int color) {
        this.<TextView>get(viewId).setTextColor(color);
        return this;
    }

    public BaseViewHolder setBackgroundColor(int viewId, int color) {
        get(viewId).setBackgroundColor(color);
        return this;
    }

    public BaseViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        get(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    public BaseViewHolder setVisible(int viewId, boolean visible) {
        get(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseViewHolder setVisible(int viewId, int visibility) {
        get(viewId).setVisibility(visibility);
        return this;
    }
}
