/*
 * Shows a single writing-material item fetched by id. initView takes the id from the intent, and
 * initData shows a loading dialog and posts the id as wm_id. onSuccess closes the dialog, then
 * parses the reply and fills the name, subtitle, read count and content views.
 */
package com.miteren.koudai.chinesemodels.writematerial.activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.writematerial.bean.WriteMaterialDetailBean;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.HashMap;

/**
 * 写作素材详情
 */
public class WriteMaterialDetailActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack {

    CustomTitleBar titleBar;
    RelativeLayout barLayout;
    TextView tvName;
    TextView tvName2;
    TextView tvContent;
    TextView tvReadNum;

    /**
     * Taken from the "id" intent extra and set to -1 when the extra is absent; it is sent as wm_id
     * without a check.
     */
    private int mId;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        mId = getIntent().getIntExtra("id", -1);
        titleBar.setLeftClickListener(this);
        barLayout.setBackgroundResource(R.color.bright_foreground_material_dark);
        setUpBarColor(R.id.small_id, R.color.bright_foreground_material_dark);
    }

    @Override
    public void initData() {
        //加载动画
        initLoading();
        //请求接口
        HashMap<String, String> params = new HashMap<>();
        params.put("wm_id", mId + "");
        OkgoUtil.getInstance().post("http://api.learning-app.example:81/chinese/get_material_info/", params, this);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onSuccess(Response<String> response, String url) {
        // The dialog is dismissed first, so it closes on both the success and the error branch.
        // This relies on initLoading having created loadingDialog in initData.
        loadingDialog.dismiss();
        if (BaseUtil.isSuccess(response.body())) {
            String decrypt = getDecrypt(response.body());
            Logger.e("写作素材详情" + decrypt);
            WriteMaterialDetailBean writeMaterialDetailBean = GsonUtil.GsonToBean(decrypt, WriteMaterialDetailBean.class);
            bindData(writeMaterialDetailBean);
        } else {
            BaseUtil.loadMsg(response.body());
        }
    }

    private void bindData(WriteMaterialDetailBean writeMaterialDetailBean) {
        tvName.setText(writeMaterialDetailBean.getName());
        // Only the first content entry is shown: its name fills tvName2 and its content fills
        // tvContent. Any further entries are ignored, and the list must hold at least one.
        tvName2.setText(writeMaterialDetailBean.getContent().get(0).getName());
        tvReadNum.setText("阅读：" + writeMaterialDetailBean.getRead_number());
        tvContent.setText(writeMaterialDetailBean.getContent().get(0).getContent());
    }
}
