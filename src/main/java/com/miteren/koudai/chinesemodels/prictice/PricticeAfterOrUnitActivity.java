/*
 * Runs a Chinese after-class practice or unit test on top of BasePricticeTestActivity by filling
 * in its hooks. The lesson id and mode come from the intent or from saved preferences, the request
 * parameters name the subject, lesson and mode, and each question gets a page fragment chosen by
 * its topic type. readLessonID is the only place mType is set, so the parameters and the result
 * intent carry the right mode only after it has run. On completion the lesson is recorded in
 * preferences, and the results go to ChineseTestResultActivity with the mode attached.
 */
package com.miteren.koudai.chinesemodels.prictice;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.miteren.koudai.Bean.OldComprehensionBean;
import com.miteren.koudai.Bean.OldTopicBean;
import com.miteren.koudai.chinesemodels.prictice.fragment.ComprehensionFragment;
import com.miteren.koudai.chinesemodels.prictice.fragment.PricticeAfter0Fragment;
import com.miteren.koudai.chinesemodels.prictice.fragment.PricticeAfter13Fragment;
import com.miteren.koudai.chinesemodels.prictice.fragment.PricticeAfter14Fragment;
import com.miteren.koudai.chinesemodels.prictice.fragment.PricticeAfter15Fragment;
import com.miteren.koudai.chinesemodels.prictice.fragment.PricticeAfter16Fragment;
import com.miteren.koudai.chinesemodels.prictice.fragment.PricticeAfter17Fragment;
import com.miteren.koudai.chinesemodels.prictice.fragment.PricticeAfter18Fragment;
import com.miteren.koudai.chinesemodels.prictice.fragment.PricticeAfter19Fragment;
import com.miteren.koudai.chinesemodels.prictice.fragment.PricticeAfter20Fragment;
import com.miteren.koudai.chinesemodels.prictice.fragment.PricticeAfter21Fragment;
import com.miteren.koudai.chinesemodels.prictice.fragment.PricticeAfter22Fragment;
import com.miteren.koudai.chinesemodels.prictice.fragment.PricticeAfter23Fragment;
import com.miteren.koudai.chinesemodels.prictice.fragment.PricticeAfter8Fragment;
import com.miteren.koudai.chinesemodels.prictice.fragment.PricticeAfter9Fragment;
import com.miteren.koudai.utils.SharedPreferencesUtil;

import java.io.Serializable;
import java.util.Map;

/**
 * 语文课后练习（不带lessonID，课文id取自"chinese_home_book_lesson_id"）和单元测试（带lessonID）。
 * 做题、答题卡、交卷、中途退出接着做见BasePricticeTestActivity。
 */
public class PricticeAfterOrUnitActivity extends BasePricticeTestActivity {

    /**
     * Stays 0 until readLessonID runs; sent as the "type" request parameter and as the "type"
     * extra of the result intent.
     */
    private int mType; //0 单元测试  2 课后练习

    public PricticeAfterOrUnitActivity() {
        // Two service URLs and two label strings are handed to the base class, which decides how
        // they are used.
        super("http://api.study-app.example:81/chinese/test/get_topic/",
                "http://api.study-app.example:81/chinese/test/post_history/",
                " 课后练习/单元测试====", " 提交语文测试结果====");
    }

    @Override
    protected int readLessonID() {
        // -1 is the sentinel for a missing "lessonID" extra, and it selects after-class practice.
        int lessonID = getIntent().getIntExtra("lessonID", -1);
        if (lessonID == -1) { //课后练习
            mType = 2;
            // Example: with no extra and a saved lesson 57, mType becomes 2 and 57 is returned; if
            // the preference is also absent, -1 is returned with mType still 2.
            lessonID = SharedPreferencesUtil.getInt(context, "chinese_home_book_lesson_id", -1);
        } else { //单元测试
            mType = 0;
        }
        return lessonID;
    }

    @Override
    protected void putLessonParams(Map<String, ? super String> params) {
        // Example: after-class practice on lesson 57 sends subject=cn, lid=57, type=2; the numbers
        // become strings by appending "".
        params.put("subject", "cn");
        params.put("lid", getLessonID() + "");
        params.put("type", mType + "");
    }

    @Override
    protected Fragment newTopicFragment(OldTopicBean topic, boolean isLast, int questNumber) {
        // Delegates with isParsing false; the result is null for topic types that have no
        // fragment.
        return topicFragment(topic, isLast, false, questNumber);
    }

    /**
     * 该题型的题目页面（做题或解析，解析页面也用），没有这种题型时返回null
     */
    static Fragment topicFragment(OldTopicBean topic, boolean isLast, boolean isParsing, int questNumber) {
        // Only types 0, 8, 9 and 13 to 23 have fragments; any other value, such as 5 or 24, falls
        // through to null, so callers must handle a null page.
        switch (topic.getTopic_type()) {
            case 0:
                return PricticeAfter0Fragment.getInstance(topic, isLast, isParsing, questNumber);
            case 8:
                return PricticeAfter8Fragment.getInstance(topic, isLast, isParsing, questNumber);
            case 9:
                return PricticeAfter9Fragment.getInstance(topic, isLast, isParsing, questNumber);
            case 13:
                return PricticeAfter13Fragment.getInstance(topic, isLast, isParsing, questNumber);
            case 14:
                return PricticeAfter14Fragment.getInstance(topic, isLast, isParsing, questNumber);
            case 15:
                return PricticeAfter15Fragment.getInstance(topic, isLast, isParsing, questNumber);
            case 16:
                return PricticeAfter16Fragment.getInstance(topic, isLast, isParsing, questNumber);
            case 17:
                return PricticeAfter17Fragment.getInstance(topic, isLast, isParsing, questNumber);
            case 18:
                return PricticeAfter18Fragment.getInstance(topic, isLast, isParsing, questNumber);
            case 19:
                return PricticeAfter19Fragment.getInstance(topic, isLast, isParsing, questNumber);
            case 20:
                return PricticeAfter20Fragment.getInstance(topic, isLast, isParsing, questNumber);
            case 21:
                return PricticeAfter21Fragment.getInstance(topic, isLast, isParsing, questNumber);
            case 22:
                return PricticeAfter22Fragment.getInstance(topic, isLast, isParsing, questNumber);
            case 23:
                return PricticeAfter23Fragment.getInstance(topic, isLast, isParsing, questNumber);
        }
        return null;
    }

    @Override
    protected Fragment newComprehensionFragment(OldComprehensionBean comprehension, boolean isLast, int questNumber) {
        // Every comprehension question uses one fragment class, opened in answering mode with
        // isParsing false.
        return ComprehensionFragment.getInstance(comprehension, isLast, false, questNumber);
    }

    @Override
    protected void markDone() {
        // Records completion under key KEY + "id" + lesson id, with the id itself as the value;
        // lesson 57 stores 57 under KEY + "id57".
        SharedPreferencesUtil.putInt(context, KEY + "id" + getLessonID(), getLessonID());
    }

    @Override
    protected Intent newResultIntent() {
        Intent intent = new Intent(context, ChineseTestResultActivity.class);
        // The cast compiles for any list, but it throws ClassCastException at runtime if the list
        // object is not Serializable.
        intent.putExtra("result_list", (Serializable) getResult_list());
        // Passes 0 or 2 so the result screen knows which mode produced the results.
        intent.putExtra("type", mType);
        return intent;
    }
}
