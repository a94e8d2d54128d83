/*
 * Shows a ComfirmDialog asking whether to quit. Only the confirm click destroys every FloatWindow
 * and then calls AppManager's AppExit with the same context.
 */
package com.miteren.koudai.utils;

import android.content.Context;
import android.view.View;

import com.miteren.koudai.manager.AppManager;
import com.miteren.koudai.widget.ComfirmDialog;
import com.yhao.floatwindow.FloatWindow;

public class ExitApputil {
    /**
     * 退出app
     * @param context
     */
    public static void Exit(Context context) {
        ComfirmDialog comfirmDialog = new ComfirmDialog(context, "确定要退出app吗");
        comfirmDialog.setComfirmClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FloatWindow.destroy(); // 全局销毁
                AppManager.getAppManager().AppExit(context);
            }
        });
        comfirmDialog.show();
    }

}
