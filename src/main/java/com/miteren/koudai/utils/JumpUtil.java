/*
 * Opens whatever a home banner entry points to, chosen by its type. Type 0 starts an in-app
 * activity picked by the page number in url. Type 1 opens url inside WebViewActivity, and type 2
 * hands url to another app through a view intent. For types 1 and 2, a request_data id of 1
 * appends the saved user token as a query parameter. Any other type does nothing.
 */
package com.miteren.koudai.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.miteren.koudai.Bean.HomeBannerBean;
import com.miteren.koudai.activity.InternationalActivity;
import com.miteren.koudai.activity.PictureBookActivity;
import com.miteren.koudai.activity.TabActivity;
import com.miteren.koudai.activity.WebViewActivity;
import com.miteren.koudai.chinesemodels.learnidioms.LearnIdiomsMainActivity;
import com.miteren.koudai.chinesemodels.pinyinmodel.activity.ChinesePinYinMainActivity;
import com.miteren.koudai.chinesemodels.poetry.readpoetry.ReadPoetryMainActivity;
import com.miteren.koudai.chinesemodels.poetry.recitepoetry.RecitePoetryMainActivity;
import com.miteren.koudai.chinesemodels.wordchallenge.WordChallangeChooseLevelActivity;
import com.miteren.koudai.chinesemodels.worddictionary.WordDictionaryMainActivity;
import com.miteren.koudai.chinesemodels.writematerial.activity.WriteMaterialMainActivity;
import com.miteren.koudai.englishmodels.enspellchallenge.EnSpellChallengeListActivity;
import com.miteren.koudai.excellentcoursesmodel.ExcellentCoursesLessonListActivity;
import com.miteren.koudai.mathmodels.formulamodel.MathFormulaActivity;
import com.miteren.koudai.personcenter.recommendcode.RecommendCodeActivity;

public class JumpUtil {
    public static void jumpActivity(HomeBannerBean listBean, Context context, TabActivity activity) {
        if (listBean.getType() == 0) {
            // 站内页面：url 为页面编号
            Intent intent = null;
            // The url is compared as an exact string, so "01" or " 1" match no case. An unmatched
            // number leaves intent null, and nothing opens.
            switch (listBean.getUrl()) {
                case "1":
                    // Only page 1 passes extras: the banner name as title and request_data's id as
                    // id.
                    intent = new Intent(context, ExcellentCoursesLessonListActivity.class);
                    intent.putExtra("title", listBean.getName());
                    intent.putExtra("id", listBean.getRequest_data().getId());
                    break;
                case "2":
                    intent = new Intent(context, RecommendCodeActivity.class);
                    break;
                case "3":
                    intent = new Intent(context, ChinesePinYinMainActivity.class);
                    break;
                case "4":
                    intent = new Intent(context, WordChallangeChooseLevelActivity.class);
                    break;
                case "5":
                    intent = new Intent(context, WordDictionaryMainActivity.class);
                    break;
                case "6":
                    intent = new Intent(context, LearnIdiomsMainActivity.class);
                    break;
                case "7":
                    intent = new Intent(context, ReadPoetryMainActivity.class);
                    break;
                case "8":
                    intent = new Intent(context, RecitePoetryMainActivity.class);
                    break;
                case "9":
                    intent = new Intent(context, WriteMaterialMainActivity.class);
                    break;
                case "16":
                    intent = new Intent(context, EnSpellChallengeListActivity.class);
                    break;
                case "17":
                    intent = new Intent(context, InternationalActivity.class);
                    break;
                case "22":
                    intent = new Intent(context, PictureBookActivity.class);
                    break;
                case "24":
                    intent = new Intent(context, MathFormulaActivity.class);
                    break;
            }
            if (intent != null) {
                context.startActivity(intent);
            }
        } else if (listBean.getType() == 1) {//内联
            if (listBean.getRequest_data().getId() == 1) {//login
                // The token is joined with "&" if the url already has a query and with "?"
                // otherwise. For example, "page?a=1" becomes "page?a=1&token=T" and "page" becomes
                // "page?token=T". With no saved token the value is the empty default, giving
                // "token=".
                WebViewActivity.gotoWeb(context, listBean.getName(), listBean.getUrl() + (listBean.getUrl().contains("?") ? "&" : "?") + "token=" + SharedPreferencesUtil.getString(context, "User_Token", ""));
            } else {
                WebViewActivity.gotoWeb(context, listBean.getName(), listBean.getUrl());
            }
        } else if (listBean.getType() == 2) {//跳外链
            String url_;
            // Same token rule as type 1, but the resulting url is opened outside the app.
            if (listBean.getRequest_data().getId() == 1) {//login
                url_ = listBean.getUrl() + (listBean.getUrl().contains("?") ? "&" : "?") + "token=" + SharedPreferencesUtil.getString(context, "User_Token", "");
            } else {
                url_ = listBean.getUrl();
            }
            // This action is Intent.ACTION_VIEW, so the system chooses an app that handles the
            // url. If none can, startActivity throws ActivityNotFoundException.
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url_);
            intent.setData(content_url);
            context.startActivity(intent);
        }
    }
}
