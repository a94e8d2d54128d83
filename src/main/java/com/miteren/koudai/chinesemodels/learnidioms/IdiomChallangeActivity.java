/*
 * Activity shell that only supplies its layout resource to BaseActivity. initView and initData are
 * empty, so the screen shows the layout with no binding or loading.
 */
package com.miteren.koudai.chinesemodels.learnidioms;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;

public class IdiomChallangeActivity extends BaseActivity {
    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_error_question;
    }

    @Override
    public void initView() {



    }

    @Override
    public void initData() {

    }
}
