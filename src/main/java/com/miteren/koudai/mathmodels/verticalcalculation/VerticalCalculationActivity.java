/*
 * Shows a vertical-calculation exercise in a WebView. The lesson id from the launching intent is
 * posted to two endpoints. The get_calculation reply is decrypted and parsed into a UrlPath, and
 * its URL is loaded with JavaScript on and a VerticalCalculationJs bridge registered as JsCall;
 * the get_lesson_info reply is only logged. JavaScript is switched on in onResume and off in
 * onStop, and onDestroy detaches and destroys the WebView.
 */
package com.miteren.koudai.mathmodels.verticalcalculation;

import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.mathmodels.verticalcalculation.bean.UrlPath;
import com.miteren.koudai.mathmodels.verticalcalculation.js.VerticalCalculationJs;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.HashMap;

import butterknife.BindView;

public class VerticalCalculationActivity extends BaseActivity implements PostCallBack {
    private VerticalCalculationJs javaScriptinterface;
    /**
     * Lesson id from the "lid" intent extra, -1 when absent; it is sent as a string, so a missing
     * extra posts "-1".
     */
    private int mLid;
    private UrlPath mBean;

    @BindView(R.id.mWebView)
    WebView mWebView;
    @BindView(R.id.barLayout)
    RelativeLayout barLayout;
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_vertical_calculation;
    }

    @Override
    public void initView() {
        barLayout.setBackgroundResource(R.color.vertical_calculation_yellow);
        setUpBarColor(R.id.titleBar, R.color.vertical_calculation_yellow);

        mLid = getIntent().getIntExtra("lid", -1);
        // The bridge is built here with this activity but registered only once the page URL has
        // arrived.
        javaScriptinterface = new VerticalCalculationJs(context, this);
    }

    @Override
    public void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("lid", "" + mLid);
        // Both requests go out without waiting on each other; their replies return through
        // onSuccess in whatever order they arrive and are told apart by URL.
        OkgoUtil.getInstance().post("http://api.service.example:81/math/calculation/get_calculation/", params, this);

        getCalculationInfo();
    }

    private void getCalculationInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("lid", "" + mLid);
        OkgoUtil.getInstance().post("http://api.service.example:81/math/calculation/get_lesson_info/", params, this);
    }

    @Override
    public void onSuccess(Response<String> response, String url) {
        // Dispatch compares the URL string exactly, so each case must equal the string passed to
        // post; a failed reply is handed to BaseUtil.loadMsg instead of being parsed.
        switch (url) {
            case "http://api.service.example:81/math/calculation/get_lesson_info/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("获取竖式计算内容" + decrypt);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://api.service.example:81/math/calculation/get_calculation/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("获取竖式计算h5页面链接：" + decrypt);
                    mBean = GsonUtil.GsonToBean(decrypt, UrlPath.class);
                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    private void bindData() {
        initWebView(javaScriptinterface);
    }

    private void initWebView(VerticalCalculationJs javaScriptinterface) {
        // mBean is set from the get_calculation reply just before this runs, so the URL is
        // available here.
        mWebView.loadUrl(mBean.getUrl());
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);                 //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);            // 缩放至屏幕的大小
        webSettings.setBuiltInZoomControls(true);           //启用内置缩放
        webSettings.setDisplayZoomControls(false);
        // Page scripts reach the bridge's methods through the global name JsCall.
        mWebView.addJavascriptInterface(javaScriptinterface, "JsCall");    //第二个参数是js在调用本地java代码时使用的
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.getSettings().setJavaScriptEnabled(true); // 启用js交互
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mWebView != null) {
            mWebView.getSettings().setJavaScriptEnabled(false); // 禁用js交互
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is removed from its parent before destroy and the field nulled so the
        // onResume/onStop checks skip it; any exception is swallowed so super.onDestroy still
        // runs.
        try {
            if (mWebView != null) {
                ViewGroup parent = (ViewGroup) mWebView.getParent();
                if (parent != null) {
                    parent.removeView(mWebView);
                }
                mWebView.removeAllViews();
                mWebView.destroy();
                mWebView = null;
            }
        } catch (Exception e) {
        }
        super.onDestroy();
    }
}
