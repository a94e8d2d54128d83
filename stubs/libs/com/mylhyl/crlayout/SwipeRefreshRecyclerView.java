/*
 * Stand-in for SwipeRefreshRecyclerView (com.mylhyl.crlayout): the pull-to-refresh, load-more
 * layout around a RecyclerView, taking its adapter and layout manager.
 */
package com.mylhyl.crlayout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class SwipeRefreshRecyclerView extends SwipeRefreshAdapterView<RecyclerView> {

    public SwipeRefreshRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getScrollView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !recyclerView.canScrollVertically(1)) onScrolledToEnd();
            }
        });
    }

    @Override
    protected RecyclerView createScrollView(Context context, AttributeSet attrs) {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        return recyclerView;
    }

    @Override
    protected boolean isEmpty() {
        RecyclerView.Adapter adapter = getScrollView().getAdapter();
        return adapter == null || adapter.getItemCount() == 0;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        getScrollView().setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        getScrollView().setAdapter(adapter);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                updateEmptyView();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                updateEmptyView();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                updateEmptyView();
            }
        });
        updateEmptyView();
    }
}
