/*
 * Exposes gotoByPid to script running in a WebView. The script passes a JSON string, which is
 * parsed into PoetryHtmlBean. A new instance of the host activity's own class is then started with
 * that poem's id and h5_content, using the same extra keys the list fragment sends.
 */
package com.miteren.koudai.chinesemodels.poetry.readpoetry.js;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.miteren.koudai.chinesemodels.poetry.readpoetry.bean.PoetryHtmlBean;
import com.miteren.koudai.utils.GsonUtil;

public class ReadPoetryJs {

    private Context context;
    private Activity activity;

    public ReadPoetryJs(Context context, Activity activity) {
        this.context=context;
        this.activity = activity;
    }

    /**
     * 根据古诗id加载网页
     */
    @JavascriptInterface
    public void gotoByPid(String js) {

        PoetryHtmlBean poetryHtmlBean = GsonUtil.GsonToBean(js, PoetryHtmlBean.class);

        //跳转新页面
        Intent intent = new Intent(activity, activity.getClass());
        intent.putExtra("id", poetryHtmlBean.getPid());
        intent.putExtra("h5_content", poetryHtmlBean.getH5_content());
        activity.startActivity(intent);
    }
}
