/*
 * Lets the user rename a class. The class id comes from the intent, and the new name is posted to
 * modify_name. The screen closes once the server confirms the change. The view fields have no
 * annotations here; the matching _ViewBinding class fills them and sends taps on the create button
 * to onViewClicked. A loading dialog covers the time from the request to its reply.
 */
package com.miteren.koudai.personcenter.myclass;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.miteren.koudai.Bean.IdAndNameBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.StringUtils;
import com.miteren.koudai.utils.ToastUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.HashMap;

public class ModifyClassNameActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack {

    /**
     * Set and cleared by ModifyClassNameActivity_ViewBinding, so these fields must stay
     * non-private with these names.
     */
    CustomTitleBar titleBar;
    EditText etClassName;
    TextView tvCreateClass;
    private IdAndNameBean mBean;
    /**
     * Stays -1 when the intent has no "id" extra; it is sent as "tid" unchanged.
     */
    private int mTid;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_modify_class_name;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        titleBar.setLeftClickListener(this);
        setUpBarColor(R.id.titleBar, R.color.white);
        mTid = getIntent().getIntExtra("id", -1);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    /**
     * Public because the binding class calls it on taps; only the create button is wired to it.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_create_class:
                modifyClassName();
                break;
        }
    }

    private void modifyClassName() {
        // An empty name shows a toast and returns before any loading dialog or request.
        if (StringUtils.isEmpty(etClassName.getText().toString())){
            ToastUtil.showToast(context,"请填写班级名称");
            return;
        }
        initLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("name", etClassName.getText().toString() + "");
        map.put("tid", mTid + "");
        OkgoUtil.getInstance().post("http://api.school-app.example:81/team/modify_name/", map, this);
    }


    @Override
    public void onSuccess(Response<String> response, String action) {
        switch (action) {
            case "http://api.school-app.example:81/team/modify_name/":
                // Closes the loading dialog opened in modifyClassName before the result is
                // checked, so it also closes on failure.
                loadingDialog.dismiss();
                if (BaseUtil.isSuccess(response.body())) {
                    // Nothing is passed back to the caller; the new name reaches other screens
                    // only by their own means.
                    finish();
                } else {
                    // On failure the screen stays open with the typed name, so the user can retry.
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }
}
