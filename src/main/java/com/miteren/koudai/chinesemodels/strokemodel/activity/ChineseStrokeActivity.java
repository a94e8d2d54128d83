/*
 * Shows a stroke-order page from a bundled HTML asset in a WebView and feeds it a list of
 * characters as JSON. initView reads the intent extras, builds the JavaScript bridge and loads the
 * page, and initData relies on the fields it sets. When a single word was passed in, initData
 * wraps it in a one-item list and sends it once the page has loaded. Otherwise it posts a lesson
 * id and handles the reply in onSuccess. Both paths give the list to the bridge and to
 * bindRegisterData, which calls page functions in a fixed order, while the lifecycle methods
 * switch scripting on and off and tear the WebView down.
 */
package com.miteren.koudai.chinesemodels.strokemodel.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.SingleWordBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.hanziwritemodel.utils.SystemUtil;
import com.miteren.koudai.chinesemodels.strokemodel.bean.ChineseLesson;
import com.miteren.koudai.chinesemodels.strokemodel.js.JavaScriptinterface;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChineseStrokeActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack {

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    private WebView mWebView;
    private JavaScriptinterface javaScriptinterface;
    /**
     * Lesson id sent as "lid"; taken from the "cl_id" extra, else from the stored lesson id, else
     * -1.
     */
    private int cl_id;
    private TextView tvTips;
    /**
     * Decoded lesson reply, set in onSuccess.
     */
    private ChineseLesson bean;
    /**
     * When non-null the page shows only this word and no network request is made.
     */
    private SingleWordBean mSingleWordBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_chinese_stroke;
    }

    @Override
    public void initData() {
        if (mSingleWordBean != null) {
            List<SingleWordBean> list = new ArrayList<>();
            // A fresh bean gets the eight fields copied below; any field not copied stays at its
            // default in the JSON sent to the page.
            SingleWordBean bean = new SingleWordBean();
            bean.setAudio(mSingleWordBean.getAudio());
            bean.setBold(mSingleWordBean.isBold());
            bean.setId(mSingleWordBean.getId());
            bean.setPinyin(mSingleWordBean.getPinyin());
            bean.setRadicals(mSingleWordBean.getRadicals());
            bean.setStructure(mSingleWordBean.getStructure());
            bean.setWord(mSingleWordBean.getWord());
            bean.setWords(mSingleWordBean.getWords());
            list.add(bean);
            javaScriptinterface.setList(list);
            // 页面加载完成后再调用脚本，否则脚本函数尚未定义
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    bindRegisterData(list);
                }
            });
        } else {
            initLoading();
            // The int id is sent as text, e.g. cl_id 37 becomes "37", and -1 is sent when no id
            // was found.
            HashMap<String, String> map = new HashMap<>();
            map.put("lid", cl_id + "");
            map.put("subject", "cn");
            // The reply comes back through onSuccess, which matches on this exact URL string.
            OkgoUtil.getInstance().post("http://api.lessons.example:81/chinese/strokes/get_lesson_word/", map, this);
        }

    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // Null when launched from the lesson list, which only puts "cl_id", so initData takes the
        // request path.
        mSingleWordBean = (SingleWordBean) getIntent().getSerializableExtra("bean");
        cl_id = getIntent().getIntExtra("cl_id", SharedPreferencesUtil.getInt(context, "chinese_home_book_lesson_id", -1));
        titleBar.findViewById(R.id.bar_layout).setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(this);
        // Created before the page loads so it can be registered under the name JsCall and hold the
        // tips view and WebView.
        javaScriptinterface = new JavaScriptinterface(this, this);
        mWebView = findViewById(R.id.webView);
        tvTips = findViewById(R.id.tv_tips);
        javaScriptinterface.setTvTips(tvTips);
        javaScriptinterface.setWebView(mWebView);
        initWebView(javaScriptinterface);
    }

    private void initWebView(JavaScriptinterface javaScriptinterface) {
        mWebView.loadUrl("file:///android_asset/html/bihua4.html");
        WebSettings webSettings = mWebView.getSettings();
        //设置支持Javascript交互
        webSettings.setJavaScriptEnabled(true);
        //设置是否支持 viewport 属性
        webSettings.setUseWideViewPort(true);
        // 页面大小自适应手机屏幕
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // Page scripts reach the bridge object through the global name JsCall.
        mWebView.addJavascriptInterface(javaScriptinterface, "JsCall");
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWebView != null) {
            // Turns scripting back on after onStop switched it off.
            mWebView.getSettings().setJavaScriptEnabled(true);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mWebView != null) {
            // Scripting is off while the activity is not visible.
            mWebView.getSettings().setJavaScriptEnabled(false);
        }
    }

    @Override
    protected void onDestroy() {
        // Playback in the bridge is stopped before its WebView is destroyed.
        javaScriptinterface.stopPlay();
        try {
            if (mWebView != null) {
                // The WebView is detached from its parent before destroy, and the field is nulled
                // so later calls see no view.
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

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        switch (httpUrl) {
            case "http://api.lessons.example:81/chinese/strokes/get_lesson_word/":
                // The body is decrypted before Gson parses it into a ChineseLesson.
                String body = getDecrypt(response.body());
                Logger.t("数据返回:").e(body);
                bean = GsonUtil.GsonToBean(body, ChineseLesson.class);
                // The same list goes to the bridge and, as JSON, to the page.
                javaScriptinterface.setList(bean.getList());
                bindRegisterData(bean.getList());
                loadingDialog.dismiss();
                break;
        }
    }

    private void bindRegisterData(List<SingleWordBean> list) {
        // escaped so the JSON text reaches the page unchanged inside a single-quoted JS string
        final String json = GsonUtil.GsonString(list).replace("\\", "\\\\").replace("'", "\\'");
        // Posting puts the script calls on the WebView's UI thread after current work finishes.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                // evaluateJavascript needs API 19; below that nothing is sent to the page.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                    //选择不同的字体大小
                    if (SystemUtil.isTablet(context)) {
                        // The size factor is 2 on tablets and 1.5 on phones, set before the data
                        // so the preview draws at that size.
                        mWebView.evaluateJavascript("justSize(2)", null);
                    } else {
                        mWebView.evaluateJavascript("justSize(1.5)", null);
                    }
                    mWebView.evaluateJavascript("createPreviewTarget('" + json + "')",null);
                    // After the data is loaded, the first item (index 0) is selected.
                    mWebView.evaluateJavascript("itemClick(0)", null);
                }
            }
        });
    }
}
