/*
 * Lazily created singleton holding a single MathSelectTopicBean, so it can be stored once and read
 * elsewhere. getMathOralSelectData returns null until savaMathOralSelectData has been called, and
 * each save replaces the previous reference.
 */
package com.miteren.koudai.mathmodels.oralmodel.manager;

import android.content.Context;

import com.miteren.koudai.MyApplication;
import com.miteren.koudai.mathmodels.oralmodel.bean.MathSelectTopicBean;

public class MathOralSelectManager {
    MathSelectTopicBean mathSelectTopicBean;

    //上下文
    private Context context = MyApplication.getContext().getApplicationContext();
    //通过控制模块管理固定资源管理单例
    private static MathOralSelectManager MathOralSelectManager = null;

    public static MathOralSelectManager getInstance() {
        // Creating inside the lock gives concurrent first callers the same instance; the lock is
        // static, so it is initialized with the class before any call.
        synchronized (mMathOralSelectLock) {
            if (MathOralSelectManager == null) {
                MathOralSelectManager = new MathOralSelectManager();
            }
        }
        return MathOralSelectManager;
    }
    private static final Object mMathOralSelectLock = new Object();

    public void savaMathOralSelectData(MathSelectTopicBean mathSelectTopicBean) {
        this.mathSelectTopicBean = mathSelectTopicBean;
    }

    public MathSelectTopicBean getMathOralSelectData() {
        return mathSelectTopicBean;
    }
}
