/*
 * The pause dialog of the role-play screens: "继续" (cancel the pause), "重新开始" (restart) and
 * "退出" (finish). Each button calls the listener its screen sets with setCancelClick,
 * setRestartClick and setFinishClick; the listener decides itself whether to dismiss. The dialog
 * is not cancelable, so the user has to pick one of the three.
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

public class PauseDialog extends Dialog {

    private View.OnClickListener cancelClickListener;
    private View.OnClickListener restartClickListener;
    private View.OnClickListener finishClickListener;

    public PauseDialog(Context context) {
        super(context);
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.widget_pause_dialog);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        TextView tvCancel = findViewById(R.id.tv_pause_cancel);
        TextView tvRestart = findViewById(R.id.tv_pause_restart);
        TextView tvFinish = findViewById(R.id.tv_pause_finish);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelClickListener != null) {
                    cancelClickListener.onClick(v);
                }
            }
        });
        tvRestart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (restartClickListener != null) {
                    restartClickListener.onClick(v);
                }
            }
        });
        tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finishClickListener != null) {
                    finishClickListener.onClick(v);
                }
            }
        });
    }

    /**
     * 继续：may be set before or after show(); the button reads it when tapped.
     */
    public void setCancelClick(View.OnClickListener listener) {
        this.cancelClickListener = listener;
    }

    /**
     * 重新开始
     */
    public void setRestartClick(View.OnClickListener listener) {
        this.restartClickListener = listener;
    }

    /**
     * 退出
     */
    public void setFinishClick(View.OnClickListener listener) {
        this.finishClickListener = listener;
    }
}
