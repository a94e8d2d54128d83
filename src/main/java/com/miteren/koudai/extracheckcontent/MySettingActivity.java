/*
 * Shows the personal settings screen and runs its account actions: clearing stored data, logging
 * out, editing the nickname and replacing the avatar. Clicks arrive through onViewClicked. Network
 * calls go through OkgoUtil with this activity as the PostCallBack, and onSuccess routes each
 * reply by the URL it was posted to. Replacing the avatar is a chain of activity results: camera
 * (100) or gallery (101) feeds gotoClipActivity, and its cropped result (102) is uploaded by
 * submitPhoto. Views are filled from user fields in SharedPreferences, and server replies rewrite
 * those fields.
 */
package com.miteren.koudai.extracheckcontent;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.RegisterBean;
import com.miteren.koudai.R;
import com.miteren.koudai.activity.AboutUsActivity;
import com.miteren.koudai.activity.BigImageActivity;
import com.miteren.koudai.activity.ClipImageActivity;
import com.miteren.koudai.activity.LoginNewActivity;
import com.miteren.koudai.activity.NickNameActivity;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.manager.LoginManager;
import com.miteren.koudai.service.TimerService;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.DeviceOnlyIdUtil;
import com.miteren.koudai.utils.FileUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.LogUtil;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.MyEvent;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.utils.StringUtils;
import com.miteren.koudai.widget.ActionSheetDialog;
import com.miteren.koudai.widget.ComfirmDialog;
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.RoundImageView;

import java.io.File;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人设置
 */

