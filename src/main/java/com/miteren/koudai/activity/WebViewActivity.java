/*
 * Shows one web page under a title bar: gotoWeb packs the title and address into the Intent,
 * initView finds the views and turns on JavaScript and DOM storage, and initData reads the extras
 * back to set the title and load the address. The back key steps back through the page history
 * before it closes the screen. The title bar's left button finishes the screen directly.
 */
package com.miteren.koudai.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.widget.CustomTitleBar;

/**
 * 网页：显示给定标题，打开给定网址（协议、常见问题、消息详情等）
 */
public class WebViewActivity extends BaseActivity implements CustomTitleBar.LeftClickListener {

    CustomTitleBar titleBar;
    WebView webView;

    /**
     * 打开网页
     *
     * @param title 标题栏文字
     * @param url   网址
     */
    public static void gotoWeb(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        // Android refuses to start an activity from a non-Activity context such as the application
        // unless the new-task flag is set.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.titleBar);
        webView = findViewById(R.id.webView);
        setUpBarColor(R.id.titleBar);
        titleBar.setLeftClickListener(this);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // 页面内的链接仍在本页打开
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initData() {
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        // A missing title shows as empty text, and a missing url leaves the page blank.
        titleBar.setMiddleTitle(title == null ? "" : title);
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键先回到上一页
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLeftClick() {
        finish();
    }
}
