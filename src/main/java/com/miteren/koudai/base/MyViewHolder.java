/*
 * Inflates a row layout once and stores itself in the row's tag, so a recycled row gives back the
 * same holder with its id-to-view cache. get returns that tagged holder when ListView passes a
 * reused view, and otherwise builds a new one.
 */
package com.miteren.koudai.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * MyAdapter（ListView 适配器）的行 holder：按 id 缓存行内控件，随行 View 复用。
 */
public class MyViewHolder {

    private final SparseArray<View> mViews;
    private final View mConvertView;

    private MyViewHolder(Context context, ViewGroup parent, int layoutId) {
        this.mViews = new SparseArray<>();
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mConvertView.setTag(this);
    }

    /**
     * 取行的 holder：没有可复用的行时新建一行
     */
    public static MyViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new MyViewHolder(context, parent, layoutId);
        }
        // Expects every convertView to have been made by this class with the same layoutId; a view
        // whose tag is another object fails this cast.
        return (MyViewHolder) convertView.getTag();
    }

    public View getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return view;
    }

    public View getConvertView() {
        return mConvertView;
    }
}
