/*
 * Stand-in for GroupedRecyclerViewAdapter (com.donkingliang.groupedadapter): a RecyclerView
 * adapter over groups, each shown as an optional header, its children and an optional footer,
 * in the layouts and with the bindings the subclass gives; it maps list positions to group and
 * child positions, refreshes whole groups and reports taps on headers and children.
 */
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public static final int TYPE_HEADER = 1;
    public static final int TYPE_FOOTER = 2;
    public static final int TYPE_CHILD = 3;

    public interface OnHeaderClickListener {
        void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition);
    }

    public interface OnChildClickListener {
        void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition);
    }

    protected Context mContext;
    private OnHeaderClickListener mOnHeaderClickListener;
    private OnChildClickListener mOnChildClickListener;

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    /** rows of one group: header, children, footer */
    public int countGroupItem(int groupPosition) {
        return (hasHeader(groupPosition) ? 1 : 0) + getChildrenCount(groupPosition) + (hasFooter(groupPosition) ? 1 : 0);
    }

    /** list position of the first row of a group */
    public int getPositionForGroup(int groupPosition) {
        int position = 0;
        for (int i = 0; i < groupPosition; i++) position += countGroupItem(i);
        return position;
    }

    @Override
    public int getItemCount() {
        return getPositionForGroup(getGroupCount());
    }

    public int getGroupPositionForPosition(int position) {
        int count = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            count += countGroupItem(i);
            if (position < count) return i;
        }
        return -1;
    }

    public int getChildPositionForPosition(int groupPosition, int position) {
        int offset = position - getPositionForGroup(groupPosition) - (hasHeader(groupPosition) ? 1 : 0);
        return offset >= 0 && offset < getChildrenCount(groupPosition) ? offset : -1;
    }

    /** TYPE_HEADER, TYPE_FOOTER or TYPE_CHILD for a list position */
    public int judgeType(int position) {
        int group = getGroupPositionForPosition(position);
        int offset = position - getPositionForGroup(group);
        if (hasHeader(group) && offset == 0) return TYPE_HEADER;
        if (hasFooter(group) && offset == countGroupItem(group) - 1) return TYPE_FOOTER;
        return TYPE_CHILD;
    }

    @Override
    public int getItemViewType(int position) {
        return judgeType(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_HEADER ? getHeaderLayout(viewType)
                : viewType == TYPE_FOOTER ? getFooterLayout(viewType) : getChildLayout(viewType);
        View view = LayoutInflater.from(mContext).inflate(layout, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        final int type = judgeType(position);
        final int group = getGroupPositionForPosition(position);
        if (type == TYPE_HEADER) {
            onBindHeaderViewHolder(holder, group);
        } else if (type == TYPE_FOOTER) {
            onBindFooterViewHolder(holder, group);
        } else {
            onBindChildViewHolder(holder, group, getChildPositionForPosition(group, position));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                int g = getGroupPositionForPosition(pos);
                // Only header and child taps are reported. A footer tap does nothing here, whereas
                // the library also offers a footer click listener.
                if (type == TYPE_HEADER) {
                    if (mOnHeaderClickListener != null) mOnHeaderClickListener.onHeaderClick(GroupedRecyclerViewAdapter.this, holder, g);
                } else if (type == TYPE_CHILD && mOnChildClickListener != null) {
                    mOnChildClickListener.onChildClick(GroupedRecyclerViewAdapter.this, holder, g, getChildPositionForPosition(g, pos));
                }
            }
        });
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    /** the children of a group have been added (its count now includes them) */
    public void notifyChildrenInserted(int groupPosition) {
        int count = getChildrenCount(groupPosition);
        if (count > 0) {
            notifyItemRangeInserted(getPositionForGroup(groupPosition) + (hasHeader(groupPosition) ? 1 : 0), count);
        }
    }

    /** the children of a group have been removed (its count, now 0, no longer tells how many: all rows are rebound) */
    public void notifyChildrenRemoved(int groupPosition) {
        notifyDataSetChanged();
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        mOnHeaderClickListener = listener;
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        mOnChildClickListener = listener;
    }
}
