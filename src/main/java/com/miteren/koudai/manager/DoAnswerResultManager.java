/*
 * Shares a DoAnswerResultBean across the app through a singleton that is created on the first
 * getInstance call. The bean is held only in memory: savaDoAnswerResultData overwrites it, and
 * getDoAnswerResultData returns the last saved reference or null when none has been saved.
 */
package com.miteren.koudai.manager;

import android.content.Context;

import com.miteren.koudai.Bean.DoAnswerResultBean;
import com.miteren.koudai.MyApplication;

public class DoAnswerResultManager {
    private static DoAnswerResultManager doAnswerResultManager = null;
    private static final Object doAnswerResultLock = new Object();
    private Context context = MyApplication.getContext().getApplicationContext();
    DoAnswerResultBean doAnswerResultBean;

    public static DoAnswerResultManager getInstance() {
        synchronized (doAnswerResultLock) {
            if (doAnswerResultManager == null) {
                doAnswerResultManager = new DoAnswerResultManager();
            }
        }
        return doAnswerResultManager;
    }


    public void savaDoAnswerResultData(DoAnswerResultBean doAnswerResultBean) {
        this.doAnswerResultBean = doAnswerResultBean;
    }

    public DoAnswerResultBean getDoAnswerResultData() {
        return doAnswerResultBean;
    }
}
