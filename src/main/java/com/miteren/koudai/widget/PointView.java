/*
 * A cell that shows a character the user wrote by hand. setPointPath takes the strokes as the writing
 * pad returns them in text: numbers in x,y pairs, where the pair -1,0 ends a stroke and -1,-1 ends the
 * character (e.g. "10,10,50,10,-1,0,30,0,30,60,-1,0,-1,-1"). The strokes are scaled to fit the cell,
 * keeping their proportions, and drawn over its background; an empty path clears the cell.
 */
package com.miteren.koudai.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import java.util.ArrayList;
import java.util.List;

public class PointView extends AppCompatTextView {

    /**
     * One list of points per stroke, in the pad's own coordinates; each setPointPath call empties
     * and refills it.
     */
    private List<List<PointF>> strokes = new ArrayList<>();
    private Paint strokePaint;
    /**
     * One Path is reset and reused for every stroke, so onDraw creates no new paths.
     */
    private Path path = new Path();

    public PointView(Context context) {
        this(context, null);
    }

    public PointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setColor(Color.BLACK);
        strokePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
    }

    public void setPointPath(String pointPath) {
        strokes.clear();
        if (!TextUtils.isEmpty(pointPath)) {
            // Any run of characters other than digits, '-' and '.' splits the text, so "10,
            // 10;-1,0" yields 10, 10, -1, 0; a leading separator gives an empty token, skipped
            // below. A token such as a lone "-" makes parseFloat throw.
            String[] numbers = pointPath.trim().split("[^-0-9.]+");
            List<Float> values = new ArrayList<>();
            for (String number : numbers) {
                if (number.length() > 0) {
                    values.add(Float.parseFloat(number));
                }
            }
            List<PointF> stroke = new ArrayList<>();
            // Numbers are read two at a time; an odd last number is dropped.
            for (int i = 0; i + 1 < values.size(); i += 2) {
                float x = values.get(i);
                float y = values.get(i + 1);
                // -1,0 closes the current stroke and -1,-1 closes it and stops reading. The
                // isEmpty check means two markers in a row add no empty stroke.
                if (x == -1 && (y == 0 || y == -1)) {
                    if (!stroke.isEmpty()) {
                        strokes.add(stroke);
                        stroke = new ArrayList<>();
                    }
                    if (y == -1) {
                        break;
                    }
                } else {
                    stroke.add(new PointF(x, y));
                }
            }
            // Text that ends without a marker still keeps its last stroke.
            if (!stroke.isEmpty()) {
                strokes.add(stroke);
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (strokes.isEmpty()) {
            return;
        }
        float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (List<PointF> stroke : strokes) {
            for (PointF p : stroke) {
                minX = Math.min(minX, p.x);
                minY = Math.min(minY, p.y);
                maxX = Math.max(maxX, p.x);
                maxY = Math.max(maxY, p.y);
            }
        }
        // The padding is 15% of the width on all four sides: a 100×100 cell leaves a 70×70 area.
        float padding = getWidth() * 0.15f;
        float availableW = getWidth() - 2 * padding;
        float availableH = getHeight() - 2 * padding;
        // At least 1, so a single point or a straight horizontal or vertical line does not divide
        // by zero.
        float w = Math.max(maxX - minX, 1);
        float h = Math.max(maxY - minY, 1);
        // One factor for both axes keeps the proportions. A 40×50 character in a 70×70 area gives
        // scale min(1.75, 1.4) = 1.4, drawn 56×70, with offsetX = 15 + (70 − 56) / 2 = 22.
        float scale = Math.min(availableW / w, availableH / h);
        float offsetX = padding + (availableW - w * scale) / 2;
        float offsetY = padding + (availableH - h * scale) / 2;
        for (List<PointF> stroke : strokes) {
            path.reset();
            for (int i = 0; i < stroke.size(); i++) {
                float x = offsetX + (stroke.get(i).x - minX) * scale;
                float y = offsetY + (stroke.get(i).y - minY) * scale;
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            // A stroke of one point gets a half-pixel segment, so the round cap shows a dot.
            if (stroke.size() == 1) {
                path.lineTo(offsetX + (stroke.get(0).x - minX) * scale + 0.5f, offsetY + (stroke.get(0).y - minY) * scale);
            }
            canvas.drawPath(path, strokePaint);
        }
    }
}
