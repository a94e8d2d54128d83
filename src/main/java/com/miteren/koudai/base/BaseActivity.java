/*
 * Supplies the shared lifecycle and helpers for the app's screens. onCreate inflates the subclass
 * layout, binds views and registers the activity with AppManager, then calls initView before
 * initData, so subclasses can use bound views and read intent extras before loading anything. The
 * helpers cover the status bar, a loading dialog that closes itself after five seconds, decrypting
 * server responses, hiding the soft keyboard on outside taps, and posting runnables through a
 * handler whose queue is cleared in onDestroy. Screens are sized by height against a 667 dp
 * design, and the font configuration is reset to defaults whenever resources are read.
 */
package com.miteren.koudai.base;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.transition.Fade;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.miteren.koudai.Bean.BaseBean;
import com.miteren.koudai.R;
import com.miteren.koudai.manager.AppManager;
import com.miteren.koudai.utils.AesUtils;
import com.miteren.koudai.utils.DeviceOnlyIdUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.widget.LoadingDialog;

import java.lang.ref.WeakReference;

import me.jessyan.autosize.internal.CustomAdapt;

public abstract class BaseActivity extends AppCompatActivity implements CustomAdapt {
    /**
     * Slide transition time, in milliseconds
     */
    private static final int SLIDE_TRANSITION_TIME = 1000;

    /**
     * Holds the last response envelope parsed by getDecrypt and is overwritten on every call.
     */
    private BaseBean baseBean;

