/*
 * Builds an ordered answer out of tiles. setAddData puts the tiles into the lower area; tapping a
 * tile there moves it to the end of the upper (result) area, and tapping a tile in the result area
 * puts it back below. getResultData returns the result tiles in their order, and the callback set
 * with setDataResultCallback hears of every change of that order.
 */
package com.miteren.koudai.widget.easytagdragview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.easytagdragview.bean.SimpleTitleTip;
import com.miteren.koudai.widget.easytagdragview.bean.Tip;

import java.util.ArrayList;
import java.util.List;

public class EasyTipDragView extends LinearLayout {

    /**
     * Holds the chosen tiles in answer order. addLayout below it holds the tiles still to pick.
     */
    private TipFlowLayout resultLayout;
    private TipFlowLayout addLayout;
    /**
     * Each tap moves a tip from one of these lists to the end of the other. resultData's order is
     * the answer's order.
     */
    private ArrayList<Tip> resultData = new ArrayList<>();
    private ArrayList<Tip> addData = new ArrayList<>();
    private OnDataChangeResultCallback dataResultCallback;

    public EasyTipDragView(Context context) {
        this(context, null);
    }

    public EasyTipDragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        resultLayout = new TipFlowLayout(context);
        // A minimum of 48 dp keeps the empty result area visible as a target before anything is
        // chosen.
        resultLayout.setMinimumHeight(dp2px(48));
        resultLayout.setBackgroundResource(R.drawable.shape_litte_f0f0f0_20_pull);
        addLayout = new TipFlowLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.bottomMargin = dp2px(20);
        addView(resultLayout, params);
        addView(addLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public interface OnDataChangeResultCallback {
        void onDataChangeResult(ArrayList<Tip> result);
    }

    public void setDataResultCallback(OnDataChangeResultCallback dataResultCallback) {
        this.dataResultCallback = dataResultCallback;
    }

    /**
     * 设置待选的词块，已选的词块清空
     */
    public void setAddData(List<Tip> tips) {
        // The caller's tips are copied into the view's own list, and any earlier answer is
        // dropped.
        addData.clear();
        addData.addAll(tips);
        resultData.clear();
        refresh();
    }

    /**
     * Returns the view's own list, not a copy. Later taps change it, and so do the caller's
     * changes to it.
     */
    public ArrayList<Tip> getResultData() {
        return resultData;
    }

    private void refresh() {
        // Rebuilds both areas from the lists. Tiles shown in the result area go back to addData
        // when tapped, and the reverse holds for the lower area.
        fill(resultLayout, resultData, addData);
        fill(addLayout, addData, resultData);
    }

    /**
     * Each tile's click moves its tip from 'from' to the end of 'to'. For example, with add [A, B,
     * C], tapping B gives result [B] and add [A, C], and tapping B again gives add [A, C, B].
     */
    private void fill(TipFlowLayout layout, final List<Tip> from, final List<Tip> to) {
        layout.removeAllViews();
        for (final Tip tip : from) {
            TextView tv = new TextView(getContext());
            // SimpleTitleTip tiles show their text. Any other Tip falls back to its toString.
            tv.setText(tip instanceof SimpleTitleTip ? ((SimpleTitleTip) tip).getTip() : tip.toString());
            tv.setTextColor(Color.parseColor("#333333"));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(dp2px(12), dp2px(6), dp2px(12), dp2px(6));
            tv.setBackgroundResource(R.drawable.shape_corner_5_gray);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The lists change first, then refresh rebuilds both areas, which removes the
                    // tapped view itself. The callback runs after that, with the live resultData
                    // list.
                    from.remove(tip);
                    to.add(tip);
                    refresh();
                    if (dataResultCallback != null) {
                        dataResultCallback.onDataChangeResult(resultData);
                    }
                }
            });
            layout.addView(tv);
        }
    }

    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    /**
     * Lays its children out in rows, starting a new row when the next child does not fit.
     */
    private static class TipFlowLayout extends ViewGroup {
        private int spacing;

        TipFlowLayout(Context context) {
            super(context);
            // 8 dp serves both as the gap between tiles and rows and as the padding on every side.
            spacing = (int) (8 * context.getResources().getDisplayMetrics().density);
            setPadding(spacing, spacing, spacing, spacing);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int maxRight = width - getPaddingRight();
            int x = getPaddingLeft();
            int y = getPaddingTop();
            int rowHeight = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Each child may be at most as wide as the whole layout, and its height is left
                // free.
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                // Wraps when the child would pass the right padding, unless it is the first in its
                // row. A child wider than the row still gets a row of its own. For example, with
                // maxRight 292 and three 120-px tiles, the third starts row two (264 + 120 > 292).
                if (x + child.getMeasuredWidth() > maxRight && x > getPaddingLeft()) {
                    x = getPaddingLeft();
                    y += rowHeight + spacing;
                    rowHeight = 0;
                }
                x += child.getMeasuredWidth() + spacing;
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            }
            // An empty layout measures 16 dp (padding only). The max with the suggested minimum
            // then keeps the result area at 48 dp.
            int height = y + rowHeight + getPaddingBottom();
            setMeasuredDimension(width, resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            // Uses the same wrap rule as onMeasure, so the tiles fill exactly the height measured.
            // The two loops must stay in step.
            int maxRight = r - l - getPaddingRight();
            int x = getPaddingLeft();
            int y = getPaddingTop();
            int rowHeight = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                if (x + w > maxRight && x > getPaddingLeft()) {
                    x = getPaddingLeft();
                    y += rowHeight + spacing;
                    rowHeight = 0;
                }
                child.layout(x, y, x + w, y + h);
                x += w + spacing;
                rowHeight = Math.max(rowHeight, h);
            }
        }
    }
}