public class MySettingActivity extends BaseActivity implements CustomTitleBar.LeftClickListener,PostCallBack {

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.re_clearcache)
    RelativeLayout reClearcache;
    @BindView(R.id.re_versioncode)
    RelativeLayout reVersioncode;
    @BindView(R.id.tv_version_code)
    TextView tvVersionCode;
    @BindView(R.id.re_our)
    RelativeLayout reOur;
    @BindView(R.id.btn_out)
    Button btnOut;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.userIcon)
    RoundImageView userIcon;
    @BindView(R.id.re_change_head)
    RelativeLayout reChangeHead;
    @BindView(R.id.imgright02)
    ImageView imgright02;
    @BindView(R.id.re_change_nickname)
    RelativeLayout reChangeNickname;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    /**
     * Where the camera writes its photo. It is set in gotoCamera, and request 100 reads the result
     * from this path rather than from the returned intent.
     */
    private File tempFile;

    /**
     * Logout confirmation, created on first use and reused afterwards. onSuccess dismisses it
     * after a successful logout, and that reply can only follow a click on this dialog.
     */
    private ComfirmDialog comfirmDialog2;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_my_setting;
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
            // The cache label starts from fixed text, and the clear-cache handler later sets it to
            // 0.0KB.
            tvCache.setText("560.0KB");
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvVersionCode.setText(packageVersionName(context));
        // The avatar is shown only when the stored value is non-empty and is not the text "null".
        // bindData stores "" + getAvatar(), which turns a null avatar into exactly that text.
        if (!StringUtils.isEmpty(SharedPreferencesUtil.getString(context, "User_avatar", "")) && !SharedPreferencesUtil.getString(context, "User_avatar", "").equals("null")) {
            MyBitmapUtil.display(userIcon, ShortKeyUtil.getUrl(SharedPreferencesUtil.getString(context, "User_avatar", "")));
        } else {
            userIcon.setImageDrawable(getResources().getDrawable(R.mipmap.login_logo));
        }
        tvNickname.setText(SharedPreferencesUtil.getString(context, "User_Nikename", ""));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // If the activity was destroyed and recreated while the camera was open, this restores the
        // capture path. Without it, request 100 would read a null tempFile.
        if (savedInstanceState != null && savedInstanceState.getString("tempFile") != null) {
            tempFile = new File(savedInstanceState.getString("tempFile"));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate; nothing is saved until gotoCamera has set a path.
        if (tempFile != null) {
            outState.putString("tempFile", tempFile.getAbsolutePath());
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-reads User_Nikename on return, so a nickname stored while another screen was in front
        // appears without rebuilding the view.
        tvNickname.setText(SharedPreferencesUtil.getString(context, "User_Nikename", ""));
    }

    @OnClick({R.id.re_clearcache, R.id.re_our, R.id.btn_out, R.id.re_change_head, R.id.re_change_nickname})
    public void onViewClicked(View view) {
        // Each case matches one of the five ids bound in @OnClick; clicks on other views never
        // reach here.
        switch (view.getId()) {
            case R.id.re_clearcache:
                final ComfirmDialog comfirmDialog = new ComfirmDialog(context, "确定要清除缓存吗？", "清除");
                comfirmDialog.show();
                comfirmDialog.setComfirmClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //清空 sharedPreferences文件 和 缓存
                        SharedPreferencesUtil.removeAll(context);
                        // removeAll wipes every preference, including the token. initDefault must
                        // therefore run after it, so that its isFirst write and the fresh token
                        // from auto-login are not erased.
                        deleteFiles();
                        initDefault();
                        tvCache.setText("0.0KB");
                        comfirmDialog.dismiss();
                    }
                });
                break;
            case R.id.re_our:
                startActivity(new Intent(context, AboutUsActivity.class));
                break;
            case R.id.btn_out:
                // The confirm listener is set again on every click, replacing the previous one, so
                // only one loginOut runs per confirmation.
                if (comfirmDialog2 == null) {
                    comfirmDialog2 = new ComfirmDialog(context, "确定要退出登录吗？");
                }
                comfirmDialog2.show();
                comfirmDialog2.setComfirmClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loginOut();
                    }
                });
                break;
            case R.id.re_change_head:
                showHeadDialog();
                break;
            case R.id.re_change_nickname:
                startActivity(new Intent(context, NickNameActivity.class));
                break;
        }
    }

    /**
     * 退出登录
     */
    private void loginOut() {
        // The loading dialog shown here is dismissed in the logout branch of onSuccess, on both
        // success and failure.
        initLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("did", "" + getDeviceID());
        OkgoUtil.getInstance().post("http://api.app.example:81/logout/", map, this);
    }

    /**
     * 默认值
     */
    private void initDefault() {
        //主动发起登录 重新更新内存token
        initUpdateToken();
        // Written after the clear, so after a cache clear isFirst is false rather than missing.
        SharedPreferencesUtil.putBoolean(context, "isFirst", false);
    }

    private void deleteFiles() {
        String fileName = "/sgs";
        // Resolves to the "sgs" directory at the root of external storage, which
        // FileUtil.deleteDirectory then removes.
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + fileName;
        File file = new File(filePath);
        FileUtil.deleteDirectory(file);
    }

    /**
     * 自动登录 主动获取token
     */
    private void initUpdateToken() {
        HashMap<String, String> map = new HashMap<>();
        // The reply is handled by the auto-login branch of onSuccess, which stores the new login
        // through bindUpDateData. No loading dialog is shown, so that branch dismisses none.
        map.put("did", DeviceOnlyIdUtil.getOnlyID(context));
        OkgoUtil.getInstance().post("http://api.app.example:81/automatic/", map, this);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Dispatch compares the exact URL string used in loginOut, initUpdateToken and
        // submitPhoto, so those strings must stay identical. A reply for any other URL is ignored.
        switch (httpUrl) {
            case "http://api.app.example:81/logout/":
                loadingDialog.dismiss();
                if (BaseUtil.isSuccess(response.body())) {
                    getDecrypt(response.body());
                    // Order on success: drop the stored token, open the login screen, stop
                    // TimerService, post event 16, then finish this screen and close the dialog.
                    SharedPreferencesUtil.remove(context, "User_Token");
                    startActivity(new Intent(context, LoginNewActivity.class));
                    stopService(new Intent(context, TimerService.class));
                    //发送退出登录事件
                    EventBus.getDefault().post(new MyEvent(16));
                    finish();
                    comfirmDialog2.dismiss();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://api.app.example:81/automatic/":
                // On failure only the server message is shown; the preferences keep whatever
                // removeAll left.
                if (BaseUtil.isSuccess(response.body())) {
                    String msInfo = getDecrypt((response.body()));
                    LogUtil.getInstense().e("获取自动登录成功");
                    RegisterBean registerBean = GsonUtil.GsonToBean(msInfo, RegisterBean.class);
                    bindUpDateData(registerBean);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://api.app.example:81/us/edit_avatar/":
                // Dismisses the loading dialog that onActivityResult shows after starting the
                // upload.
                loadingDialog.dismiss();
                if (BaseUtil.isSuccess(response.body())) {
                    String msInfo = getDecrypt((response.body()));
                    Logger.t("上传头像").e("上传成功");
                    RegisterBean registerBean = GsonUtil.GsonToBean(msInfo, RegisterBean.class);
                    bindData(registerBean);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    /**
     * 提交头像 和 更新登录信息基本一样
     *
     * @param registerBean
     */
    private void bindData(RegisterBean registerBean) {
        //将信息保存 单例模式
        LoginManager.getInstance().savaLoginData(registerBean);
        // Stores only token, nickname, avatar and phone, then redraws the icon at once from the
        // stored avatar. Id, expiry and rank stay unchanged.
        SharedPreferencesUtil.putString(context, "User_Token", registerBean.getToken());
        SharedPreferencesUtil.putString(context, "User_Nikename", registerBean.getNickname());
        SharedPreferencesUtil.putString(context, "User_avatar", "" + registerBean.getAvatar());
        SharedPreferencesUtil.putString(context, "User_Phone", registerBean.getPhone());
        MyBitmapUtil.display(userIcon, ShortKeyUtil.getUrl(SharedPreferencesUtil.getString(context, "User_avatar", "")));
    }

    /**
     * 绑定自动登录信息
     *
     * @param registerBean
     */
    private void bindUpDateData(RegisterBean registerBean) {
        //将信息保存 单例模式
        LoginManager.getInstance().savaLoginData(registerBean);
        // Stores more fields than bindData (id, expiry, rank) and redraws no views. The avatar is
        // stored without the "" + prefix, so a null avatar is passed to putString as null.
        SharedPreferencesUtil.putString(context, "User_Token", registerBean.getToken());
        SharedPreferencesUtil.putString(context, "U_ID", "" + registerBean.getId());
        SharedPreferencesUtil.putString(context, "User_expires_date", "" + registerBean.getExpires_date());
        SharedPreferencesUtil.putInt(context, "User_level", registerBean.getRank());
        SharedPreferencesUtil.putString(context, "User_Nikename", registerBean.getNickname());
        SharedPreferencesUtil.putString(context, "User_Phone", registerBean.getPhone());
        SharedPreferencesUtil.putString(context, "User_avatar", registerBean.getAvatar());
    }

    /**
     * 获取版本名
     *
     * @param context 上下文
     * @return 返回版本名
     */
    public static String packageVersionName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        // Returned unchanged only if the package lookup throws NameNotFoundException.
        String versionName = "1.0.1";
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 设置头像对话框
     */
    private void showHeadDialog() {
        // Three items: the camera needs write access because it saves tempFile on external
        // storage, and the gallery needs read access. When access is missing, permission is
        // requested with code 104 or 103, and that tap does not open the camera or gallery.
        new ActionSheetDialog(this).builder()
                .setTitle("设置头像")
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {

                            @Override
                            public void onDialogItemClick(int which) {
                                //权限检查
                                int permissionStatus = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                if (permissionStatus != PackageManager.PERMISSION_GRANTED) {
                                    //提示用户去开启应用内存读写权限
                                    ActivityCompat.requestPermissions(context,
                                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                            104);
                                } else {
                                    //打开相机
                                    gotoCamera();
                                }
                            }
                        })
                .addSheetItem("选择照片", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {

                            @Override
                            public void onDialogItemClick(int which) {
                                //权限检查
                                int permissionStatus = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
                                if (permissionStatus != PackageManager.PERMISSION_GRANTED) {
                                    //提示用户去开启应用内存读写权限
                                    ActivityCompat.requestPermissions(context,
                                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                            103);
                                } else {
                                    //打开图库
                                    gotoPhoto();
                                }
                            }
                        }).addSheetItem("查看大图", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onDialogItemClick(int which) {
                        Intent intent = new Intent(context, BigImageActivity.class);
                        startActivity(intent);
                    }
                }).show();
    }

    /**
     * 打开相机
     */
    private void gotoCamera() {
        LogUtil.getInstense().e("*****************打开相机********************");
        //创建图片路径
        tempFile = new File(FileUtil.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/"), System.currentTimeMillis() + ".jpg");
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            cameraIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(context, "com.miteren.koudai.fileProvider", tempFile);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(cameraIntent, 100);
    }

    /**
     * 打开图库
     */
    private void gotoPhoto() {
        LogUtil.getInstense().e("*****************打开图库********************");
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Wrapping the picker in a chooser lets the user pick the gallery app. The reply returns
        // as request 101 with the image URI in its data.
        startActivityForResult(Intent.createChooser(intent, "请选择图片"), 101);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Any non-OK result (for example a cancelled camera, picker or crop) is dropped without a
        // message.
        Uri uri;
        switch (requestCode) {
            case 100:
                if (resultCode == RESULT_OK) {
                    // Rebuilt from tempFile because the camera writes to EXTRA_OUTPUT. If tempFile
                    // were null here, Uri.fromFile would throw.
                    uri = Uri.fromFile(tempFile);
                    gotoClipActivity(uri);
                }
                break;
            case 101:
                if (resultCode == RESULT_OK) {
                    // Gallery picks return the image URI as intent data; a null URI is stopped by
                    // the guard in gotoClipActivity.
                    uri = intent.getData();
                    gotoClipActivity(uri);
                }
                break;
            case 102:
                if (resultCode == RESULT_OK) {
                    uri = intent.getData();
                    if (uri == null) {
                        return;
                    }
                    // The crop screen returns a URI that is resolved to a file path, because
                    // uploadFiles takes a File.
                    String cropImagePath = FileUtil.getRealFilePathFromUri(getApplicationContext(), uri);
                    File file = new File(cropImagePath);
                    BitmapFactory.decodeFile(cropImagePath);
                    submitPhoto(file);
                    // Shown after the upload has started; the edit-avatar branch of onSuccess
                    // dismisses it.
                    initLoading();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 打开截图界面
     *
     * @param uri
     */
    public void gotoClipActivity(Uri uri) {
        // Stops the chain when no image URI came back, so the crop screen never starts empty.
        if (uri == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, ClipImageActivity.class);
        intent.setData(uri);
        // Its result returns as request 102, the last step before upload.
        startActivityForResult(intent, 102);
    }

    /**
     * 提交头像
     *
     * @param file
     */
    private void submitPhoto(File file) {
        // The server reply arrives in the edit-avatar branch of onSuccess, which saves the
        // returned user data through bindData.
        OkgoUtil.getInstance().uploadFiles("http://api.app.example:81/us/edit_avatar/", file, this);
    }
}