    public LoadingDialog loadingDialog;
    /**
     * Auto-dismiss timer for the dialog from initLoading. It is cancelled before a new dialog is
     * built and again in onDestroy.
     */
    private CountDownTimer loadingTimer;
    private MyHandler mHandler = new MyHandler(this, Looper.getMainLooper());
    public Activity context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Runs before setContentView, so subclasses can act on the saved state before any view
        // exists.
        init(savedInstanceState);
        setContentView(setLayoutResourceID());
        // Binding has to follow setContentView; otherwise the @BindView fields stay unresolved and
        // initView would see null views.
        ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        initView();
        initData();
    }

    protected void init(Bundle savedInstanceState) {
    }

    protected abstract int setLayoutResourceID();

    public abstract void initView();

    public abstract void initData();


    public void setUpBarColor(int titleBar, int color) {
        initImmersionBar(titleBar, color);
    }

    /**
     * This form always uses white, which also selects dark status bar text in initImmersionBar.
     */
    public void setUpBarColor(int titleBar) {
        initImmersionBar(titleBar, R.color.white);
    }

    /**
     * 初始化沉浸式状态栏
     */
    protected void initImmersionBar(int titleBar, int color) {
        //设置共同沉浸式样式
        if (color == R.color.white) {
            // A white bar gets dark status bar text so the icons stay readable; any other colour
            // keeps the library's light text.
            ImmersionBar.with(this)
                    .titleBar(titleBar)
                    .statusBarColor(color)     //状态栏颜色，不写默认透明色
                    .navigationBarColor(R.color.white)
                    .keyboardEnable(true)
                    .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                    .init();
        } else {
            ImmersionBar.with(this)
                    .titleBar(titleBar)
                    .statusBarColor(color)     //状态栏颜色，不写默认透明色
                    .navigationBarColor(R.color.white)
                    .keyboardEnable(true)
                    .init();
        }
    }


    protected void setupWindowAnimation() {
        // Window enter and exit transitions exist only from API 21, so older devices keep the
        // default animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mFadeTransition = new Fade();
            mFadeTransition.setDuration(SLIDE_TRANSITION_TIME);
            getWindow().setEnterTransition(mFadeTransition);
            getWindow().setExitTransition(mFadeTransition);
        }
    }

    public Fade mFadeTransition;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops runnables still queued by updateUI so none of them run against a destroyed
        // activity.
        mHandler.removeCallbacksAndMessages(null);
        if (loadingTimer != null) {
            loadingTimer.cancel();
            loadingTimer = null;
        }
    }

    public void gotoActivity(Class<? extends Activity> clazz) {
        gotoActivity(clazz, false);
    }

    /**
     * When finish is true, the current screen closes after the new one starts, so pressing back
     * does not return to it.
     */
    public void gotoActivity(Class<? extends Activity> clazz, boolean finish) {
        Intent intent = new Intent(this, clazz);
        startActivity(intent);
        if (finish) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the soft keyboard on leaving, using the focused view's window token. Nothing
        // happens when no view has focus.
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }

    }

    public void showDataErrToast() {
        // Shows a generic load-failure message and closes the screen.
        showToast("获取数据失败,请稍候重试");
        finish();
    }

    public String getDeviceID(){
       return DeviceOnlyIdUtil.getOnlyID(context);
    }

    protected void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }


    /**
     * Builds and shows a new dialog on each call. It does not touch any earlier dialog and starts
     * no auto-dismiss timer.
     */
    public void initLoading2() {
        loadingDialog = new LoadingDialog.Builder(this)
                .canceledOnTouchOutside(false)
                .msg("加载中...")
                .width(80)
                .height(80)
                .background(R.drawable.shape_corner_10_ffffff)
                .gifImage(R.mipmap.loading_gif)
                .build();
        loadingDialog.show();
    }

    public void initLoading() {
        // The previous timer and dialog are cleared first, so only one loading dialog is on screen
        // and an old timer cannot dismiss the new one.
        if (loadingTimer != null) {
            loadingTimer.cancel();
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = new LoadingDialog.Builder(this)
                .canceledOnTouchOutside(false)
                .msg("加载中...")
                .width(80)
                .height(80)
                .background(R.drawable.shape_corner_10_ffffff)
                .gifImage(R.mipmap.loading_gif)
                .build();
        loadingDialog.show();

        // Counts 5000 ms in 1000 ms ticks. The ticks do nothing, and onFinish dismisses the
        // dialog, so loading blocks the screen for at most five seconds unless it is dismissed
        // sooner.
        loadingTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                loadingDialog.dismiss();
                cancel();
            }
        }.start();
    }

    /**
     * Parses the JSON envelope into BaseBean, takes its data string and AES-decrypts it. If
     * parsing or decrypting throws, the raw input is returned unchanged.
     */
    protected String getDecrypt(String qstString) {
        try {
            baseBean = GsonUtil.GsonToBean(qstString, BaseBean.class);
            String decryptString = baseBean.getData();
            return AesUtils.decrypt(decryptString);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return qstString;
    }

    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * rectangle in the window, or exactly on an edge. Example: a field at (20, 100) sized 200 by
     * 50 spans x 20 to 220 and y 100 to 150; a tap at (230, 120) fails x < 220, so the method
     * returns true.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the start of a gesture is checked. The event is always passed on to super, so the
        // touched view still receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm == null) {
                    return super.dispatchTouchEvent(ev);
                }
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 667;
    }


    /**
     * Holds the activity through a weak reference so queued messages do not keep it alive.
     * handleMessage only clears the queue once the activity has been collected. Runnables sent
     * through updateUI run directly and never reach handleMessage.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<BaseActivity> mActivity;

        MyHandler(BaseActivity activity, Looper mainLooper) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            BaseActivity activity = mActivity.get();
            if (activity == null) {
                removeCallbacksAndMessages(null);
            }
        }
    }

    /**
     * Queues the runnable on mHandler. Any still pending are removed in onDestroy.
     */
    public void updateUI(Runnable runnable) {
        mHandler.post(runnable);
    }

    public void updateUI(Runnable runnable, long delayMillis) {
        mHandler.postDelayed(runnable, delayMillis);
    }

    @Override
    public Resources getResources() {
        // Each read resets the configuration to defaults, including a font scale of 1, so text
        // size does not follow the system setting.
        Resources res = super.getResources();
        Configuration newConfig = new Configuration();
        newConfig.setToDefaults();//重置新的设置
        res.updateConfiguration(newConfig, res.getDisplayMetrics());
        return res;
    }
}
