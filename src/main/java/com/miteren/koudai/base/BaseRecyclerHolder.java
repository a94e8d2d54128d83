/*
 * Wraps one row view and caches its child views by id in a SparseArray, so each found id is
 * searched with findViewById once per holder. setText and setImageResource fetch their view
 * through that cache and return the holder for chaining.
 */
package com.miteren.koudai.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * BaseRecyclerAdapter 的行 holder：按 id 缓存行内控件。
 */
public class BaseRecyclerHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views;
    private final Context context;

    private BaseRecyclerHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        this.views = new SparseArray<>();
    }

    public static BaseRecyclerHolder getRecyclerHolder(Context context, View itemView) {
        return new BaseRecyclerHolder(context, itemView);
    }

    /**
     * 按 id 取行内控件（取过的会缓存）
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // An id that is not in the row is searched again on every call, because findViewById gives
        // null and a null entry counts as a miss. The cast to T is unchecked, so a wrong view type
        // fails at the caller.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseRecyclerHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public BaseRecyclerHolder setImageResource(int viewId, int drawableId) {
        ImageView iv = getView(viewId);
        iv.setImageResource(drawableId);
        return this;
    }
}
