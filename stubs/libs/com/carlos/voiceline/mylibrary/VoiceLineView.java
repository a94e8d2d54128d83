/*
 * Stand-in for VoiceLineView (com.carlos.voiceline.mylibrary): draws a waving line across its
 * width whose height follows the last volume it was given (0-100); each new volume moves the
 * wave on.
 */
package com.carlos.voiceline.mylibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class VoiceLineView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int volume;
    private float phase;

    public VoiceLineView(Context context) {
        this(context, null);
    }

    public VoiceLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3f);
        paint.setColor(Color.parseColor("#FFB400"));
    }

    public void setVolume(int volume) {
        this.volume = Math.max(0, Math.min(100, volume));
        phase += 0.6f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        float middle = getHeight() / 2f;
        float amplitude = Math.max(1f, middle * 0.9f * volume / 100f);
        path.reset();
        path.moveTo(0, middle);
        for (int x = 0; x <= width; x += 4) {
            float t = (float) x / Math.max(width, 1);
            // damped at both ends so the line starts and ends at the middle
            float envelope = (float) Math.sin(Math.PI * t);
            float y = middle + amplitude * envelope * (float) Math.sin(t * 4 * Math.PI * 2 + phase);
            path.lineTo(x, y);
        }
        canvas.drawPath(path, paint);
    }
}
