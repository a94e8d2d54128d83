/*
 * Hosts the main screen: a bottom bar of radio buttons that switches between the fragments held in
 * mFragments, plus a floating ball view. onCreate registers with EventBus and asks for
 * permissions. It requests server config and, only when none is cached, a temporary storage
 * authorization, then requests update info after 500 ms. Successful responses arrive in onSuccess,
 * which routes them by request URL, decrypts the payload, and either stores it or shows the update
 * popup. Tab switching hides the current fragment and shows or adds the target, with mIndex
 * recording which one is visible.
 */
package com.miteren.koudai.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.AuthorizationBean;
import com.miteren.koudai.Bean.BaseBean;
import com.miteren.koudai.Bean.UpdateBean;
import com.miteren.koudai.R;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.excellentcoursesmodel.ExcellentCoursesFragment;
import com.miteren.koudai.fragment.ClickReadFragment;
import com.miteren.koudai.fragment.HomeFragment;
import com.miteren.koudai.fragment.MineFragment;
import com.miteren.koudai.fragment.ParentsCenterFragment;
import com.miteren.koudai.manager.AppManager;
import com.miteren.koudai.service.TimerService;
import com.miteren.koudai.student.fragment.ClassFragment;
import com.miteren.koudai.utils.ACache;
import com.miteren.koudai.utils.AesUtils;
import com.miteren.koudai.utils.AnimUtil;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.ExitApputil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.LogUtil;
import com.miteren.koudai.utils.MyEvent;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.PermissionUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.StringUtils;
import com.miteren.koudai.utils.ToastUtil;
import com.miteren.koudai.widget.ProtectEyesDialog;
import com.miteren.koudai.widget.UploadingDialog;
import com.miteren.koudai.widget.pops.CustomPopWindow;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class TabActivity extends AppCompatActivity implements PostCallBack, CustomAdapt {

    private static final String TAG = TabActivity.class.getSimpleName();
    /**
     * Tab fragments in bar order. Its length is 6 when the click-read tab is enabled and 5
     * otherwise, so the same button maps to different indices depending on isShowClickFragment.
     */
    private Fragment[] mFragments;
    FrameLayout content;
    RadioGroup rgTools;
    ImageView qiu;
    /**
     * Position in mFragments of the fragment currently shown. It starts at 0 because initFragment
     * adds the home fragment by hand.
     */
    private int mIndex = 0;
    LayoutInflater inflater;
    RadioButton rbExercise, rbClickRead, rbParentsCenter, rbClass, rbCourses, rbMine;
    private BaseBean baseBean;
    private UpdateBean mUpdateBean;
    LinearLayout mroot;
    /**
     * Click-read switch. initFragment forces it to false, and both the fragment array layout and
     * the index mapping in onViewClicked depend on it.
     */
    private boolean isShowClickFragment;
    private int mYesterdayTime;
    private String mTodayDate, mYesterdayDate;
    private ClickReadFragment clickReadFragment;
    private ParentsCenterFragment parentsCenterFragment;
    private ClassFragment myClassFragment;
    private MineFragment mineFragment;
    private String mLocalDate;
    private UploadingDialog dialog;
    private File file;
    private ExcellentCoursesFragment excellentCoursesFragment;
    private ObjectAnimator animator;

    private View layoutView;
    private WindowManager systemService;

    private boolean isFirst = true;
    private MediaPlayer mediaPlayer;
    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.e("TabActivity----->onCreate");
        /**
         * 注册eventbus
         * */
        EventBus.getDefault().register(this);

        if (!this.isTaskRoot()) {
            if (!isFirst) {
                finish();
                return;
            }
            isFirst = false;
        }
        setContentView(R.layout.activity_tab);
        ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        /*
         * 获取临时授权--------------------------------
         * */
        String userAccessKeyIdCache = ACache.get(this).getAsString("Static_AccessKeyId");
        // The authorization is cached with an expiry, so a null here means it was never fetched or
        // has expired, and it is requested again.
        if (userAccessKeyIdCache == null) {
            initAuthorization();
        }
        initPermission();
        getConfig();
        initFragment();
        initQiu();
        // On API 26 and above a service started from the app must be started as a foreground
        // service, so startForegroundService is used there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(new Intent(this, TimerService.class));
        } else {
            startService(new Intent(this, TimerService.class));
        }
        // The update check is deferred by 500 ms on mHandler. onDestroy clears mHandler, so a
        // destroyed activity never receives the pending request.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getUpdataInfo();
            }
        }, 500);
    }


    @Override
    protected void onStart() {
        super.onStart();
        Logger.e("TabActivity----->onStart");
    }

    /**
     * 获取配置信息
     */
    private void getConfig() {
        OkgoUtil.getInstance().postEmpty("http://api.edu-service.example:81/get_config/", this);
    }


    /**
     * 获取更新信息
     */
    private void getUpdataInfo() {
        OkgoUtil.getInstance().post("http://api.edu-service.example:81/version_verification/", this);
    }

    /**
     * Sends the stored seconds count and its date. Its success branch in onSuccess records
     * mTodayDate under "save_local_time".
     */
    private void postUseTime() {
        HashMap<String, String> mhashMap = new HashMap<>();
        mhashMap.put("second", "" + mYesterdayTime);
        mhashMap.put("use_time", "" + mYesterdayDate);
        OkgoUtil.getInstance().post("http://api.edu-service.example:81/post_use_time/", mhashMap, this);
    }

    private void initQiu() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) qiu.getLayoutParams();
        qiu.getWidth();
        // The left margin is in pixels, taken 180 px in from the right edge, and the top margin is
        // half the screen width. For example, a 1080 px wide screen gives left 900 and top 540.
        params.setMargins(getScreenWidth(this) - 180, getScreenWidth(this) / 2, 0, 0);
        qiu.setLayoutParams(params);
    }

    /**
     * 申请权限
     */
    private void initPermission() {
        // Both callbacks are empty, so the grant result is not acted on here.
        PermissionListener listener = new PermissionListener() {
            @Override
            public void permissionGranted(String[] permissions) {
            }

            @Override
            public void permissionDenied(String[] permissions) {
            }
        };
        //调用PermissionsUtil类申请权限
        PermissionsUtil.requestPermission(this, listener, "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.RECORD_AUDIO", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.CAMERA");

        // Overlay permission is not part of the runtime request above. When it is missing, the
        // user is sent to the system settings page for this package.
        if (!PermissionUtil.checkFloatPermission(this)) {
            getOverlayPermission();
        }
    }


    /**
     * 悬浮窗权限
     */
    private void getOverlayPermission() {
        Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, 0);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The upload dialog is dismissed whenever the screen leaves the foreground, so it never
        // stays attached to a paused window.
        if (dialog != null) {
            dialog.dismiss();
        }

    }

    /**
     * 初始化临时授权
     */
    private void initAuthorization() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("uid", SharedPreferencesUtil.getString(this, "U_ID", ""));
        OkgoUtil.getInstance().post("http://api.edu-service.example:81/get_static_sts_authorize/", hashMap, this);
    }


    private void initFragment() {
        /**
         * 点读开关，默认不开启
         * */
        isShowClickFragment = false;
        if (isShowClickFragment) {
            rbClickRead.setVisibility(View.VISIBLE);
        } else {
            rbClickRead.setVisibility(View.GONE);
        }
        /**
         * 家长中心暂时不显示
         * */
        rbParentsCenter.setVisibility(View.GONE);

        //班级暂不显示
        rbClass.setVisibility(View.GONE);
        // The parents-center and class fragments are created and placed in the array even though
        // their buttons are hidden, which keeps the later indices fixed.
        HomeFragment homeFragment = new HomeFragment();
        clickReadFragment = new ClickReadFragment();
        parentsCenterFragment = new ParentsCenterFragment();
        myClassFragment = new ClassFragment();
        excellentCoursesFragment = new ExcellentCoursesFragment();
        mineFragment = new MineFragment();
        if (isShowClickFragment) {
            mFragments = new Fragment[]{homeFragment, clickReadFragment, parentsCenterFragment, myClassFragment, excellentCoursesFragment, mineFragment};
        } else {
            mFragments = new Fragment[]{homeFragment, parentsCenterFragment, myClassFragment, excellentCoursesFragment, mineFragment};
        }

        // The home fragment is added directly because setIndexSelected(0) would return at once,
        // since mIndex already equals 0.
        getSupportFragmentManager().beginTransaction().add(R.id.content, homeFragment).commit();
        setIndexSelected(0);
    }


    /**
     * 按键音
     *
     * @param name
     */
    private void playAsset(String name) {
        LogUtil.getInstense().e("=====播放：" + name);
        try {
            AssetFileDescriptor fileDescriptor = getAssets().openFd(name);
            // Any earlier click sound is stopped and released before a new player is created, so
            // only one MediaPlayer is held at a time.
            stopPlay();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.reset();
            // The asset descriptor can point inside the APK file, so the start offset and length
            // are passed along rather than the bare descriptor. Assets stored compressed make
            // openFd throw IOException, and the catch then leaves the sound silent.
            mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            fileDescriptor.close();
            // Preparation runs asynchronously so the tap isn't blocked, and playback starts in
            // onPrepared.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止播放
     */
    private void stopPlay() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            // The field is cleared so that a second call, for example from onDestroy after
            // playAsset, does nothing.
            mediaPlayer = null;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Logger.e("TabActivity----->onRestart");


    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The extra defaults to -1 when absent, which leaves the current tab untouched. Any other
        // value must be a valid index into mFragments.
        int mHomeIndex = intent.getIntExtra("HOME_INDEX", -1);
        if (mHomeIndex != -1) {
            setIndexSelected(mHomeIndex);
            rbExercise.setChecked(true);
        }
    }

    /**
     * A repeat tap on the visible tab does nothing. Otherwise one transaction hides the current
     * fragment and then adds the target on first use or just shows it after that, so fragments
     * keep their state across switches. The index must be within mFragments bounds.
     */
    private void setIndexSelected(int index) {
        if (mIndex == index) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();

        FragmentTransaction ft = fm.beginTransaction();
        ft.hide(mFragments[mIndex]);// 隐藏当前的fragment
        if (!mFragments[index].isAdded()) {
            ft.add(R.id.content, mFragments[index]).show(mFragments[index]);
        } else {
            ft.show(mFragments[index]);
        }
        ft.commit();
        // 再次赋值
        mIndex = index;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rbExercise:
                AnimUtil.startAnim(rbExercise);
                playAsset("word_keyboardclick.mp3");
                setIndexSelected(0);
                break;
            case R.id.rbClickRead:
                AnimUtil.startAnim(rbClickRead);
                playAsset("word_keyboardclick.mp3");
                // With click-read disabled this button only animates and plays the sound, because
                // there is no fragment slot for it.
                if (isShowClickFragment) {
                    setIndexSelected(1);
                }
                break;
            case R.id.rbParentsCenter:
                AnimUtil.startAnim(rbParentsCenter);
                playAsset("word_keyboardclick.mp3");
                if (isShowClickFragment) {
                    setIndexSelected(2);
                } else {
                    // Without the click-read slot every later tab shifts down by one. For example,
                    // parents center is index 1 here and index 2 when click-read is enabled.
                    setIndexSelected(1);
                }
                break;
            case R.id.rbClass:
                AnimUtil.startAnim(rbClass);
                playAsset("word_keyboardclick.mp3");
                if (isShowClickFragment) {
                    setIndexSelected(3);
                } else {
                    setIndexSelected(2);
                }
                break;
            //课程
            case R.id.rbCourses:
                AnimUtil.startAnim(rbCourses);
                playAsset("word_keyboardclick.mp3");
                if (isShowClickFragment) {
                    setIndexSelected(4);
                } else {
                    setIndexSelected(3);
                }
                break;
            case R.id.rbMine:
                AnimUtil.startAnim(rbMine);
                playAsset("word_keyboardclick.mp3");
                if (isShowClickFragment) {
                    setIndexSelected(5);
                } else {
                    // Mine is the last slot: index 4 in the 5-entry array and index 5 in the
                    // 6-entry one.
                    setIndexSelected(4);
                }
                break;
            case R.id.qiu:
                ToastUtil.showTextToast("泡泡oO");
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed here and handed to ExitApputil, so the default back handling never
            // finishes this activity directly.
            ExitApputil.Exit(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 数据流
     *
     * @param qstString
     * @return
     */
    protected String getDecrypt(String qstString) {
        try {
            String decrypt;
            baseBean = GsonUtil.GsonToBean(qstString, BaseBean.class);
            decrypt = baseBean.getData();
            return AesUtils.decrypt(decrypt);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onSuccess(Response<String> response, String url) {
        // The request URL is mapped to a type code first. An unknown URL leaves type at -1, and
        // the second switch ignores it.
        int type = -1;
        switch (url) {
            case "http://api.edu-service.example:81/get_config/":
                type = 0;
                break;
            case "http://api.edu-service.example:81/version_verification/":
                type = 1;
                break;
            case "http://api.edu-service.example:81/post_use_time/":
                type = 2;
                break;
            case "http://api.edu-service.example:81/get_static_sts_authorize/":
                type = 3;
                break;
        }
        switch (type) {
            case 0:
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    if (decrypt == null) {
                        break;
                    }
                    Logger.t("配置信息:").e(decrypt);
                    // The decrypted config is kept in shared preferences under "configJson" for
                    // other screens to read.
                    SharedPreferencesUtil.putString(this, "configJson", decrypt);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case 1:
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    if (decrypt == null) {
                        break;
                    }
                    mUpdateBean = GsonUtil.GsonToBean(decrypt, UpdateBean.class);
                    Logger.e("版本更新信息" + decrypt);
                    checkUpdate();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case 2:
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    // Unlike the other cases there is no null check, so the date is saved even
                    // when decryption fails.
                    Logger.e("已经保存前一天的学习时长" + decrypt);
                    SharedPreferencesUtil.putString(getApplicationContext(), "save_local_time", mTodayDate);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case 3:
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    if (decrypt == null) {
                        break;
                    }
                    Logger.t("临时授权").e("已获取");

                    AuthorizationBean authorizationBean = GsonUtil.GsonToBean(decrypt, AuthorizationBean.class);

                    // Both key parts are cached with the expiry the server returns, which is what
                    // makes the null check in onCreate trigger a fresh request after expiry.
                    ACache.get(this).put("Static_AccessKeyId", authorizationBean.getAccessKeyId(), authorizationBean.getSecond());
                    ACache.get(this).put("Static_AccessKeySecret", authorizationBean.getAccessKeySecret(), authorizationBean.getSecond());

                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }


    /**
     * 弹出更新版本
     * 强制更新时不显示关闭按钮
     */
    private void checkUpdate() {
        // An empty version string means there is nothing to offer, so no popup is shown.
        if (StringUtils.isEmpty(mUpdateBean.getVersion())) {
            return;
        }
        if (mUpdateBean.isIs_force()) {
            showUpdatePop(true);
        } else {
            showUpdatePop(false);
        }
    }

    private void showUpdatePop(boolean isforse) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_update, null);
        // The popup ignores outside touches and cannot be dismissed by tapping outside it. This
        // makes the close button the only way out, and that button is hidden for forced updates.
        final CustomPopWindow mUpdatePopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setOutsideTouchable(false)
                .enableOutsideTouchableDissmiss(false)
                .setFocusable(false)
                .setAnimationStyle(R.style.anim_scale_from_center)
                .setView(contentView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.5f)
                .create()
                .showAtLocation(mroot, Gravity.CENTER, 0, 0);
        ImageView ivClose = contentView.findViewById(R.id.iv_close);
        TextView tvContent = contentView.findViewById(R.id.tv_content);
        TextView tvVersion = contentView.findViewById(R.id.tv_version);
        TextView tvUpdate = contentView.findViewById(R.id.tv_update);

        tvContent.setText(mUpdateBean.getContent());

        tvVersion.setText("最新版本号为:" + mUpdateBean.getVersion());

        if (isforse) {
            ivClose.setVisibility(View.GONE);
        } else {
            ivClose.setVisibility(View.VISIBLE);
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mUpdatePopWindow.dissmiss();
                }
            });
        }

        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                // The download URL is opened with a generic VIEW intent, so the system picks a
                // handler such as a browser.
                Uri content_url = Uri.parse(mUpdateBean.getUrl());
                intent.setData(content_url);
                startActivity(intent);
            }
        });
    }

    public int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The width is in pixels, from the default display.
        int width = wm.getDefaultDisplay().getWidth();
        //表示 获取屏幕宽度
        return width;
    }

    public void goClickRead() {
        // These helpers click the bar buttons programmatically, so fragments get the same
        // animation, sound and index mapping as a real tap.
        rbClickRead.performClick();
    }

    public void goExcellentCourses() {
        rbCourses.performClick();
    }

    public void goParentCenter() {
        rbParentsCenter.performClick();
    }

    public void goMine() {
        rbMine.performClick();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyEvent event) {
        // Event type 16 closes this screen. Type 28 shows the eye-protection dialog only when
        // overlay permission has been granted.
        if (event.getType() == 16) {
            finish();
        }
        if (event.getType() == 28) {
            if (PermissionUtil.checkFloatPermission(this)) {
                showProtectEyesPop();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopPlay();
        // Removes the delayed update-check runnable if it has not run yet.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(TabActivity.this);
    }


    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 667f;
    }


    /**
     * 护眼模式，点开关时弹出
     */
    public void showProtectEyesPop() {
        ProtectEyesDialog instance = ProtectEyesDialog.getInstance();
        // The dialog is a shared instance, so it is shown only if it is not already visible, which
        // prevents stacking.
        if (!instance.isShowing()) {
            instance.show();
        }
    }


    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        /*字体大小不随系统设置改变而改变*/
        Configuration newConfig = new Configuration();
        newConfig.setToDefaults();//设置默认
        // The configuration is reset to defaults on every call, so the system font-scale setting
        // never enlarges text in this screen.
        res.updateConfiguration(newConfig, res.getDisplayMetrics());
        return res;
    }


}
