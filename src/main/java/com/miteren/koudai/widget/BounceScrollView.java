/*
 * A ScrollView that can be pulled past its top or bottom edge: the content follows the finger at half
 * the distance and springs back when it is let go.
 */
package com.miteren.koudai.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

public class BounceScrollView extends ScrollView {

    private View inner;
    private float lastY;
    private boolean isMoving;
    /**
     * Where the content sits when it is not pulled; set when a pull starts.
     */
    private Rect normal = new Rect();

    public BounceScrollView(Context context) {
        super(context);
    }

    public BounceScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            inner = getChildAt(0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (inner != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastY = ev.getY();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    isMoving = false;
                    if (!normal.isEmpty()) {
                        springBack();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    float nowY = ev.getY();
                    int deltaY = (int) (lastY - nowY);
                    if (!isMoving) {
                        deltaY = 0;
                        isMoving = true;
                    }
                    lastY = nowY;
                    if (isNeedMove()) {
                        if (normal.isEmpty()) {
                            normal.set(inner.getLeft(), inner.getTop(), inner.getRight(), inner.getBottom());
                        }
                        // 拉动距离为手指移动距离的一半
                        inner.layout(inner.getLeft(), inner.getTop() - deltaY / 2, inner.getRight(), inner.getBottom() - deltaY / 2);
                    }
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    private void springBack() {
        TranslateAnimation ta = new TranslateAnimation(0, 0, inner.getTop() - normal.top, 0);
        ta.setDuration(200);
        inner.startAnimation(ta);
        inner.layout(normal.left, normal.top, normal.right, normal.bottom);
        normal.setEmpty();
    }

    /**
     * True when the content is scrolled to its top or its bottom, where a further pull moves it.
     */
    private boolean isNeedMove() {
        int offset = inner.getMeasuredHeight() - getHeight();
        int scrollY = getScrollY();
        return scrollY == 0 || scrollY >= offset;
    }
}
