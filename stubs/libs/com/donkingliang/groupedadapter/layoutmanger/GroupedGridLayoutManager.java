/*
 * Stand-in for GroupedGridLayoutManager (com.donkingliang.groupedadapter): a grid for a
 * GroupedRecyclerViewAdapter where headers and footers take a whole row and children one cell
 * each (or what getChildSpanSize gives).
 */
package com.donkingliang.groupedadapter.layoutmanger;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;

public class GroupedGridLayoutManager extends GridLayoutManager {

    private final GroupedRecyclerViewAdapter mAdapter;

    public GroupedGridLayoutManager(Context context, int spanCount, GroupedRecyclerViewAdapter adapter) {
        super(context, spanCount);
        mAdapter = adapter;
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = mAdapter.judgeType(position);
                if (type != GroupedRecyclerViewAdapter.TYPE_CHILD) return getSpanCount();
                int group = mAdapter.getGroupPositionForPosition(position);
                return getChildSpanSize(group, mAdapter.getChildPositionForPosition(group, position));
            }
        });
    }

    /** cells taken by one child; one by default */
    public int getChildSpanSize(int groupPosition, int childPosition) {
        return 1;
    }
}
