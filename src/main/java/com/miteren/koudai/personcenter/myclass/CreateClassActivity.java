/*
 * Creates a class from the name the user types and moves on to the success screen. onViewClicked
 * starts createClass, which checks the name, shows the loading dialog and posts the request;
 * onSuccess closes that dialog, parses the new TeamBean, posts event 50 and hands the bean to
 * CreateClassSucActivity.
 */
package com.miteren.koudai.personcenter.myclass;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.personcenter.myclass.bean.TeamBean;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.MyEvent;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.StringUtils;
import com.miteren.koudai.utils.ToastUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class CreateClassActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack {

    CustomTitleBar titleBar;
    EditText etClassName;
    TextView tvCreateClass;

    private TeamBean mBean;

    @Override
    protected int setLayoutResourceID(){
        return R.layout.activity_create_class;
    }

    @Override
    public void initView() {
        //单击事件监听
        titleBar.setLeftClickListener(this);
        setUpBarColor(R.id.titleBar, R.color.white);
    }

    @Override
    public void initData() {

    }



    @Override
    public void onLeftClick() {
        //按左键时回退
        finish();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_create_class:
                createClass();
                break;
                default:
                    break;
        }
    }

    private void createClass() {
        // An empty name stops here with a toast, and no request or loading dialog follows.
        if (StringUtils.isEmpty(etClassName.getText().toString())) {
            ToastUtil.showToast(context,"请填写班级名称");
            return;
        }
        // The dialog opened here is closed in onSuccess, so the two must stay paired.
        initLoading();
        HashMap<String,String> params = new HashMap<>();
        params.put("name","" + etClassName.getText().toString());

        OkgoUtil.getInstance().post("http://api.class-service.example:81/team/create/",params,this);
    }


    @Override
    public void onSuccess(final Response<String> response,String httpUrl) {
        switch (httpUrl) {
            case "http://api.class-service.example:81/team/create/":
                // Dismissed before the result is checked, so it closes on failure replies too.
                loadingDialog.dismiss();
                if (BaseUtil.isSuccess(response.body())) {
                    String string = getDecrypt(response.body());
                    mBean = GsonUtil.GsonToBean(string, TeamBean.class);
                    EventBus.getDefault().post(new MyEvent(50));
                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
                default:
                    break;
        }
    }

    private void bindData() {
        Intent intent = new Intent(context,CreateClassSucActivity.class);
        // The whole bean is passed under "bean" for the success screen to read.
        intent.putExtra("bean",mBean);
        startActivity(intent);
        // Finishing removes the form, so going back does not return to it.
        finish();
    }
}
