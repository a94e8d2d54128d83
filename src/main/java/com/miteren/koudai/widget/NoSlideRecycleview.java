/*
 * A RecyclerView the user cannot scroll by hand: touches are neither intercepted nor consumed, so
 * only the code moves it (smoothScrollToPosition / smoothScrollBy), as the role-play screens do
 * line by line. Taps still reach the rows.
 */
package com.miteren.koudai.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoSlideRecycleview extends RecyclerView {

    public NoSlideRecycleview(Context context) {
        super(context);
    }

    public NoSlideRecycleview(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NoSlideRecycleview(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return false;
    }
}
