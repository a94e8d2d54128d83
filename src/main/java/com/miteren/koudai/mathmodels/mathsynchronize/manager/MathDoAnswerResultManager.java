/*
 * Keeps one answer-result bean in memory behind a lazily created shared instance: callers store it
 * with savaDoAnswerResultData and later read the same reference back with getDoAnswerResultData,
 * which returns null until something has been saved.
 */
package com.miteren.koudai.mathmodels.mathsynchronize.manager;

import android.content.Context;

import com.miteren.koudai.Bean.MathDoAnswerOralOrSynBean;
import com.miteren.koudai.MyApplication;

/**
 * 功能 :答案匹配结果管对象
 */
public class MathDoAnswerResultManager {
    private static MathDoAnswerResultManager doAnswerResultManager = null;
    private static final Object doAnswerResultLock = new Object();
    MathDoAnswerOralOrSynBean doAnswerResultBean;
    private Context context;
    public MathDoAnswerResultManager() {
        context = MyApplication.getContext().getApplicationContext();
    }

    public static MathDoAnswerResultManager getInstance() {
        // The null check and creation sit inside the lock, so two threads making the first call at
        // once cannot each build an instance.
        synchronized (doAnswerResultLock) {
            if (doAnswerResultManager == null) {
                doAnswerResultManager = new MathDoAnswerResultManager();
            }
        }
        return doAnswerResultManager;
    }

    //保存数据
    public void savaDoAnswerResultData(MathDoAnswerOralOrSynBean answerResultBean){
        // Replaces any earlier value, and only the reference is kept.
        this.doAnswerResultBean = answerResultBean;
    }

    //获取保存的数据
    public MathDoAnswerOralOrSynBean getDoAnswerResultData(){
        return doAnswerResultBean;
    }

}
