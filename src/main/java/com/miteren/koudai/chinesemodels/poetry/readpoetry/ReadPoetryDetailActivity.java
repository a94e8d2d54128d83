/*
 * Shows one poem as the web page the server keeps for it: the launching intent carries the poem's
 * id and its page ("h5_content", HTML), both as strings, from the grade list, the search results
 * or the page itself. The page's script reaches ReadPoetryJs as "JsCall": gotoByPid opens another
 * poem in a new screen of this class.
 */
package com.miteren.koudai.chinesemodels.poetry.readpoetry;

import android.annotation.SuppressLint;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.chinesemodels.poetry.readpoetry.js.ReadPoetryJs;
import com.miteren.koudai.widget.CustomTitleBar;

/**
 * 古诗详情
 */
public class ReadPoetryDetailActivity extends BaseActivity implements CustomTitleBar.LeftClickListener {

    CustomTitleBar titleBar;
    RelativeLayout barLayout;
    WebView mWebView;
    private String mId;
    private String mH5Content;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_read_poetry_detail;
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.titleBar);
        barLayout = findViewById(R.id.bar_layout);
        mWebView = findViewById(R.id.mWebView);
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(this);
        initWebView();
    }

    @Override
    public void initData() {
        mId = getIntent().getStringExtra("id");
        mH5Content = getIntent().getStringExtra("h5_content");
        mWebView.loadDataWithBaseURL(null, mH5Content, "text/html", "utf-8", null);
    }

    /**
     * 初始化webView
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWebView() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);//开启JS
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        mWebView.addJavascriptInterface(new ReadPoetryJs(this, ReadPoetryDetailActivity.this), "JsCall");
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            ViewGroup view = (ViewGroup) mWebView.getParent();
            if (view != null) {
                view.removeView(mWebView);
            }
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onLeftClick() {
        finish();
    }
}
