/*
 * Loads the study target for the current lesson. initData shows the loading dialog, reads the
 * stored lesson id and posts it as lid. onSuccess is the PostCallBack reply: it closes the dialog,
 * then either decrypts and logs the body or passes the body to BaseUtil.loadMsg.
 */
package com.miteren.koudai.chinesemodels.studytarget;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;

import java.util.HashMap;

/**
 * 学习目标
 */
public class StudyTargetActivity extends BaseActivity implements PostCallBack {
    private int mLid;//课时ID


    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_study_target;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        initLoading();
        // If no lesson id has been stored, the default -1 is sent as the string "-1".
        mLid = SharedPreferencesUtil.getInt(context, "chinese_home_book_lesson_id", -1);
        HashMap<String, String> map = new HashMap<>();
        map.put("lid", mLid + "");
        OkgoUtil.getInstance().post("http://api.studyapp.example:81/chinese/get_study_target/", map, this);
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        loadingDialog.dismiss();
        if (BaseUtil.isSuccess(response.body())) {
            // The decrypted result is only logged here and not shown on screen.
            String jiemi = getDecrypt(response.body());
            Logger.e("学习目标===" + jiemi);
        } else {
            BaseUtil.loadMsg(response.body());
        }
    }
}
