/*
 * Stand-in for ImmersionBar (com.gyf.immersionbar): lets an activity or fragment draw under the
 * status bar, sets the status and navigation bar colours, dark status bar icons and the
 * keyboard's resize mode, and pads the given title bar by the status bar's height so that it
 * is not covered.
 */
package com.gyf.immersionbar;

import android.app.Activity;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.Map;
import java.util.WeakHashMap;

public class ImmersionBar {

    private final Activity activity;
    private final Fragment fragment;
    private View titleBar;
    private int titleBarId;
    private Integer statusBarColor;
    private Integer navigationBarColor;
    private boolean keyboardEnable;
    private boolean statusBarDarkFont;

    private ImmersionBar(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    /**
     * Each call builds a new instance here, unlike the real library, which keeps one instance per
     * activity.
     */
    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity, null);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity(), fragment);
    }

    public ImmersionBar titleBar(View view) {
        titleBar = view;
        return this;
    }

    public ImmersionBar titleBar(int viewId) {
        titleBarId = viewId;
        return this;
    }

    /** statusBarColor: a colour resource */
    public ImmersionBar statusBarColor(int statusBarColor) {
        this.statusBarColor = ContextCompat.getColor(activity, statusBarColor);
        return this;
    }

    /** navigationBarColor: a colour resource */
    public ImmersionBar navigationBarColor(int navigationBarColor) {
        this.navigationBarColor = ContextCompat.getColor(activity, navigationBarColor);
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        keyboardEnable = enable;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        statusBarDarkFont = isDarkFont;
        return this;
    }

    public void init() {
        if (activity == null) return;
        Window window = activity.getWindow();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (statusBarDarkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Without statusBarColor the window keeps its current colour here, whereas the real
        // library makes the status bar transparent by default; there is also no translucent
        // fallback for Android 4.4, because these window colour calls need API 21.
        if (statusBarColor != null) window.setStatusBarColor(statusBarColor);
        if (navigationBarColor != null) window.setNavigationBarColor(navigationBarColor);
        if (keyboardEnable) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        View bar = titleBar;
        if (bar == null && titleBarId != 0) {
            View root = fragment != null ? fragment.getView() : window.getDecorView();
            if (root != null) bar = root.findViewById(titleBarId);
        }
        if (bar != null) padTitleBar(bar);
    }

    /** pads the title bar once by the status bar's height, growing a fixed height by as much */
    private void padTitleBar(View bar) {
        if (PADDED.containsKey(bar)) return;
        int statusBarHeight = getStatusBarHeight(activity);
        ViewGroup.LayoutParams lp = bar.getLayoutParams();
        if (lp != null && lp.height > 0) lp.height += statusBarHeight;
        bar.setPadding(bar.getPaddingLeft(), bar.getPaddingTop() + statusBarHeight,
                bar.getPaddingRight(), bar.getPaddingBottom());
        PADDED.put(bar, Boolean.TRUE);
    }

    /** title bars already padded */
    private static final Map<View, Boolean> PADDED = new WeakHashMap<>();

    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
