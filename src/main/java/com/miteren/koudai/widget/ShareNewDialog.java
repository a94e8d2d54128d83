/*
 * The share sheet at the bottom of the screen: "微信好友", "朋友圈" and "取消". The caller builds
 * and sends the message itself in OnShareClick, which gets 1 for a WeChat chat and 2 for the moments
 * (朋友圈); the sheet closes after the tap.
 */
package com.miteren.koudai.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.miteren.koudai.R;

/**
 * Shares widget_share_dialog with ShareDialog, but only reports which entry was tapped.
 */
public class ShareNewDialog extends DialogFragment implements View.OnClickListener {

    /**
     * A plain field that is not saved with the fragment's state. A recreated dialog therefore has
     * no listener, and its taps only close it.
     */
    private OnShareClickListener onShareClickListener;

    public void setOnShareClickListener(OnShareClickListener onShareClickListener) {
        this.onShareClickListener = onShareClickListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.widget_share_dialog, container, false);
        view.findViewById(R.id.ll_share_wechat).setOnClickListener(this);
        view.findViewById(R.id.ll_share_moments).setOnClickListener(this);
        view.findViewById(R.id.tv_share_cancel).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // The sheet is dismissed before the listener runs. A tap on "取消" falls through both
        // branches and only closes the sheet.
        dismiss();
        if (v.getId() == R.id.ll_share_wechat) {
            if (onShareClickListener != null) {
                // 1 stands for a WeChat chat, as the interface documents.
                onShareClickListener.OnShareClick(1);
            }
        } else if (v.getId() == R.id.ll_share_moments) {
            if (onShareClickListener != null) {
                // 2 stands for the moments (朋友圈).
                onShareClickListener.OnShareClick(2);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Same window setup as ShareDialog: a transparent, full-width sheet along the bottom, set
        // in onStart once the dialog window exists.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    public interface OnShareClickListener {
        /**
         * @param type 1 微信好友，2 朋友圈
         */
        void OnShareClick(int type);
    }
}
