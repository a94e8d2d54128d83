/*
 * Stand-in for SwipeRefreshAdapterView (com.mylhyl.crlayout): a SwipeRefreshLayout around a
 * scrolling view made by the subclass, with an empty-list text and load-more: when the user
 * scrolls to the end (and loading is enabled, not running and not completed) it shows a loading
 * line and asks its OnListLoadListener for the next page.
 */
package com.mylhyl.crlayout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class SwipeRefreshAdapterView<T extends View> extends SwipeRefreshLayout {

    public interface OnListLoadListener {
        void onListLoad();
    }

    private final T scrollView;
    private final TextView emptyView;
    private final TextView loadView;
    private OnListLoadListener onListLoadListener;
    private boolean enabledLoad = true;
    private boolean loading;
    private boolean loadCompleted;

    public SwipeRefreshAdapterView(Context context) {
        this(context, null);
    }

    public SwipeRefreshAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        FrameLayout content = new FrameLayout(context);
        scrollView = createScrollView(context, attrs);
        content.addView(scrollView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        emptyView = new TextView(context);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setTextColor(Color.GRAY);
        emptyView.setVisibility(GONE);
        content.addView(emptyView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        loadView = new TextView(context);
        loadView.setGravity(Gravity.CENTER);
        loadView.setTextColor(Color.GRAY);
        loadView.setText("正在加载...");
        loadView.setBackgroundColor(Color.parseColor("#F2F2F2"));
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        loadView.setPadding(0, pad, 0, pad);
        loadView.setVisibility(GONE);
        content.addView(loadView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** the scrolling view this layout wraps */
    protected abstract T createScrollView(Context context, AttributeSet attrs);

    /** whether the wrapped view holds no rows */
    protected abstract boolean isEmpty();

    public T getScrollView() {
        return scrollView;
    }

    @Override
    public boolean canChildScrollUp() {
        return scrollView.canScrollVertically(-1);
    }

    public void setOnListLoadListener(OnListLoadListener onListLoadListener) {
        this.onListLoadListener = onListLoadListener;
    }

    public void setEnabledLoad(boolean enabled) {
        enabledLoad = enabled;
    }

    /** shows or ends the load-more line */
    public void setLoading(boolean loading) {
        this.loading = loading;
        loadView.setVisibility(loading ? VISIBLE : GONE);
    }

    /** true: all pages are loaded, no more load-more until set back to false */
    public void setLoadCompleted(boolean completed) {
        loadCompleted = completed;
        if (completed) setLoading(false);
    }

    /** the text shown while the list is empty */
    public void setEmptyText(String text) {
        emptyView.setText(text);
        updateEmptyView();
    }

    protected void updateEmptyView() {
        emptyView.setVisibility(isEmpty() && emptyView.getText().length() > 0 ? VISIBLE : GONE);
    }

    /** called by the subclass when its view is scrolled to the end */
    protected void onScrolledToEnd() {
        if (!enabledLoad || loading || loadCompleted || isRefreshing() || onListLoadListener == null) return;
        setLoading(true);
        onListLoadListener.onListLoad();
    }
}
