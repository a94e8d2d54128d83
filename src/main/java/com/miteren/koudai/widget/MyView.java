/*
 * Draws the lines of a matching question between two columns of ends. setLineNumber sets how many
 * ends there are: even indexes are the left column and odd ones the right column, top to bottom
 * (with 8 ends, 0/2/4/6 on the left and 1/3/5/7 on the right). setLine joins two ends; an end that
 * was already joined loses its old line, so each end holds at most one line. getList returns one
 * entry per line, its two ends separated by a space ("0 3").
 */
package com.miteren.koudai.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MyView extends View {

    private int lineNumber = 8;
    /**
     * One int pair per drawn line, in the order the lines were made.
     */
    private List<int[]> lines = new ArrayList<>();
    private Paint paint;

    public MyView(Context context) {
        this(context, null);
    }

    public MyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#FF6A6A"));
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    public void setLineNumber(int lineNumber) {
        this.lineNumber = lineNumber;
        lines.clear();
        invalidate();
    }

    public void setLine(int start, int end) {
        for (int i = lines.size() - 1; i >= 0; i--) {
            int[] line = lines.get(i);
            if (line[0] == start || line[1] == start || line[0] == end || line[1] == end) {
                lines.remove(i);
            }
        }
        lines.add(new int[]{start, end});
        invalidate();
    }

    public List<String> getList() {
        List<String> list = new ArrayList<>();
        for (int[] line : lines) {
            list.add(line[0] + " " + line[1]);
        }
        return list;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int[] line : lines) {
            canvas.drawLine(getEndX(line[0]), getEndY(line[0]), getEndX(line[1]), getEndY(line[1]), paint);
        }
    }

    private float getEndX(int index) {
        return index % 2 == 0 ? 0 : getWidth();
    }

    private float getEndY(int index) {
        int rows = Math.max(1, lineNumber / 2);
        return (index / 2 + 0.5f) * getHeight() / rows;
    }
}
