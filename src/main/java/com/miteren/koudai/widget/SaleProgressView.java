/*
 * Draws a pill-shaped bar: a grey track, a blue fill covering currentCount/totalCount of the
 * width, and two labels over it. Each setter stores its value and calls invalidate, and onDraw
 * reads all of them. The fill and the percent label are set separately, so the percent never
 * follows from the counts.
 */
package com.miteren.koudai.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 进度条：圆角底条上按 当前数/总数 画出进度，条上左侧写文字（如知识点名），右侧写 fraction%。
 */
public class SaleProgressView extends View {

    private int totalCount = 100;
    private int currentCount;
    /**
     * Shown as is, followed by "%". Nothing here clamps it or ties it to the counts.
     */
    private int fraction;
    private String text = "";
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SaleProgressView(Context context) {
        this(context, null);
    }

    public SaleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bgPaint.setColor(Color.parseColor("#F0F0F0"));
        progressPaint.setColor(Color.parseColor("#48A4F7"));
        textPaint.setColor(Color.parseColor("#333333"));
        // 14 scaled pixels, so the text follows the user's font size setting.
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTotalAndCurrentCount(int totalCount, int currentCount) {
        this.totalCount = totalCount;
        this.currentCount = currentCount;
        invalidate();
    }

    public void setFraction(int fraction) {
        this.fraction = fraction;
        invalidate();
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public String getText() {
        return text;
    }

    public int getFraction() {
        return fraction;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        float r = h / 2;
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, r, r, bgPaint);
        // A total of 0 or less, or a count of 0 or less, draws only the track and also avoids
        // dividing by zero.
        if (totalCount > 0 && currentCount > 0) {
            // A count above the total is clamped, so the fill never passes the track. For example,
            // width 300, total 100 and count 30 give a fill 90 px wide.
            rect.set(0, 0, w * Math.min(currentCount, totalCount) / totalCount, h);
            canvas.drawRoundRect(rect, r, r, progressPaint);
        }
        // Centres the text vertically, since ascent is negative. With h = 40, ascent -13 and
        // descent 3, the baseline is 20 + 5 = 25.
        float baseline = h / 2 - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text == null ? "" : text, r, baseline, textPaint);
        String percent = fraction + "%";
        // Right-aligned so that the label ends one corner radius in from the right edge, mirroring
        // the left text's start at r.
        canvas.drawText(percent, w - r - textPaint.measureText(percent), baseline, textPaint);
    }
}
