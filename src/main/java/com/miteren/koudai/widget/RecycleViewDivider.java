/*
 * Item decoration that draws a plain divider of a given height and colour after every row of a
 * RecyclerView (below each row for VERTICAL lists, to the right of each item for HORIZONTAL).
 */
package com.miteren.koudai.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private Paint mPaint;
    private int mDividerHeight;
    /**
     * Compared only with LinearLayoutManager.VERTICAL; any other value is drawn as horizontal.
     */
    private int mOrientation;

    /**
     * @param orientation   LinearLayoutManager.VERTICAL 或 HORIZONTAL
     * @param dividerHeight 分割线高度（px）
     * @param dividerColor  分割线颜色
     */
    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        mOrientation = orientation;
        mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item, the last one included, gets the space: below it in vertical lists, to its
        // right in horizontal ones.
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Only the children attached now are visited, so dividers are drawn just for the visible
        // rows.
        int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                int left = parent.getPaddingLeft();
                // The divider spans the list's width inside its padding, not the child's width.
                int right = parent.getMeasuredWidth() - parent.getPaddingRight();
                // It starts under the child's bottom margin, filling the space kept by
                // getItemOffsets: a child bottom at 300 with margin 8 and height 2 gives a rect
                // from 308 to 310.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(left, top, right, top + mDividerHeight, mPaint);
            } else {
                int top = parent.getPaddingTop();
                int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
                // Same as above, turned sideways: the divider starts right of the child's right
                // margin and runs from the top padding to the bottom padding.
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, top, left + mDividerHeight, bottom, mPaint);
            }
        }
    }
}
