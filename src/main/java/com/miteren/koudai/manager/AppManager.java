/*
 * Keeps every Activity registered through addActivity in one static stack so they can all be
 * finished together. getAppManager lazily creates the single instance, and addActivity creates the
 * stack on first use. finishAllActivity, or AppExit which calls it, finishes the live entries and
 * then empties the stack.
 */
package com.miteren.koudai.manager;

import android.app.Activity;
import android.content.Context;

import java.util.Iterator;
import java.util.Stack;

/**
 * Activity 栈管理：打开的 Activity 入栈，退出应用时全部关闭
 */
public class AppManager {

    private static Stack<Activity> activityStack;
    private static AppManager instance;

    private AppManager() {
    }

    /**
     * 单一实例
     */
    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 添加 Activity 到栈
     */
    public void addActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        // Prunes null, finishing and destroyed entries before pushing. It removes them through the
        // iterator so the loop does not throw ConcurrentModificationException.
        Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            Activity existing = iterator.next();
            if (existing == null || existing.isFinishing() || existing.isDestroyed()) {
                iterator.remove();
            }
        }
        activityStack.add(activity);
    }

    /**
     * 结束所有 Activity
     */
    public void finishAllActivity() {
        if (activityStack == null) {
            return;
        }
        for (Activity activity : activityStack) {
            // Entries already finishing are skipped, including a second copy of an activity that
            // was just finished.
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }

    /**
     * 退出应用：关闭所有 Activity
     */
    public void AppExit(Context context) {
        finishAllActivity();
    }
}
