/*
 * Bridges a dictionary WebView page to native navigation. The page's script calls jumps with a
 * number, and the matching related-word string from the stored WordsDetailMainBean opens in
 * WebViewActivity under a fixed title. setData has to run before the page calls jumps, because the
 * bean field is assigned only there.
 */
package com.miteren.koudai.chinesemodels.worddictionary.js;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;

import com.miteren.koudai.activity.WebViewActivity;
import com.miteren.koudai.chinesemodels.worddictionary.bean.WordsDetailMainBean;

public class WordDictionaryJs {
    private Context context;
    private Activity activity;
    private WordsDetailMainBean wordsDetailMainBean;

    public WordDictionaryJs(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    @JavascriptInterface
    public void jumps(int pos) {
        if (pos == 1) {
            //同音字
            WebViewActivity.gotoWeb(context, "同音字", wordsDetailMainBean.getHomophony_html());

        } else if (pos == 2) {
            //形近字
            WebViewActivity.gotoWeb(context, "形近字", wordsDetailMainBean.getSimilar_html());
        } else if (pos == 3) {
            //多音字
            WebViewActivity.gotoWeb(context, "多音字", wordsDetailMainBean.getPolyphonic_html());
        } else if (pos == 4) {
            //近义词
            WebViewActivity.gotoWeb(context, "近义词", wordsDetailMainBean.getSynonyms_html());
        } else if (pos == 5) {
            //反义词
            WebViewActivity.gotoWeb(context, "反义词", wordsDetailMainBean.getAntonym_html());
        }
    }

    public void setData(WordsDetailMainBean detailBean) {
        wordsDetailMainBean = detailBean;
    }
}
