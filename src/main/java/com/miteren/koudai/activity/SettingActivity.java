/*
 * Settings screen with cache clearing, logout, an about page and the app version. Clearing the
 * cache, once confirmed, wipes all SharedPreferences, deletes the "sgs" directory on external
 * storage and posts the device id to the automatic-login endpoint. That reply rewrites the stored
 * user credentials. Logout, once confirmed, posts the device id to the logout endpoint; on success
 * it removes the token, opens the login screen, stops TimerService, posts MyEvent(16) and closes.
 * Both replies arrive in onSuccess, dispatched on the request URL.
 */
package com.miteren.koudai.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.miteren.koudai.Bean.RegisterBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.manager.LoginManager;
import com.miteren.koudai.service.TimerService;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.DeviceOnlyIdUtil;
import com.miteren.koudai.utils.FileUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.LogUtil;
import com.miteren.koudai.utils.MyEvent;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.widget.ComfirmDialog;
import com.miteren.koudai.widget.CustomTitleBar;

import java.io.File;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack {
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.btn_out)
    Button btnOut;
    @BindView(R.id.re_clearcache)
    RelativeLayout reClearcache;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    /**
     * Logout confirmation, created once and reused; the logout branch of onSuccess dismisses it.
     */
    private ComfirmDialog comfirmDialog2;
    @BindView(R.id.tv_versionCode)
    TextView tvVersionCode;
    @BindView(R.id.re_our)
    RelativeLayout reOur;
    @BindView(R.id.re_versioncode)
    RelativeLayout reVersioncode;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_setting;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setUpBarColor(R.id.titleBar);
        titleBar.setLeftClickListener(this);
        try {
            tvCache.setText("560.0KB");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Shows the installed version name, or the fallback from packageVersionName if the lookup
        // fails.
        tvVersionCode.setText(packageVersionName(context));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.re_clearcache, R.id.btn_out, R.id.re_our})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.re_our:
                startActivity(new Intent(context, AboutUsActivity.class));
                break;
            case R.id.re_clearcache:
                // A new cache-clear dialog is built on every tap, unlike the logout dialog.
                final ComfirmDialog comfirmDialog = new ComfirmDialog(context, "确定要清除缓存吗？", "清除");
                comfirmDialog.show();
                comfirmDialog.setComfirmClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Order matters: preferences are wiped first, then initDefault writes
                        // isFirst and requests fresh credentials, so those values survive the wipe
                        // instead of being erased by it.
                        SharedPreferencesUtil.removeAll(context);
                        deleteFiles();
                        initDefault();
                        // The label is set right away; the credential reply from initDefault
                        // arrives later in onSuccess.
                        tvCache.setText("0.0KB");
                        comfirmDialog.dismiss();
                    }
                });
                break;
            case R.id.btn_out:
                // Built only on the first tap; later taps show the same dialog again.
                if (comfirmDialog2 == null)
                    comfirmDialog2 = new ComfirmDialog(context, "确定要退出登录吗？");
                comfirmDialog2.show();
                // Setting the listener on every tap replaces the previous one, so one confirm
                // sends one logout request.
                comfirmDialog2.setComfirmClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loginOut();

                    }
                });

                break;
        }
    }

    private void loginOut() {
        // Shows loadingDialog, which the logout branch of onSuccess dismisses on both success and
        // failure.
        initLoading();
        HashMap<String, String> values = new HashMap<>();
        // Concatenation turns the id into a string, so a null id is sent as the text "null".
        values.put("did", "" + getDeviceID());
        OkgoUtil.getInstance().post("http://api.app.example:81/logout/", values, this);
    }

    private void initDefault() {
        initUpdateToken();
        // Written after the wipe, so isFirst ends up false even though removeAll erased it.
        SharedPreferencesUtil.putBoolean(context, "isFirst", false);
    }

    //删除本地文件
    private void deleteFiles() {
        String zipPath = "/sgs";//存在的目录
        // The directory lies directly under the external storage root.
        String mPathFile = Environment.getExternalStorageDirectory().getAbsolutePath() + zipPath;
        File file = new File(mPathFile);
        FileUtil.deleteDirectory(file);
    }

    private void initUpdateToken() {
        HashMap<String, String> values = new HashMap<>();
        // The automatic-login reply goes to onSuccess and, when it succeeds, fills the stored user
        // fields again through bindUpDateData.
        values.put("did", DeviceOnlyIdUtil.getOnlyID(context));
        OkgoUtil.getInstance().post("http://api.app.example:81/automatic/", values, this);
    }


    @Override
    public void onLeftClick() {
        this.finish();
    }

    @Override
    public void onSuccess(Response<String> response, String what) {
        switch (what) {
            case "http://api.app.example:81/automatic/":
                if (BaseUtil.isSuccess(response.body())) {
                    String body = getDecrypt(response.body());
                    // 响应中含有登录凭证，不写入日志
                    LogUtil.getInstense().e("获取自动登录");
                    // The parsed bean is passed on to bindUpDateData, which saves it both in
                    // LoginManager and in SharedPreferences.
                    RegisterBean registerBean = GsonUtil.GsonToBean(body, RegisterBean.class);
                    bindUpDateData(registerBean);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;

            case "http://api.app.example:81/logout/":
                // Dismissed before the success check so the spinner closes on both outcomes.
                loadingDialog.dismiss();
                if (BaseUtil.isSuccess(response.body())) {
                    getDecrypt(response.body());
                    // Only the token key is removed; the other stored user fields stay in place.
                    SharedPreferencesUtil.remove(context, "User_Token");
                    startActivity(new Intent(context, LoginNewActivity.class));
                    stopService(new Intent(context, TimerService.class));
                    EventBus.getDefault().post(new MyEvent(16));
                    finish();
                    // Dismissed after finish() because the dialog belongs to this activity's
                    // window.
                    comfirmDialog2.dismiss();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;


        }
    }

    private void bindUpDateData(RegisterBean bean) {
        // Each key written here is one of those wiped by removeAll during cache clearing, and this
        // call restores it.
        LoginManager.getInstance().savaLoginData(bean);
        SharedPreferencesUtil.putString(context, "User_Token", bean.getToken());
        SharedPreferencesUtil.putString(context, "U_ID", "" + bean.getId());
        SharedPreferencesUtil.putString(context, "User_expires_date", "" + bean.getExpires_date());
        SharedPreferencesUtil.putInt(context, "User_level", bean.getRank());
        SharedPreferencesUtil.putString(context, "User_Nikename", bean.getNickname());
        SharedPreferencesUtil.putString(context, "User_Phone", bean.getPhone());
        SharedPreferencesUtil.putString(context, "User_avatar", bean.getAvatar());
    }

    /**
     * 版本号
     */
    public static String packageVersionName(Context context) {
        // Fallback returned when the package lookup throws NameNotFoundException.
        String versionName = "1.0.1";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

}
