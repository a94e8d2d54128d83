/*
 * Keeps a SpecialTestResultBean in memory behind a lazily created singleton, so a result set in
 * one place can be fetched elsewhere. savaSpecialDoAnswerResult replaces the held reference
 * without copying, and getSpecialDoAnswerResult returns it, or null before the first save.
 */
package com.miteren.koudai.manager;

import android.content.Context;

import com.miteren.koudai.Bean.SpecialTestResultBean;
import com.miteren.koudai.MyApplication;

public class SpecialDoAnswerResultManager {
    private static SpecialDoAnswerResultManager specialDoAnswerResultManager = null;
    private static final Object doSpecialAnswerResultLock = new Object();
    private Context context = MyApplication.getContext().getApplicationContext();
    SpecialTestResultBean specialTestResultBean;

    public static SpecialDoAnswerResultManager getInstance() {
        // Every getInstance call takes the lock, so creation happens once even when threads race
        // on the first call.
        synchronized (doSpecialAnswerResultLock) {
            if (specialDoAnswerResultManager == null) {
                specialDoAnswerResultManager = new SpecialDoAnswerResultManager();
            }
        }
        return specialDoAnswerResultManager;
    }


    public void savaSpecialDoAnswerResult(SpecialTestResultBean specialTestResultBean) {
        this.specialTestResultBean = specialTestResultBean;
    }

    public SpecialTestResultBean getSpecialDoAnswerResult() {
        return specialTestResultBean;
    }
}
