/*
 * Click handler that only shows a short toast; it keeps the owning adapter it was built with.
 */
package com.miteren.koudai.personcenter.mystudy.adapter;

import android.view.View;

import com.miteren.koudai.utils.ToastUtil;

class JumpToCourseListener implements View.OnClickListener {
    final MyStudyLessonAdapter adapter;

    JumpToCourseListener(MyStudyLessonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        ToastUtil.showTextToast("跳转课程");
    }
}
