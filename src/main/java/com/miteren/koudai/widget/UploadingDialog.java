/*
 * 上传中的提示框：一行"上传中..."，不能点外面取消。
 */
package com.miteren.koudai.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

public class UploadingDialog extends Dialog {

    public UploadingDialog(Context context) {
        super(context);
        TextView textView = new TextView(context);
        textView.setText("上传中...");
        setContentView(textView);
        // Only touches outside are blocked. setCancelable is not called, so the back key can still
        // cancel the dialog.
        setCanceledOnTouchOutside(false);
    }
}
