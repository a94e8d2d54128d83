/*
 * Stand-in for FloatWindow (com.yhao.floatwindow): one floating view over the app's windows (an
 * overlay window through WindowManager), placed by screen ratios, draggable and, with
 * MoveType.slide, slid to the nearer side edge after a drag. It is hidden while one of the
 * filtered activities is in front (setFilter(false, ...)) and shown on the others, stays on the
 * desktop when asked to, and reports its states and whether the overlay was allowed.
 */
package com.yhao.floatwindow;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import java.util.Arrays;
import java.util.List;

/**
 * Only one window exists here, kept in instance. The library keeps several, each under a tag, with
 * get(tag) and destroy(tag).
 */
public class FloatWindow {

    private static FloatWindow instance;

    private final B b;
    private final WindowManager windowManager;
    private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    private final Application.ActivityLifecycleCallbacks lifecycle;
    private boolean added;
    private boolean showing;
    private Activity front;

    public static B with(Context context) {
        return new B(context.getApplicationContext());
    }

    /** the floating window, or null when none is built */
    public static FloatWindow get() {
        return instance;
    }

    public static void destroy() {
        if (instance != null) {
            instance.dismiss();
            instance = null;
        }
    }

    public static class B {
        final Context context;
        View view;
        int width = WindowManager.LayoutParams.WRAP_CONTENT;
        int height = WindowManager.LayoutParams.WRAP_CONTENT;
        int xOffset;
        int yOffset;
        int moveType = MoveType.slide;
        int slideLeftMargin;
        int slideRightMargin;
        long duration = 300;
        TimeInterpolator interpolator;
        boolean show = true;
        List<Class<?>> activities;
        boolean desktopShow;
        ViewStateListener viewStateListener;
        PermissionListener permissionListener;

        B(Context context) {
            this.context = context;
        }

        public B setView(View view) {
            this.view = view;
            return this;
        }

        public B setWidth(int width) {
            this.width = width;
            return this;
        }

        public B setHeight(int height) {
            this.height = height;
            return this;
        }

        /** x at ratio of the screen side (Screen.width or Screen.height) */
        public B setX(int screenType, float ratio) {
            xOffset = (int) (side(screenType) * ratio);
            return this;
        }

        public B setY(int screenType, float ratio) {
            yOffset = (int) (side(screenType) * ratio);
            return this;
        }

        private int side(int screenType) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            return screenType == Screen.width ? dm.widthPixels : dm.heightPixels;
        }

        public B setMoveType(int moveType, int slideLeftMargin, int slideRightMargin) {
            this.moveType = moveType;
            this.slideLeftMargin = slideLeftMargin;
            this.slideRightMargin = slideRightMargin;
            return this;
        }

        public B setMoveStyle(long duration, TimeInterpolator interpolator) {
            this.duration = duration;
            this.interpolator = interpolator;
            return this;
        }

        /** show: whether the window shows on the given activities (and the opposite on others) */
        public B setFilter(boolean show, Class<?>... activities) {
            this.show = show;
            this.activities = Arrays.asList(activities);
            return this;
        }

        public B setDesktopShow(boolean desktopShow) {
            this.desktopShow = desktopShow;
            return this;
        }

        public B setViewStateListener(ViewStateListener listener) {
            viewStateListener = listener;
            return this;
        }

        public B setPermissionListener(PermissionListener listener) {
            permissionListener = listener;
            return this;
        }

        /** makes the window; it shows when an activity it may show on comes to the front */
        public void build() {
            if (view == null) throw new IllegalArgumentException("View has not been set!");
            // An earlier window is destroyed and replaced, while the library throws when a window
            // with the same tag was already built.
            destroy();
            instance = new FloatWindow(this);
        }
    }

    private FloatWindow(B b) {
        this.b = b;
        windowManager = (WindowManager) b.context.getSystemService(Context.WINDOW_SERVICE);
        params.type = Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        params.format = PixelFormat.RGBA_8888;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.gravity = Gravity.START | Gravity.TOP;
        params.width = b.width;
        params.height = b.height;
        params.x = b.xOffset;
        params.y = b.yOffset;
        if (b.moveType != MoveType.fixed) b.view.setOnTouchListener(new DragListener());
        lifecycle = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                front = activity;
                boolean listed = FloatWindow.this.b.activities != null
                        && FloatWindow.this.b.activities.contains(activity.getClass());
                if (listed == FloatWindow.this.b.show) {
                    show();
                } else {
                    hide();
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // no activity came to the front in its place: the app went to the background
                if (front == null) {
                    if (FloatWindow.this.b.desktopShow) {
                        if (FloatWindow.this.b.viewStateListener != null) FloatWindow.this.b.viewStateListener.onBackToDesktop();
                        show();
                    } else {
                        hide();
                    }
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (front == activity) front = null;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        };
        ((Application) b.context).registerActivityLifecycleCallbacks(lifecycle);
    }

    public void show() {
        if (showing) return;
        // No overlay permission is requested here. addView is tried, and onFail is reported when
        // it throws, whereas the library asks the user for the permission before showing.
        if (!added) {
            try {
                windowManager.addView(b.view, params);
                added = true;
                if (b.permissionListener != null) b.permissionListener.onSuccess();
            } catch (RuntimeException e) {
                if (b.permissionListener != null) b.permissionListener.onFail();
                return;
            }
        }
        b.view.setVisibility(View.VISIBLE);
        showing = true;
        if (b.viewStateListener != null) b.viewStateListener.onShow();
    }

    public void hide() {
        if (!showing) return;
        b.view.setVisibility(View.INVISIBLE);
        showing = false;
        if (b.viewStateListener != null) b.viewStateListener.onHide();
    }

    private void dismiss() {
        ((Application) b.context).unregisterActivityLifecycleCallbacks(lifecycle);
        if (added) windowManager.removeView(b.view);
        added = false;
        showing = false;
        if (b.viewStateListener != null) b.viewStateListener.onDismiss();
    }

    private void moveTo(int x, int y) {
        params.x = x;
        params.y = y;
        if (added) windowManager.updateViewLayout(b.view, params);
        if (b.viewStateListener != null) b.viewStateListener.onPositionUpdate(x, y);
    }

    private class DragListener implements View.OnTouchListener {
        private float downX;
        private float downY;
        private int startX;
        private int startY;
        private boolean moved;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    startX = params.x;
                    startY = params.y;
                    moved = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downX;
                    float dy = event.getRawY() - downY;
                    if (!moved && Math.abs(dx) < 8 && Math.abs(dy) < 8) break;
                    moved = true;
                    moveTo(startX + (int) dx, startY + (int) dy);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (moved && b.moveType == MoveType.slide) slideToEdge();
                    return moved;
                default:
                    break;
            }
            return moved;
        }
    }

    private void slideToEdge() {
        int screenWidth = b.context.getResources().getDisplayMetrics().widthPixels;
        int viewWidth = b.view.getWidth();
        int target = params.x + viewWidth / 2 < screenWidth / 2 ? b.slideLeftMargin
                : screenWidth - viewWidth - b.slideRightMargin;
        ValueAnimator animator = ValueAnimator.ofInt(params.x, target);
        animator.setDuration(b.duration);
        if (b.interpolator != null) animator.setInterpolator(b.interpolator);
        final int y = params.y;
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Integer) animation.getAnimatedValue(), y);
            }
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(android.animation.Animator animation) {
                if (b.viewStateListener != null) b.viewStateListener.onMoveAnimStart();
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (b.viewStateListener != null) b.viewStateListener.onMoveAnimEnd();
            }
        });
        animator.start();
    }
}
