/*
 * Shows customer-service contact details taken from a config JSON cached in SharedPreferences
 * under "configJson". The screen displays a QR image and an underlined WeChat nickname, plus an
 * underlined help entry. Tapping the nickname copies it through CopyButtonLibrary and shows a
 * toast; tapping the help entry opens the configured help URL in WebViewActivity.
 */
package com.miteren.koudai.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miteren.koudai.Bean.ConfigBean;
import com.miteren.koudai.MyApplication;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.utils.CopyButtonLibrary;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.utils.ToastUtil;
import com.miteren.koudai.widget.CustomTitleBar;

public class ServiceCenterActivity extends BaseActivity implements CustomTitleBar.LeftClickListener {

    @BindView(R.id.img_wechat_code)
    ImageView imgWechatCode;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    /**
     * Read by BindConfig and both click handlers, so all of them depend on the parse in initData.
     */
    private ConfigBean configBean;


    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_service_center;
    }

    @Override
    public void initData() {
        String configJson = SharedPreferencesUtil.getString(MyApplication.getContext(), "configJson", "");
        // The config is read only from local storage; nothing here fetches it from the network.
        configBean = GsonUtil.GsonToBean(configJson, ConfigBean.class);
        BindConfig();
    }

    @Override
    public void initView() {
        // Binding here lets titleBar and tvQuestion be used a few lines below.
        ButterKnife.bind(this);
        setUpBarColor(R.id.titleBar);
        titleBar.setLeftClickListener(this);
        //添加下划线标记
        tvQuestion.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_question, R.id.tv_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wechat:
                // The library is given tvWechat, which holds the nickname set in BindConfig.
                CopyButtonLibrary copyButtonLibrary = new CopyButtonLibrary(getApplicationContext(), tvWechat);
                copyButtonLibrary.init();
                ToastUtil.showTextToast(configBean.getWx_nickname() + " 复制成功");
                break;
            case R.id.tv_question:
                WebViewActivity.gotoWeb(context, "常见问题", configBean.getHelp());
                break;
        }
    }


    //返回键
    @Override
    public void onLeftClick() {
        this.finish();
    }


    /**
     * 绑定配置文件
     */
    private void BindConfig() {
        // The stored QR value goes through ShortKeyUtil.getUrl before it is loaded into the image.
        MyBitmapUtil.display(imgWechatCode, ShortKeyUtil.getUrl(configBean.getQR_code()));
        tvWechat.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvWechat.setText(configBean.getWx_nickname());
    }
}
