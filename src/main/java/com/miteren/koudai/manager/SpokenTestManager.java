/*
 * Shares a PrepareReadBean through a singleton created on the first getInstance call.
 * savaSpokenData overwrites the held bean and getSpokenData returns the last saved one, or null if
 * none was saved; nothing persists beyond the running process.
 */
package com.miteren.koudai.manager;

import android.content.Context;

import com.miteren.koudai.Bean.PrepareReadBean;
import com.miteren.koudai.MyApplication;

public class SpokenTestManager {
    private static SpokenTestManager spokenTestManager = null;

    private static final Object spokenTestLock = new Object();
    private Context context = MyApplication.getContext().getApplicationContext();
    PrepareReadBean prepareReadBean;
    public static SpokenTestManager getInstance() {
        synchronized (spokenTestLock) {
            if (spokenTestManager== null) {
                spokenTestManager= new SpokenTestManager();
            }
        }
        return spokenTestManager;
    }
    public void savaSpokenData(PrepareReadBean prepareReadBean){
        this.prepareReadBean = prepareReadBean;
    }

    public PrepareReadBean getSpokenData(){
        return prepareReadBean;
    }

}
