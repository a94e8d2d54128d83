/*
 * Receives selections from a WebView page and turns them into activity launches. didSelectPinYin
 * splits the string on a dash. "pt-N" opens one of five knowledge point screens, and "byb-N" opens
 * the comparison screen with id N. Anything else is read as "id-letter" and opens the study
 * screen. The stored context builds each intent, while the stored activity starts it.
 */
package com.miteren.koudai.chinesemodels.pinyinmodel.js;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.miteren.koudai.chinesemodels.pinyinmodel.activity.PinyinBiyibiActivity;
import com.miteren.koudai.chinesemodels.pinyinmodel.activity.PinyinKnowledgePoint1Activity;
import com.miteren.koudai.chinesemodels.pinyinmodel.activity.PinyinKnowledgePoint2Activity;
import com.miteren.koudai.chinesemodels.pinyinmodel.activity.PinyinKnowledgePoint3Activity;
import com.miteren.koudai.chinesemodels.pinyinmodel.activity.PinyinKnowledgePoint4Activity;
import com.miteren.koudai.chinesemodels.pinyinmodel.activity.PinyinKnowledgePoint5Activity;
import com.miteren.koudai.chinesemodels.pinyinmodel.activity.PinyinStudyActivity;

public class PinyinJS {


    private Context context;
    private Activity activity;


    public PinyinJS(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    /**
     * The annotation exposes this method to JavaScript, and WebView calls such methods on its own
     * background thread rather than the UI thread. The input must contain a dash, because split[1]
     * is read in every branch.
     */
    @JavascriptInterface
    public void didSelectPinYin(final String data) {

        String[] split = data.split("-");

        Intent intent = null;

        // A "pt" index outside 0 to 4 leaves the intent null, so nothing opens.
        if(split[0].equals("pt")){ //知识点
            if(split[1].equals("0")){
                intent=new Intent(context,PinyinKnowledgePoint1Activity.class);

            }else if(split[1].equals("1")){
                intent=new Intent(context,PinyinKnowledgePoint2Activity.class);

            }else if(split[1].equals("2")){
                intent=new Intent(context,PinyinKnowledgePoint3Activity.class);

            }else if(split[1].equals("3")){
                intent=new Intent(context,PinyinKnowledgePoint4Activity.class);

            }else if(split[1].equals("4")){
                intent=new Intent(context,PinyinKnowledgePoint5Activity.class);

            }

        }else if(split[0].equals("byb")){ //比一比
            intent = new Intent(context,PinyinBiyibiActivity.class);
            intent.putExtra("id",split[1]);

        }else{ //拼音
            intent = new Intent(context,PinyinStudyActivity.class);

            intent.putExtra("id",split[0]);
            intent.putExtra("letter",split[1]);
        }

        if(intent!=null){

            activity.startActivity(intent);
        }




    }


}
