/*
 * Holds a KnowledgeExamBean in a singleton so it can be saved in one place and read in another.
 * The methods carry the same names as those of DoAnswerManager but hold a separate bean:
 * savaDoAnswerData overwrites it and getDoAnswerData returns the last one or null.
 */
package com.miteren.koudai.manager;

import android.content.Context;

import com.miteren.koudai.Bean.KnowledgeExamBean;
import com.miteren.koudai.MyApplication;

public class SpecialDoAnswerManager {
    private static SpecialDoAnswerManager specialDoAnswerManager = null;
    private static final Object doSpecialAnswerLock = new Object();
    private Context context = MyApplication.getContext().getApplicationContext();
    KnowledgeExamBean knowledgeExamBean;

    public static SpecialDoAnswerManager getInstance() {
        synchronized (doSpecialAnswerLock) {
            if (specialDoAnswerManager == null) {
                specialDoAnswerManager = new SpecialDoAnswerManager();
            }
        }
        return specialDoAnswerManager;
    }


    public void savaDoAnswerData(KnowledgeExamBean doAnswerBean) {
        this.knowledgeExamBean = doAnswerBean;
    }

    public KnowledgeExamBean getDoAnswerData() {
        return knowledgeExamBean;
    }
}
