/*
 * A PopupWindow made through its PopupWindowBuilder: the content view, the size, focus, whether a touch
 * outside closes it, the animation, and whether the screen behind is dimmed (to the given alpha) while
 * it shows. create() builds it; showAtLocation/showAsDropDown show it and return it; dissmiss() closes
 * it and brings the screen back to full brightness.
 */
package com.miteren.koudai.widget.pops;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Fields are written by the builder and read once by build; showAtLocation, showAsDropDown and
 * dissmiss use mPopupWindow, which stays null until create() is called.
 */
public class CustomPopWindow {

    private Context mContext;
    private View mContentView;
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean mFocusable = true;
    private boolean mOutsideTouchable = true;
    private boolean mOutsideTouchableDismiss = true;
    /**
     * -1 means no animation style is set and the PopupWindow keeps its default.
     */
    private int mAnimationStyle = -1;
    private boolean mBackgroundDark;
    /**
     * The alpha used when dimming is enabled and setBgDarkAlpha is not called.
     */
    private float mBgDarkAlpha = 0.7f;
    private PopupWindow mPopupWindow;

    private CustomPopWindow(Context context) {
        mContext = context;
    }

    private CustomPopWindow build() {
        // The content view must be set before create(); the focusable flag is passed here rather
        // than set later.
        mPopupWindow = new PopupWindow(mContentView, mWidth, mHeight, mFocusable);
        if (mAnimationStyle != -1) {
            mPopupWindow.setAnimationStyle(mAnimationStyle);
        }
        if (mOutsideTouchableDismiss) {
            // A background drawable is what lets PopupWindow handle touches outside it; it is
            // transparent so the content's own look stays.
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopupWindow.setOutsideTouchable(mOutsideTouchable);
        } else {
            // 点击外部不消失：外部的触摸在这里被吃掉
            mPopupWindow.setOutsideTouchable(false);
            // Returns true, swallowing the event, for ACTION_OUTSIDE and for a DOWN outside the
            // content bounds: with content 300 by 200, a DOWN at (310, 50) has x >= width and is
            // swallowed, so the window stays open.
            mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    return event.getAction() == MotionEvent.ACTION_OUTSIDE
                            || (event.getAction() == MotionEvent.ACTION_DOWN
                            && (x < 0 || x >= mContentView.getWidth() || y < 0 || y >= mContentView.getHeight()));
                }
            });
        }
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, so the screen gets its full brightness back whichever
                // way the window closes.
                setWindowAlpha(1f);
            }
        });
        return this;
    }

    private void setWindowAlpha(float alpha) {
        // Does nothing unless dimming is enabled and the context is an Activity, so both the dim
        // on show and the restore on dismiss are skipped otherwise.
        if (!mBackgroundDark || !(mContext instanceof Activity)) {
            return;
        }
        Window window = ((Activity) mContext).getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
    }

    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        // The dim is applied before showing, so the screen is already dark when the window
        // appears.
        setWindowAlpha(mBgDarkAlpha);
        mPopupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    public CustomPopWindow showAsDropDown(View anchor) {
        setWindowAlpha(mBgDarkAlpha);
        mPopupWindow.showAsDropDown(anchor);
        return this;
    }

    public void dissmiss() {
        // PopupWindow.dismiss fires the listener set in build, which restores the alpha.
        mPopupWindow.dismiss();
    }

    public PopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    /**
     * The builder holds a single CustomPopWindow; calling create() twice builds a new PopupWindow
     * into the same object and drops the reference to the first.
     */
    public static class PopupWindowBuilder {
        private CustomPopWindow mCustomPopWindow;

        public PopupWindowBuilder(Context context) {
            mCustomPopWindow = new CustomPopWindow(context);
        }

        public PopupWindowBuilder setView(View view) {
            mCustomPopWindow.mContentView = view;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            mCustomPopWindow.mWidth = width;
            mCustomPopWindow.mHeight = height;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            mCustomPopWindow.mFocusable = focusable;
            return this;
        }

        /**
         * Takes effect only while outside-touch dismissal is enabled; otherwise build sets it to
         * false.
         */
        public PopupWindowBuilder setOutsideTouchable(boolean outsideTouchable) {
            mCustomPopWindow.mOutsideTouchable = outsideTouchable;
            return this;
        }

        /**
         * Whether a touch outside the window closes it.
         */
        public PopupWindowBuilder enableOutsideTouchableDissmiss(boolean dismiss) {
            mCustomPopWindow.mOutsideTouchableDismiss = dismiss;
            return this;
        }

        public PopupWindowBuilder setAnimationStyle(int animationStyle) {
            mCustomPopWindow.mAnimationStyle = animationStyle;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean dark) {
            mCustomPopWindow.mBackgroundDark = dark;
            return this;
        }

        /**
         * Used only when enableBackgroundDark(true) is set; 1.0 would show no dimming.
         */
        public PopupWindowBuilder setBgDarkAlpha(float alpha) {
            mCustomPopWindow.mBgDarkAlpha = alpha;
            return this;
        }

        public CustomPopWindow create() {
            return mCustomPopWindow.build();
        }
    }
}
