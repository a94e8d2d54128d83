/*
 * 护眼模式：盖在整个屏幕上的一层半透明暖色滤光，悬浮窗（需悬浮窗权限，TabActivity 先检查），
 * 不接收触摸，用户照常操作下面的界面。全应用只有一个（getInstance）。
 */
package com.miteren.koudai.widget;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.miteren.koudai.MyApplication;

public class ProtectEyesDialog extends Dialog {

    /**
     * Created on the first getInstance call and kept for the whole process; every later call shows
     * or dismisses the same window.
     */
    private static ProtectEyesDialog instance;

    private ProtectEyesDialog() {
        // The application context has no window of an Activity, so this dialog can only appear
        // because of the overlay window type set below.
        super(MyApplication.getInstance());
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = new View(getContext());
        // An alpha of 0x33 out of 0xFF is about 20% opacity, so the screen beneath stays readable.
        view.setBackgroundColor(Color.parseColor("#33FFB300"));
        setContentView(view);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Without the dimming, the only tint is the view's own colour; not touchable lets touches
        // pass through, and not focusable leaves keys and Back to the app below.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        // From Android O, overlay windows have to use TYPE_APPLICATION_OVERLAY; earlier versions
        // use TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        } else {
            window.setType(WindowManager.LayoutParams.TYPE_PHONE);
        }
    }

    public static ProtectEyesDialog getInstance() {
        if (instance == null) {
            instance = new ProtectEyesDialog();
        }
        return instance;
    }
}
