/*
 * Confirms a payment and refreshes the stored membership data. initView shows the payMoney extra.
 * initData posts the saved user id to the user-info endpoint with this activity as the callback.
 * onSuccess decrypts and parses the reply into a UserDataBean, and bindData writes its rank and
 * expiry date to shared preferences. The button leaves for TabActivity.
 */
package com.miteren.koudai.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.UserDataBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.HashMap;

public class PaySuccessActivity extends BaseActivity implements PostCallBack {

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.btn_open)
    Button btnOpen;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    /**
     * Assigned in onSuccess just before bindData reads it.
     */
    private UserDataBean userDataBean;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_pay_success;
    }

    @Override
    public void initData() {
        HashMap<String, String> map = new HashMap<>();
        // Falls back to an empty uid when U_ID was never saved; the request is still sent.
        map.put("uid", SharedPreferencesUtil.getString(context, "U_ID", ""));
        OkgoUtil.getInstance().post("http://api.service.example:81/us/index/", map, this);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setUpBarColor(R.id.titleBar);
        // Defaults to 0.0 when absent; 12.5 shows as "您已成支付12.5元".
        double payMoney = getIntent().getDoubleExtra("payMoney",0.0);
        tvMoney.setText("您已成支付"+payMoney+"元");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_open)
    public void onViewClicked() {
        gotoActivity(TabActivity.class, true);
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        if (BaseUtil.isSuccess(response.body())) {
            String data = getDecrypt(response.body());
            Logger.e("更新个人会员信息：" + data);
            userDataBean = GsonUtil.GsonToBean(data, UserDataBean.class);
            bindData();
        } else {
            //失败的解析
            BaseUtil.loadMsg(response.body());
        }
    }

    private void bindData() {
        // Rank and expiry go to the User_level and User_expires_date keys, overwriting older
        // values.
        SharedPreferencesUtil.putInt(context, "User_level", userDataBean.getRank());
        SharedPreferencesUtil.putString(context, "User_expires_date", userDataBean.getExpires_date());
        // PayActivity puts no is_permanent extra, so this is false when the screen is opened from
        // there.
        boolean is_permanent = getIntent().getBooleanExtra("is_permanent", false);

    }
}
