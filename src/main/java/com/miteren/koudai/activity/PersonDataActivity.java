/*
 * Shows the profile screen with the saved avatar, nickname and masked phone number, and offers
 * ways to edit them. An avatar change runs through an action sheet and a permission check to the
 * camera (request 100), writing into tempFile, or to a gallery pick (101). Either image then goes
 * to ClipImageActivity (102), and the cropped file is uploaded. The upload reply updates
 * LoginManager and preferences and redraws the avatar. tempFile is saved in onSaveInstanceState
 * and restored in onCreate, so a camera result still finds its file if the activity is recreated.
 * The grade sheet only relabels tvClass.
 */
package com.miteren.koudai.activity;

import android.Manifest;
import android.content.Intent;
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.RegisterBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.manager.LoginManager;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.FileUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.LogUtil;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.utils.StringUtils;
import com.miteren.koudai.widget.ActionSheetDialog;
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.RoundImageView;

import java.io.File;

public class PersonDataActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, ActionSheetDialog.OnSheetItemClickListener, PostCallBack {

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.re_change_head)
    RelativeLayout reChangeHead;
    @BindView(R.id.re_change_nickname)
    RelativeLayout reChangeNickname;
    @BindView(R.id.re_change_shool)
    RelativeLayout reChangeShool;
    @BindView(R.id.re_change_class)
    RelativeLayout reChangeClass;
    @BindView(R.id.re_change_phonenumber)
    RelativeLayout reChangePhonenumber;
    @BindView(R.id.re_change_psd)
    RelativeLayout reChangePsd;
    @BindView(R.id.user_icon)
    RoundImageView userIcon;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_phonenumber)
    TextView tvPhonenumber;
    @BindView(R.id.tv_psd)
    TextView tvPsd;
    @BindView(R.id.tv_shool)
    TextView tvShool;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.img_right_01)
    ImageView imgright01;
    @BindView(R.id.img_right_02)
    ImageView imgright02;
    @BindView(R.id.img_right_04)
    ImageView imgright04;
    @BindView(R.id.img_right_05)
    ImageView imgright05;
    @BindView(R.id.img_right_06)
    ImageView imgright06;
    /**
     * Output file handed to the camera; onActivityResult reads it back for request 100, so it must
     * be set before that result arrives.
     */
    private File tempFile;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_data_person;
    }

    @Override
    public void initData() {
        // The literal "null" also counts as no avatar, because bindData stores getAvatar()+"",
        // which turns a null avatar into "null".
        if (StringUtils.isEmpty(SharedPreferencesUtil.getString(context, "User_avatar", ""))||
                SharedPreferencesUtil.getString(context, "User_avatar", "").equals("null")) {
            userIcon.setImageDrawable(getResources().getDrawable(R.mipmap.login_logo));
        }else {
            MyBitmapUtil.display(userIcon,ShortKeyUtil.getUrl(SharedPreferencesUtil.getString(context, "User_avatar", "")));
        }
        tvNickname.setText(SharedPreferencesUtil.getString(context, "User_Nikename",""));
        // Masks the middle four of eleven digits: "13812345678" becomes "138****5678". A string
        // with no run of eleven digits is shown unchanged.
        tvPhonenumber.setText(SharedPreferencesUtil.getString(context,"User_Phone","").replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
    }

    /**
     * Re-reads nickname and phone so edits made in NickNameActivity or ChangePswActivity appear on
     * return; the avatar is redrawn only by bindData.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        tvNickname.setText(SharedPreferencesUtil.getString(context, "User_Nikename",""));
        tvPhonenumber.setText(SharedPreferencesUtil.getString(context,"User_Phone","").replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));

    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setUpBarColor(R.id.titleBar);
        titleBar.setLeftClickListener(this);
        // Level 3 hides the phone and password rows.
        if (LoginManager.getInstance().getLevel()==3){
            reChangePhonenumber.setVisibility(View.GONE);
            reChangePsd.setVisibility(View.GONE);
        }
        // Logs only whether a token exists, printing asterisks instead of its value.
        LogUtil.getInstense().e("=================================token="
                + (StringUtils.isEmpty(SharedPreferencesUtil.getString(context,"User_Token","")) ? "" : "******"));
    }

    /**
     * Requests storage write, storage read and camera in one call; both listener methods are
     * empty, so the outcome changes nothing here.
     */
    private void initPermission() {
        String permissionInfo = "android.permission.WRITE_EXTERNAL_STORAGE";
        String readPermissionInfo = "android.permission.READ_EXTERNAL_STORAGE";
        String let_camera = "android.permission.CAMERA";
        PermissionsUtil.requestPermission(context, new PermissionListener() {
            @Override
            public void permissionGranted(String[] permissions) {

            }

            @Override
            public void permissionDenied(String[] permissions) {
            }
        }, permissionInfo, readPermissionInfo, let_camera);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Restores the capture path saved in onSaveInstanceState, so request 100 can still locate
        // the photo after recreation.
        if (savedInstanceState != null && savedInstanceState.getString("tempFile") != null) {
            tempFile = new File(savedInstanceState.getString("tempFile"));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the path only once a capture has created tempFile.
        if (tempFile != null) {
            outState.putString("tempFile", tempFile.getPath());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Codes 104 and 103 are the ones used in showHeadDialog, and each request asks for one
        // permission, so only the first result is checked. A denial does nothing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 104) {
                gotoCamera();
            } else if (requestCode == 103) {
                gotoPhoto();
            }
        }
    }


    @OnClick({R.id.re_change_head, R.id.re_change_nickname, R.id.re_change_shool, R.id.re_change_class, R.id.re_change_psd})
    public void onViewClicked(View view) {
        // Stays null for the dialog rows and for the school row, so only the nickname and password
        // rows start an activity.
        Intent mIntent = null;
        switch (view.getId()) {
            case R.id.re_change_head:
                showHeadDialog();
                break;
            case R.id.re_change_nickname:
                mIntent = new Intent(context, NickNameActivity.class);
                break;
            case R.id.re_change_shool:
                break;
            case R.id.re_change_class:
                showCLassDialog();
                break;
            case R.id.re_change_psd:
                mIntent = new Intent(context, ChangePswActivity.class);
                break;
        }
        if (mIntent != null) {
            startActivity(mIntent);
        }
    }

    /**
     * The camera item checks write-storage permission (code 104) and the gallery item checks
     * read-storage permission (code 103). Each opens directly when the permission is granted;
     * otherwise onRequestPermissionsResult resumes it. The third item opens BigImageActivity with
     * no extras.
     */
    private void showHeadDialog() {
        new ActionSheetDialog(this).builder()
                .setTitle("设置头像")
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onDialogItemClick(int which) {
                                if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        !=PackageManager.PERMISSION_GRANTED){
                                    ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 104);
                                }else {
                                    gotoCamera();
                                }
                            }
                        })
                .addSheetItem("选择照片", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onDialogItemClick(int which) {
                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                                !=PackageManager.PERMISSION_GRANTED){
                            ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 103);
                        }else {
                            gotoPhoto();
                        }
                    }
                }).addSheetItem("查看大图", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onDialogItemClick(int which) {
                Intent intent = new Intent(context,BigImageActivity.class);
                startActivity(intent);
            }
        })
                .show();
    }

    private void showCLassDialog() {
        // All six grade items report to this activity's onDialogItemClick.
        new ActionSheetDialog(this).builder()
                .setTitle("设置年级")
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("一年级", ActionSheetDialog.SheetItemColor.Blue, this)
                .addSheetItem("二年级", ActionSheetDialog.SheetItemColor.Blue, this)
                .addSheetItem("三年级", ActionSheetDialog.SheetItemColor.Blue, this)
                .addSheetItem("四年级", ActionSheetDialog.SheetItemColor.Blue, this)
                .addSheetItem("五年级", ActionSheetDialog.SheetItemColor.Blue, this)
                .addSheetItem("六年级", ActionSheetDialog.SheetItemColor.Blue, this)
                .show();
    }

    @Override
    public void onDialogItemClick(int which) {
        // Shows "item" plus the index ActionSheetDialog passes, not the grade name.
        tvClass.setText("item" + which);
    }

    /**
     * 拍照
     */
    private void gotoCamera() {
        LogUtil.getInstense().e("*****************打开相机********************");
        // FileUtil.checkDirPath supplies the image folder under external storage, and the photo
        // name comes from the current time in milliseconds, so each capture gets a new file.
        File file = new File(FileUtil.checkDirPath(Environment
                .getExternalStorageDirectory().getPath() + "/image/"));
            tempFile = new File(file, System.currentTimeMillis() + ".jpg");

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(context, "com.miteren.koudai.fileProvider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        // The camera writes to EXTRA_OUTPUT, and code 100 is handled in onActivityResult.
        startActivityForResult(intent, 100);
    }

    /**
     * 相册选择
     */
    private void gotoPhoto() {
        LogUtil.getInstense().e("*****************打开图库********************");
        // Wraps a pick from external images in a chooser; the result comes back as code 101.
        startActivityForResult(
                Intent.createChooser(new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI), "请选择图片"),
                101);
    }

    /**
     * 回调执行的代码块
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The camera result rebuilds its Uri from tempFile, while the gallery result uses the
        // returned data Uri. Both lead to the crop screen, whose result (102) is resolved to a
        // file path and uploaded. A resultCode other than RESULT_OK ignores the result.
        switch (requestCode) {
            case 100:   //打开相机   拍照
                if (resultCode == RESULT_OK) {
                    Uri uri = Uri.fromFile(tempFile);
                    gotoClipActivity(uri);
                }
                break;
            case 101:  //打开系统相册
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    gotoClipActivity(uri);
                }
                break;
            case 102:  //调用剪裁照片Activity回调
                if (resultCode == RESULT_OK) {
                    Uri data1 = data.getData();//这个是返回的
                    // An empty crop result returns before any upload or loading dialog.
                    if (data1 == null) {
                        return;
                    }
                    final String filename = FileUtil.getRealFilePathFromUri(
                            getApplicationContext(), data1);//获取照片路径
                    File file = new File(filename);
                    BitmapFactory.decodeFile(filename);
                    submitPhoto(file);
                    // The loading dialog opened here is dismissed in onSuccess.
                    initLoading();
                }
                break;
        }
    }

    private void submitPhoto(File bitmap) {
        // Uploads the cropped file with this activity as callback; the reply reaches onSuccess
        // under this URL.
        OkgoUtil.getInstance().uploadFiles("http://api.service.example:81/us/edit_avatar/",bitmap,this);
    }

    /**
     * 打开截图页面
     *
     * @param uri 原始图片的Uri
     */
    public void gotoClipActivity(Uri uri) {
        // A null Uri returns without opening the crop screen.
        if (uri == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, ClipImageActivity.class);
        intent.setData(uri);
        // The source image travels as intent data, and the crop result returns as code 102.
        startActivityForResult(intent, 102);
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Only the avatar-upload URL is handled on success, and its dismiss is not null-checked,
        // so it relies on initLoading having run first. The failure branch checks for null before
        // dismissing, then shows the server message.
        if (BaseUtil.isSuccess(response.body())) {
            switch (httpUrl){
                case "http://api.service.example:81/us/edit_avatar/":
                    loadingDialog.dismiss();
                    String data = getDecrypt(response.body());
                    Logger.t("上传头像").e(data);
                    RegisterBean registerBean = GsonUtil.GsonToBean(data,RegisterBean.class);
                    bindData(registerBean);
                    break;
            }
        } else {
            //失败的解析
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            BaseUtil.loadMsg(response.body());
        }
    }

    private void bindData(RegisterBean registerBean){
        // Saves the whole bean through LoginManager, then mirrors token, nickname, avatar and
        // phone into the preference keys that initData and onRestart read.
        LoginManager.getInstance().savaLoginData(registerBean);
        SharedPreferencesUtil.putString(context,"User_Token",registerBean.getToken());
        SharedPreferencesUtil.putString(context,"User_Nikename",registerBean.getNickname());
        SharedPreferencesUtil.putString(context,"User_avatar",registerBean.getAvatar()+"");
        SharedPreferencesUtil.putString(context,"User_Phone",registerBean.getPhone());
        // Redraws from the value just stored, so a null avatar becomes the "null" string passed
        // through ShortKeyUtil.getUrl.
        MyBitmapUtil.display(userIcon,ShortKeyUtil.getUrl(SharedPreferencesUtil.getString(context, "User_avatar", "")));
    }
}
