/*
 * A round score: a grey ring, an arc over it for the progress (0 to 100) and the number in the middle.
 * showAnimation runs the arc and the number from 0 up to the score in the given time; with ticks on,
 * short marks are drawn around the ring every 3.6 degrees.
 */
package com.miteren.koudai.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class CircleProgressView extends View {

    /**
     * MAX is both the top of the progress range and the number of ticks drawn around the ring.
     */
    private static final int MAX = 100;

    private Paint ringPaint;
    private Paint progressPaint;
    private Paint tickPaint;
    private Paint textPaint;
    private RectF oval = new RectF();
    private float strokeWidth;
    /**
     * progress is what onDraw shows. It is only written by the animator in showAnimation, so
     * getProgress returns the current animated value while an animation runs.
     */
    private int progress;
    private boolean showTick = true;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The ring and the progress arc share one 8 dp stroke width, so the arc covers the grey
        // ring exactly.
        strokeWidth = dp(8);
        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(strokeWidth);
        ringPaint.setColor(Color.parseColor("#E6E7EB"));
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#FFC222"));
        tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tickPaint.setStrokeWidth(dp(1));
        tickPaint.setColor(Color.parseColor("#CCCCCC"));
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setFakeBoldText(true);
    }

    public void setShowTick(boolean showTick) {
        this.showTick = showTick;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    /**
     * @param progress 0到100
     * @param duration 动画时长，毫秒
     */
    public void showAnimation(int progress, int duration) {
        // The score is clamped to 0..100. For example, 130 animates to 100 and -5 stays at 0.
        int target = Math.max(0, Math.min(MAX, progress));
        // Each call starts a new animator from 0, not from the progress already shown, so calling
        // it again replays the count from zero.
        ValueAnimator animator = ValueAnimator.ofInt(0, target);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ofInt makes the animated value an Integer, hence the cast. Each step redraws the
                // arc and the number together.
                CircleProgressView.this.progress = (int) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The whole stroke width is taken off half the smaller side, which keeps the stroke's
        // outer half inside the view with room to spare.
        float radius = size / 2f - strokeWidth;
        if (radius <= 0) {
            return;
        }
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        // The sweep is progress / 100 of a turn, clockwise from the top. For example, 75 gives 270
        // degrees, ending at the left side.
        canvas.drawArc(oval, -90, 360f * progress / MAX, false, progressPaint);
        if (showTick) {
            // Each tick starts one stroke width inside the arc's centre line and runs 4 dp further
            // toward the centre, so the ticks sit inside the ring. Here "outer" is the end nearer
            // the centre.
            float inner = radius - strokeWidth;
            float outer = inner - dp(4);
            for (int i = 0; i < MAX; i++) {
                // 100 ticks at 3.6 degrees fill the 360-degree circle. The -90 puts the first tick
                // at the top, where the arc starts.
                double angle = Math.toRadians(i * 3.6 - 90);
                canvas.drawLine((float) (cx + inner * Math.cos(angle)), (float) (cy + inner * Math.sin(angle)),
                        (float) (cx + outer * Math.cos(angle)), (float) (cy + outer * Math.sin(angle)), tickPaint);
            }
        }
        textPaint.setTextSize(radius * 0.6f);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        canvas.drawText(String.valueOf(progress), cx, cy - (fm.ascent + fm.descent) / 2, textPaint);
    }

    private float dp(float value) {
        // Converts density-independent pixels to pixels for this screen, so the stroke and ticks
        // look the same size on any density.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
