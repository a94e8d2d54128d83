/*
 * Holds a list of TopicBean in a process-wide singleton so it can be read elsewhere after being
 * saved. savaErrorQuestionData keeps the caller's list reference without copying, so later changes
 * to that list are visible through getDoAnswerResultData, which returns null before any save.
 */
package com.miteren.koudai.manager;

import android.content.Context;

import com.miteren.koudai.Bean.TopicBean;
import com.miteren.koudai.MyApplication;

import java.util.List;

public class ErrorQuestionManager {
    private static ErrorQuestionManager errorQuestionManager = null;
    private static final Object errorQuestionLock = new Object();
    private Context context = MyApplication.getContext().getApplicationContext();
    List<TopicBean> mDatas;

    public static ErrorQuestionManager getInstance() {
        synchronized (errorQuestionLock) {
            if (errorQuestionManager == null) {
                errorQuestionManager = new ErrorQuestionManager();
            }
        }
        return errorQuestionManager;
    }


    public void savaErrorQuestionData(List<TopicBean> mDatas) {
        this.mDatas = mDatas;
    }

    public List<TopicBean> getDoAnswerResultData() {
        return mDatas;
    }
}
