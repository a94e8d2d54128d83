/*
 * Feeds a list to a ListView. getView gets a MyViewHolder for the recycled or new row, lets the
 * subclass fill it through convert, and returns the holder's root view. A null list counts as zero
 * rows, and each row id is its position.
 */
package com.miteren.koudai.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView 通用适配器：子类实现 convert 填充每一行。
 */
public abstract class MyAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mDatas;
    protected int mLayoutId;

    public MyAdapter(Context context, List<T> datas, int layoutId) {
        this.mContext = context;
        this.mDatas = datas;
        this.mLayoutId = layoutId;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is the row ListView offers for reuse; when present, its tagged holder and
        // cached views are reused instead of inflating again.
        MyViewHolder holder = MyViewHolder.get(mContext, convertView, parent, mLayoutId);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    public abstract void convert(MyViewHolder holder, T t, int position);
}
