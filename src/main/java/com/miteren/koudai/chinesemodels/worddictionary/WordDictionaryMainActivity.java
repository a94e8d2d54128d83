/*
 * Shows the word dictionary's home page in a WebView that is fed by a server request. initData
 * reads the stored book id and posts it to the index endpoint. onSuccess decrypts and parses the
 * reply into mWordsDetailMainBean. initWebView then hands that bean to the JavaScript bridge and
 * loads the page URL derived from it. The bridge is built in initView, so it must exist before the
 * index response arrives. The title bar's left button closes the screen, and tapping the search
 * box opens SearchWordsActivity.
 */
package com.miteren.koudai.chinesemodels.worddictionary;

import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.worddictionary.bean.WordsDetailMainBean;
import com.miteren.koudai.chinesemodels.worddictionary.js.WordDictionaryJs;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.HashMap;

public class WordDictionaryMainActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, View.OnClickListener, PostCallBack {
    CustomTitleBar titleBar;

    RelativeLayout barLayout;

    WebView mWebView;

    EditText searchEdittext;

    /**
     * The bridge object that the loaded page reaches as the global "JsCall". It is created once in
     * initView and receives the parsed bean before each page load.
     */
    private WordDictionaryJs mWordDictionaryJs;

    /**
     * Parsed index response. It stays null until the index request succeeds, and initWebView
     * dereferences it without a check.
     */
    private WordsDetailMainBean mWordsDetailMainBean;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_word_dictionary_main;
    }

    @Override
    public void initView() {
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(this);
        searchEdittext.setOnClickListener(this);
        mWordDictionaryJs = new WordDictionaryJs(this, this);
    }

    @Override
    public void initData() {
        // If no book id was ever stored, the empty default is used, so the request is still sent
        // with an empty tid.
        String mTid = SharedPreferencesUtil.getString(context, "chinese_home_book_id", "");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("tid", "" + mTid);
        // The reply is routed to onSuccess together with this same URL string, so this URL and the
        // case label there must match exactly.
        OkgoUtil.getInstance().post("http://api.school-app.example:81/chinese/dictionaries/index/", hashMap, this);
    }


    private void initWebView(WordDictionaryJs wordDictionaryJs) {
        // The bridge is given the data before the page loads, so calls the page makes through
        // JsCall can read it.
        wordDictionaryJs.setData(mWordsDetailMainBean);
        // The page address is built from the bean's HTML field by ShortKeyUtil.getMp3Url, not
        // taken directly from the response.
        String url = ShortKeyUtil.getMp3Url(mWordsDetailMainBean.getDictionaries_index_html());
        mWebView.loadUrl(url);
        Logger.e("url = " + url);
        WebSettings webSettings = mWebView.getSettings();
        //设置WebView可以使用JavaScript
        webSettings.setJavaScriptEnabled(true);
        // Wide viewport plus overview mode make the page lay out at its own width and then scale
        // down to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //设置触摸时可放大
        webSettings.setBuiltInZoomControls(true);//设置WebView是否支持手势屏幕缩放
        webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件
        //设置js接口映射类
        mWebView.addJavascriptInterface(wordDictionaryJs, "JsCall");
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Replies are dispatched by request URL; a URL without a case is ignored.
        switch (httpUrl) {
            case "http://api.school-app.example:81/chinese/dictionaries/index/":
                if (BaseUtil.isSuccess(response.body())) {
                    // The body is decrypted first and only then parsed as JSON into the bean.
                    String decrypt = getDecrypt(response.body());
                    mWordsDetailMainBean = GsonUtil.GsonToBean(decrypt, WordsDetailMainBean.class);
                    initWebView(mWordDictionaryJs);
                    Logger.e("获取字词宝典首页" + decrypt);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }


    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onClick(View v) {
        // Only the search box is handled; it opens the search screen with no extras.
        switch (v.getId()) {
            case R.id.search_edittext:
                Intent intent = new Intent(this, SearchWordsActivity.class);
                startActivity(intent);
                break;
        }
    }
}
