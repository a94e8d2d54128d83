/*
 * A countdown ring: a thin grey inner ring, an arc over it for the time left (time / total of the
 * circle, starting at the top) and the time left in the middle as "分:秒". setTime is called once a
 * second by the screen that counts down; setWidth sets the ring's diameter in pixels.
 */
package com.miteren.koudai.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.Locale;

/**
 * The size is either fixed by setWidth (a square of that many pixels) or left to the layout. In
 * the second case onDraw fits the ring to the smaller side.
 */
public class ArcCircleView extends View {

    private Paint innerPaint;
    private Paint progressPaint;
    private Paint textPaint;
    private RectF oval = new RectF();
    private int diameter;
    /**
     * time and total are seconds, always replaced together by setTime. When total is 0 or less,
     * only the grey ring and the text are drawn.
     */
    private int time;
    private int total;

    public ArcCircleView(Context context) {
        this(context, null);
    }

    public ArcCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        innerPaint.setStyle(Paint.Style.STROKE);
        innerPaint.setColor(Color.parseColor("#E6E7EB"));
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#FFAE00"));
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.BLACK);
    }

    /**
     * @param time  剩余秒数
     * @param total 总秒数
     */
    public void setTime(int time, int total) {
        this.time = time;
        this.total = total;
        invalidate();
    }

    /**
     * 圆环的直径，像素
     */
    public void setWidth(int width) {
        diameter = width;
        // requestLayout is needed because the diameter changes the measured size, not just the
        // drawing, and onMeasure reads it.
        requestLayout();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setInnerStrokeWidth(int width) {
        innerPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setStrokeWidth(int width) {
        progressPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no diameter set, the parent's measure specs decide the size as for any plain View.
        if (diameter > 0) {
            setMeasuredDimension(diameter, diameter);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radius leaves room for the thicker of the two strokes. Each stroke is centred on the
        // circle, so its outer half ends inside the view. For example, a 200 px view with a 10 px
        // stroke gives radius 90, and the stroke's outer edge sits at 95.
        float stroke = Math.max(innerPaint.getStrokeWidth(), progressPaint.getStrokeWidth());
        float radius = Math.min(getWidth(), getHeight()) / 2f - stroke;
        // When the strokes leave no room for a circle, nothing is drawn, not even the text.
        if (radius <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(oval, 0, 360, false, innerPaint);
        if (total > 0) {
            // The sweep starts at -90 degrees (the top) and runs clockwise. For example, time 30
            // of total 120 gives 360 * 30 / 120 = 90 degrees, ending at the right side.
            canvas.drawArc(oval, -90, 360f * time / total, false, progressPaint);
        }
        // The text size follows the radius, so the time keeps the same share of the ring at any
        // size.
        textPaint.setTextSize(radius * 0.45f);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Minutes and seconds come from whole seconds. For example, 125 gives 2 and 5, shown as
        // "02:05".
        String text = String.format(Locale.getDefault(), "%02d:%02d", time / 60, time % 60);
        // ascent is negative and descent positive, so subtracting their half-sum moves the
        // baseline down until the text's middle sits on cy.
        canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
