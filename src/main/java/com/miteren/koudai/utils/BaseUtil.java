/*
 * Gives static access to the application context and acts on the code field of JSON responses,
 * which GsonUtil parses into BaseBean. isSuccess reports whether a response carries code 1200.
 * loadMsg reacts to other codes by toasting the server's status message, opening the login screen
 * or opening the phone-binding screen.
 */
package com.miteren.koudai.utils;

import android.content.Context;
import android.content.Intent;

import com.miteren.koudai.Bean.BaseBean;
import com.miteren.koudai.MyApplication;
import com.miteren.koudai.activity.BindPhoneActivity;
import com.miteren.koudai.activity.LoginNewActivity;

//获取context 工具类
public class BaseUtil {
    /**
     * Returns the MyApplication instance, which stays valid where no activity is at hand.
     */
    public static Context getContext() {
        return MyApplication.getInstance();
    }

    //网络请求返回成功不成功.
    public static boolean isSuccess(String result) {
        // Null or empty input counts as failure without parsing, and any code other than 1200 also
        // returns false.
        if (result != null && !result.equals("")) {
            BaseBean baseBean = GsonUtil.GsonToBean(result, BaseBean.class);
            if (baseBean.getCode() == 1200) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }

    }

    /**
     * Unlike isSuccess, this calls equals on result directly, so result must not be null. An empty
     * string only shows a generic data-error toast.
     */
    public static void loadMsg(String result) {
        if (result.equals("")) {
            ToastUtil.showTextToast("数据异常");
        } else {
            Context context = BaseUtil.getContext();
            BaseBean baseBean = GsonUtil.GsonToBean(result, BaseBean.class);
            // Codes not listed here, 1200 included, fall through with no effect.
            switch (baseBean.getCode()) {
                case 1500:
                    ToastUtil.showTextToast(baseBean.getStatusInfo().getMessage());
                    break;
                case 5101:
                    // The new-task flag is required because the context is the application
                    // context, not an activity. Codes 5101, 5104, 5201 and 5202 all open the login
                    // screen and then toast the message.
                    context.startActivity(new Intent(context, LoginNewActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    ToastUtil.showTextToast(baseBean.getStatusInfo().getMessage());
                    break;
                case 5104:
                    context.startActivity(new Intent(context, LoginNewActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    ToastUtil.showTextToast(baseBean.getStatusInfo().getMessage());
                    break;
                case 5102:
                    ToastUtil.showTextToast(baseBean.getStatusInfo().getMessage());
                    break;
                case 5201:
                    context.startActivity(new Intent(context, LoginNewActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    ToastUtil.showTextToast(baseBean.getStatusInfo().getMessage());
                    break;
                case 5202:
                    context.startActivity(new Intent(context, LoginNewActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    ToastUtil.showTextToast(baseBean.getStatusInfo().getMessage());
                    break;
                // 1300 and 1301 are matched but take no action.
                case 1300:
                    break;
                case 1301:
                    break;
                case 5103:
                    ToastUtil.showTextToast(baseBean.getStatusInfo().getMessage());
                    break;
                case 5105:
                    ToastUtil.showTextToast(baseBean.getStatusInfo().getMessage());
                    break;
                case 5106:
                    // 5106 opens the phone-binding screen without a toast, so getStatusInfo is not
                    // read for it.
                    context.startActivity(new Intent(context, BindPhoneActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    break;
                case 5301:
                    ToastUtil.showTextToast(baseBean.getStatusInfo().getMessage());
                    break;
                case 5303:
                    ToastUtil.showTextToast(baseBean.getStatusInfo().getMessage());
                    break;
                case 5302:
                    ToastUtil.showTextToast(baseBean.getStatusInfo().getMessage());
                    break;
                case 5304:
                    ToastUtil.showTextToast(baseBean.getStatusInfo().getMessage());
                    break;
                case 5203:
                    ToastUtil.showTextToast(baseBean.getStatusInfo().getMessage());
                    break;
            }
        }

    }

}
