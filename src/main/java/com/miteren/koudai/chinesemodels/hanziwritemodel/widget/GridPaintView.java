/*
 * Handwriting pad drawn over a 田字格 grid (a square border with dashed middle lines). The user's
 * finger draws strokes in the current paint colour. The view keeps itself square: its height
 * follows its width unless the layout fixes both.
 *
 * returnPoints() gives the strokes as text in the format widget.PointView.setPointPath reads:
 * x,y pairs in the pad's pixels, the pair -1,0 after each stroke and -1,-1 at the end of the
 * character (e.g. "10,10,50,10,-1,0,30,0,30,60,-1,0,-1,-1"). It builds a new StringBuilder on each
 * call, so calling it twice gives the same text.
 *
 * buildBitmap(withGrid, size) renders the strokes into a size x size bitmap, with the grid when
 * withGrid is true and on a transparent background otherwise. reset() clears the pad.
 */
package com.miteren.koudai.chinesemodels.hanziwritemodel.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GridPaintView extends View {

    private Paint gridPaint;
    private Paint dashPaint;
    private Paint strokePaint;
    private int paintColor = Color.BLACK;
    private float strokeWidth;
    /** Finished and current strokes, each with the colour it was drawn in. */
    private List<List<PointF>> strokes = new ArrayList<>();
    private List<Integer> strokeColors = new ArrayList<>();
    private List<PointF> currentStroke;
    private Path path = new Path();

    public GridPaintView(Context context) {
        this(context, null);
    }

    public GridPaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());

        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(Color.parseColor("#E26A6A"));
        gridPaint.setStrokeWidth(2 * density);

        dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setColor(Color.parseColor("#E26A6A"));
        dashPaint.setStrokeWidth(density);
        dashPaint.setPathEffect(new DashPathEffect(new float[]{6 * density, 4 * density}, 0));

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            setMeasuredDimension(width, height);
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            setMeasuredDimension(width, Math.min(width, height));
        } else {
            setMeasuredDimension(width, width);
        }
    }

    public void setPaintColor(int color) {
        paintColor = color;
    }

    /** True when nothing has been written on the pad. */
    public boolean isEmpty() {
        return strokes.isEmpty();
    }

    public void reset() {
        strokes.clear();
        strokeColors.clear();
        currentStroke = null;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = Math.max(0, Math.min(event.getX(), getWidth()));
        float y = Math.max(0, Math.min(event.getY(), getHeight()));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                currentStroke = new ArrayList<>();
                currentStroke.add(new PointF(x, y));
                strokes.add(currentStroke);
                strokeColors.add(paintColor);
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentStroke != null) {
                    currentStroke.add(new PointF(x, y));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (currentStroke != null) {
                    currentStroke.add(new PointF(x, y));
                    currentStroke = null;
                }
                break;
        }
        invalidate();
        return true;
    }

    /** The strokes as "x,y,...,-1,0,...,-1,0,-1,-1" (see the header). */
    public StringBuilder returnPoints() {
        StringBuilder sb = new StringBuilder();
        for (List<PointF> stroke : strokes) {
            for (PointF p : stroke) {
                sb.append((int) p.x).append(',').append((int) p.y).append(',');
            }
            sb.append("-1,0,");
        }
        sb.append("-1,-1");
        return sb;
    }

    /**
     * Renders the strokes into a size x size bitmap, scaled from the pad's own size. With withGrid
     * the grid is drawn under them; without it the background stays transparent.
     */
    public Bitmap buildBitmap(boolean withGrid, int size) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        float scale = getWidth() > 0 ? (float) size / Math.max(getWidth(), getHeight()) : 1f;
        if (withGrid) {
            drawGrid(canvas, size, size);
        }
        drawStrokes(canvas, scale);
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawGrid(canvas, getWidth(), getHeight());
        drawStrokes(canvas, 1f);
    }

    private void drawGrid(Canvas canvas, int width, int height) {
        float half = gridPaint.getStrokeWidth() / 2;
        canvas.drawRect(half, half, width - half, height - half, gridPaint);
        path.reset();
        path.moveTo(0, height / 2f);
        path.lineTo(width, height / 2f);
        path.moveTo(width / 2f, 0);
        path.lineTo(width / 2f, height);
        canvas.drawPath(path, dashPaint);
    }

    private void drawStrokes(Canvas canvas, float scale) {
        strokePaint.setStrokeWidth(Math.max(1f, strokeWidth * scale));
        for (int i = 0; i < strokes.size(); i++) {
            List<PointF> stroke = strokes.get(i);
            strokePaint.setColor(strokeColors.get(i));
            path.reset();
            for (int j = 0; j < stroke.size(); j++) {
                float x = stroke.get(j).x * scale;
                float y = stroke.get(j).y * scale;
                if (j == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            if (stroke.size() == 1) {
                path.lineTo(stroke.get(0).x * scale + 0.5f, stroke.get(0).y * scale);
            }
            canvas.drawPath(path, strokePaint);
        }
    }
}
