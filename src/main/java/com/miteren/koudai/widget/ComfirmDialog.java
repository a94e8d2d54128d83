/*
 * Asks the user to confirm an action: shows the message (and, when given, the confirm button's own
 * text instead of "确定") with a cancel and a confirm button. Cancel closes the dialog; confirm calls the
 * listener set with setComfirmClick, which decides itself whether to dismiss.
 */
package com.miteren.koudai.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.miteren.koudai.R;

public class ComfirmDialog extends Dialog {

    private String message;
    private String comfirmText;
    private View.OnClickListener comfirmClickListener;

    public ComfirmDialog(Context context, String message) {
        this(context, message, "确定");
    }

    public ComfirmDialog(Context context, String message, String comfirmText) {
        super(context);
        this.message = message;
        this.comfirmText = comfirmText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.widget_comfirm_dialog);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        TextView tvMessage = findViewById(R.id.tv_comfirm_message);
        TextView tvCancel = findViewById(R.id.tv_comfirm_cancel);
        TextView tvOk = findViewById(R.id.tv_comfirm_ok);
        tvMessage.setText(message);
        tvOk.setText(comfirmText);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (comfirmClickListener != null) {
                    comfirmClickListener.onClick(v);
                }
            }
        });
    }

    /**
     * May be set before or after show(): the button reads it when it is tapped.
     */
    public void setComfirmClick(View.OnClickListener listener) {
        this.comfirmClickListener = listener;
    }
}
