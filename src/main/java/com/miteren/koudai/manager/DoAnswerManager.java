/*
 * Lets one screen hand a DoAnswerBean to another through a shared, lazily created singleton.
 * savaDoAnswerData overwrites the stored bean and getDoAnswerData returns whatever was saved last,
 * or null if nothing was.
 */
package com.miteren.koudai.manager;

import android.content.Context;

import com.miteren.koudai.Bean.DoAnswerBean;
import com.miteren.koudai.MyApplication;

public class DoAnswerManager {
    private static DoAnswerManager doAnswerManager = null;
    private static final Object doAnswerLock = new Object();
    private Context context = MyApplication.getContext().getApplicationContext();
    DoAnswerBean doAnswerBean;

    public static DoAnswerManager getInstance() {
        // Locking on a static object makes only one instance get created, even when threads race
        // on the first call.
        synchronized (doAnswerLock) {
            if (doAnswerManager == null) {
                doAnswerManager = new DoAnswerManager();
            }
        }
        return doAnswerManager;
    }


    public void savaDoAnswerData(DoAnswerBean doAnswerBean) {
        this.doAnswerBean = doAnswerBean;
    }

    public DoAnswerBean getDoAnswerData() {
        return doAnswerBean;
    }
}
