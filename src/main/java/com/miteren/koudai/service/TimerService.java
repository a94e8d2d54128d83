/*
 * 使用时长计时：TabActivity 打开后运行，退出登录时停止。每秒给今天（"年-月-日" 为键）的秒数加一，
 * 家长中心的七天学习时长图读的就是这些键。启动时如果前一天的时长还没上报（save_local_time 不是今天），
 * 先把前一天的秒数报给后台，成功后记下今天。
 */
package com.miteren.koudai.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import com.lzy.okgo.model.Response;
import com.miteren.koudai.R;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.TimeUtils;

import java.util.HashMap;

public class TimerService extends Service implements PostCallBack {

    private static final String CHANNEL_ID = "timer_service";
    /**
     * Created with no Looper, so it binds to the thread that builds the service. The tick
     * therefore runs on that thread and does its preference reads and writes there.
     */
    private Handler mHandler = new Handler();
    /**
     * Set in postUseTime and written back in onSuccess. Because the stored value is used rather
     * than a fresh date, a reply that arrives after midnight still records the day the upload was
     * made for.
     */
    private String mTodayDate;

    private Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // The key is worked out again on every tick. After midnight, counting moves to the new
            // day's key with no restart, and the earlier day's total stays as it was.
            String today = TimeUtils.getYearMonthDayTime();
            int second = SharedPreferencesUtil.getInt(TimerService.this, today, 0);
            SharedPreferencesUtil.putInt(TimerService.this, today, second + 1);
            // The task re-posts itself, so it runs about once a second until onDestroy removes it.
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // The channel and the foreground notification are set up only on API 26 and above. On
        // older versions the service runs as an ordinary started service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "学习计时", NotificationManager.IMPORTANCE_MIN));
            Notification notification = new Notification.Builder(this, CHANNEL_ID)
                    .setSmallIcon(R.mipmap.logo)
                    .setContentTitle(getString(R.string.app_name))
                    .build();
            startForeground(1, notification);
        }
        // The upload check runs once per creation, before the first tick is scheduled.
        postUseTime();
        mHandler.postDelayed(mTick, 1000);
    }

    /**
     * 上报前一天的学习时长
     */
    private void postUseTime() {
        mTodayDate = TimeUtils.getYearMonthDayTime();
        // If the stored day already equals today, the previous day has been reported, so the
        // method returns without sending a request.
        if (mTodayDate.equals(SharedPreferencesUtil.getString(this, "save_local_time", ""))) {
            return;
        }
        String yesterday = TimeUtils.timeAddSubtract2(mTodayDate, -1);
        HashMap<String, String> map = new HashMap<>();
        // A day with no saved key reads as 0, so it is reported as 0 seconds. The count is sent as
        // a string.
        map.put("second", "" + SharedPreferencesUtil.getInt(this, yesterday, 0));
        map.put("use_time", yesterday);
        OkgoUtil.getInstance().post("http://api.edu-service.example:81/post_use_time/", map, this);
    }

    @Override
    public void onSuccess(Response<String> response, String url) {
        // Today is marked only when the body reports success. A failed or rejected call leaves the
        // mark as it was, so the next creation sends the report again.
        if (BaseUtil.isSuccess(response.body())) {
            SharedPreferencesUtil.putString(this, "save_local_time", mTodayDate);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacks(mTick);
        super.onDestroy();
    }
}
