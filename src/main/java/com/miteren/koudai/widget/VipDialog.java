/*
 * Tells the user that the content is for members only. "开通会员" opens the membership screen
 * (OpenVipNewActivity) and closes the dialog; "取消" only closes it.
 */
package com.miteren.koudai.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.miteren.koudai.R;
import com.miteren.koudai.activity.OpenVipNewActivity;

public class VipDialog extends Dialog {

    /**
     * Kept so the "开通会员" click can start the membership activity from the context the dialog was
     * built with.
     */
    private Context mContext;

    public VipDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature has to be requested before setContentView adds the content. The order
        // of these two lines matters.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.widget_vip_dialog);
        if (getWindow() != null) {
            // Lets the rounded shape of widget_vip_dialog show instead of the default dialog
            // background.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        TextView tvOpen = findViewById(R.id.tv_vip_open);
        TextView tvCancel = findViewById(R.id.tv_vip_cancel);
        tvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is started first and the dialog is dismissed afterwards, so the
                // user lands on the membership screen with the dialog gone.
                mContext.startActivity(new Intent(mContext, OpenVipNewActivity.class));
                dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses without any callback, so the screen that showed the dialog is not told
                // which button closed it.
                dismiss();
            }
        });
    }
}
