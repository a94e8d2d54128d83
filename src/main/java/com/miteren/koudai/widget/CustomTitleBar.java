/*
 * The title bar at the top of most screens: a back arrow on the left, the title in the middle and
 * an optional text or icon on the right, laid out by widget_custom_title_bar inside the RelativeLayout
 * bar_layout. The host screen sets the title with setMiddleTitle and gets the taps on the left and right
 * parts through LeftClickListener and RightClickListener.
 */
package com.miteren.koudai.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.miteren.koudai.R;

/**
 * The bar implements OnClickListener itself, so one onClick serves both side titles, told apart by
 * view id.
 */
public class CustomTitleBar extends FrameLayout implements View.OnClickListener {

    private RelativeLayout barLayout;
    private CustomTextView tvLeftTitle;
    private CustomTextView tvMiddleTitle;
    private CustomTextView tvRightTitle;

    private LeftClickListener leftClickListener;
    private RightClickListener rightClickListener;

    public CustomTitleBar(Context context) {
        this(context, null);
    }

    public CustomTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with attachToRoot true makes the layout's views children of this FrameLayout.
        // That is why findViewById on this view finds them right after.
        LayoutInflater.from(context).inflate(R.layout.widget_custom_title_bar, this, true);
        barLayout = findViewById(R.id.bar_layout);
        tvLeftTitle = findViewById(R.id.tvLeftTitle);
        tvMiddleTitle = findViewById(R.id.tvMiddleTitle);
        tvRightTitle = findViewById(R.id.tvRightTitle);
        // Only the left and right titles take taps; the middle title has no listener.
        tvLeftTitle.setOnClickListener(this);
        tvRightTitle.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A tap on a side whose listener was never set does nothing, so a screen may leave out
        // either listener.
        if (v.getId() == R.id.tvLeftTitle) {
            if (leftClickListener != null) {
                leftClickListener.onLeftClick();
            }
        } else if (v.getId() == R.id.tvRightTitle) {
            if (rightClickListener != null) {
                rightClickListener.onRightClick();
            }
        }
    }

    public void setLeftClickListener(LeftClickListener leftClickListener) {
        this.leftClickListener = leftClickListener;
    }

    public void setRightClickListener(RightClickListener rightClickListener) {
        this.rightClickListener = rightClickListener;
    }

    public void setMiddleTitle(String title) {
        tvMiddleTitle.setText(title);
    }

    public void setMiddleTitle(int resId) {
        tvMiddleTitle.setText(resId);
    }

    public void setMiddleTextColor(int color) {
        tvMiddleTitle.setTextColor(color);
    }

    /**
     * 右侧文字，空串时右侧不再显示文字
     */
    public void setRightTitle(String title) {
        // Each call forces the right title visible, so it also shows a right title that was hidden
        // before.
        tvRightTitle.setText(title);
        tvRightTitle.setVisibility(VISIBLE);
    }

    /**
     * 右侧图标，显示在右侧文字的位置
     */
    public void setRightImage(int resId) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), resId);
        // The icon is the right-hand drawable of the same text view as the right text. Taps on it
        // therefore go through tvRightTitle to RightClickListener, and it is drawn at its own
        // intrinsic size.
        tvRightTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        tvRightTitle.setVisibility(VISIBLE);
    }

    public void setRightImageNull() {
        // Only the drawable is removed; the right text and the view's visibility stay as they
        // were.
        tvRightTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    public void setLeftImage(int resId) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), resId);
        // Sets the left drawable of the left title, replacing any drawable set there before. Its
        // taps reach LeftClickListener.
        tvLeftTitle.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    /**
     * 标题栏底色
     */
    public void setRootColor(int color) {
        // Only the inner bar layout is coloured, not this FrameLayout.
        barLayout.setBackgroundColor(color);
    }

    @Override
    public void setBackgroundResource(int resid) {
        // barLayout is null until the constructor has inflated the layout, so a call before then
        // only sets this view's own background. Later calls set both this view and the inner bar.
        super.setBackgroundResource(resid);
        if (barLayout != null) {
            barLayout.setBackgroundResource(resid);
        }
    }

    public interface LeftClickListener {
        void onLeftClick();
    }

    public interface RightClickListener {
        void onRightClick();
    }
}
