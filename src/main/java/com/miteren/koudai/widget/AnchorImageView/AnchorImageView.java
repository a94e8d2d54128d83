/*
 * A book page with tappable areas (anchors). The page image is stretched over the view; an anchor's
 * rectangle is given in the pixels of the image on show, so it is scaled by view size / image size to
 * find it on screen. A tap inside an anchor reports it to OnAnchorClickListener.onAnchorClick; a tap
 * elsewhere reports onClickOut. With setIShowClickableAnchor(true) every anchor is outlined, and the
 * anchor passed to setCurrentClickAnchor is filled as the one being read.
 */
package com.miteren.koudai.widget.AnchorImageView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.util.TreeMap;

public class AnchorImageView extends AppCompatImageView {

    private TreeMap<Integer, Anchor> mAnchors = new TreeMap<>();
    private Anchor mCurrentClickAnchor;
    private boolean mIShowClickableAnchor;
    private OnAnchorClickListener mOnAnchorClickListener;
    private Paint mOutlinePaint;
    private Paint mCurrentPaint;
    private GestureDetector mGestureDetector;

    public AnchorImageView(Context context) {
        this(context, null);
    }

    public AnchorImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_XY);
        mOutlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mOutlinePaint.setStyle(Paint.Style.STROKE);
        mOutlinePaint.setStrokeWidth(2);
        mOutlinePaint.setColor(Color.parseColor("#8057AEFE"));
        mCurrentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCurrentPaint.setStyle(Paint.Style.FILL);
        mCurrentPaint.setColor(Color.parseColor("#4057AEFE"));
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onTap(e.getX(), e.getY());
                return true;
            }
        });
    }

    /**
     * The size of the container the page fills; the view takes that size.
     */
    public void setParentWidthHeight(int width, int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            lp.width = width;
            lp.height = height;
            setLayoutParams(lp);
        }
    }

    public void setAnchors(TreeMap<Integer, Anchor> anchors) {
        mAnchors = anchors;
        mCurrentClickAnchor = null;
        invalidate();
    }

    public void setCurrentClickAnchor(Anchor anchor) {
        mCurrentClickAnchor = anchor;
        invalidate();
    }

    public void setIShowClickableAnchor(boolean show) {
        mIShowClickableAnchor = show;
        invalidate();
    }

    public void setOnAnchorClickListener(OnAnchorClickListener listener) {
        mOnAnchorClickListener = listener;
    }

    private float getWidthRatio() {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0) {
            return 1f;
        }
        return (float) getWidth() / drawable.getIntrinsicWidth();
    }

    private float getHeightRatio() {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicHeight() <= 0) {
            return 1f;
        }
        return (float) getHeight() / drawable.getIntrinsicHeight();
    }

    private RectF toViewRect(Anchor anchor, float widthRatio, float heightRatio) {
        return new RectF((float) anchor.left * widthRatio, (float) anchor.top * heightRatio,
                (float) anchor.right * widthRatio, (float) anchor.bottom * heightRatio);
    }

    private void onTap(float x, float y) {
        if (mOnAnchorClickListener == null) {
            return;
        }
        float widthRatio = getWidthRatio();
        float heightRatio = getHeightRatio();
        if (mAnchors != null) {
            for (Anchor anchor : mAnchors.values()) {
                RectF rect = toViewRect(anchor, widthRatio, heightRatio);
                if (rect.contains(x, y)) {
                    mOnAnchorClickListener.onAnchorClick(anchor, rect, anchor.id, widthRatio, heightRatio, anchor.current_position);
                    return;
                }
            }
        }
        mOnAnchorClickListener.onClickOut(mIShowClickableAnchor);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mAnchors == null) {
            return;
        }
        float widthRatio = getWidthRatio();
        float heightRatio = getHeightRatio();
        if (mIShowClickableAnchor) {
            for (Anchor anchor : mAnchors.values()) {
                canvas.drawRect(toViewRect(anchor, widthRatio, heightRatio), mOutlinePaint);
            }
        }
        if (mCurrentClickAnchor != null) {
            canvas.drawRect(toViewRect(mCurrentClickAnchor, widthRatio, heightRatio), mCurrentPaint);
        }
    }

    public interface OnAnchorClickListener {
        /**
         * @param anchor      the anchor tapped
         * @param rectAnchor  its rectangle on screen
         * @param id          the anchor's statement id
         * @param widthRatio  view width / image width
         * @param heightRatio view height / image height
         * @param position    the anchor's position among the page's anchors
         */
        void onAnchorClick(Anchor anchor, RectF rectAnchor, int id, float widthRatio, float heightRatio, int position);

        /**
         * A tap outside every anchor; isShow tells whether the anchors are outlined.
         */
        void onClickOut(boolean isShow);
    }
}
