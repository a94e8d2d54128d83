/*
 * Runs a writing practice test by filling in BasePricticeTestActivity's hooks. The constructor
 * passes the topic and submission endpoints with two labels. The lesson id is read from the "wid"
 * extra and goes back out as the "wid" request parameter, and each question gets a fragment chosen
 * by its topic type. markDone records the id in shared preferences, and newResultIntent posts an
 * event before building the result intent. topicFragment is static and package-private so that
 * ChineseWritePricticeParsingActivity builds the same pages in review mode.
 */
package com.miteren.koudai.chinesemodels.writeprictice;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.miteren.koudai.Bean.OldComprehensionBean;
import com.miteren.koudai.Bean.OldTopicBean;
import com.miteren.koudai.chinesemodels.prictice.BasePricticeTestActivity;
import com.miteren.koudai.chinesemodels.writeprictice.fragment.WritePricticeComprehensionFragment;
import com.miteren.koudai.chinesemodels.writeprictice.fragment.WritePrictice0Fragment;
import com.miteren.koudai.chinesemodels.writeprictice.fragment.WritePrictice13Fragment;
import com.miteren.koudai.chinesemodels.writeprictice.fragment.WritePrictice14Fragment;
import com.miteren.koudai.chinesemodels.writeprictice.fragment.WritePrictice15Fragment;
import com.miteren.koudai.chinesemodels.writeprictice.fragment.WritePrictice16Fragment;
import com.miteren.koudai.chinesemodels.writeprictice.fragment.WritePrictice17Fragment;
import com.miteren.koudai.chinesemodels.writeprictice.fragment.WritePrictice18Fragment;
import com.miteren.koudai.chinesemodels.writeprictice.fragment.WritePrictice19Fragment;
import com.miteren.koudai.chinesemodels.writeprictice.fragment.WritePrictice20Fragment;
import com.miteren.koudai.chinesemodels.writeprictice.fragment.WritePrictice21Fragment;
import com.miteren.koudai.chinesemodels.writeprictice.fragment.WritePrictice22Fragment;
import com.miteren.koudai.chinesemodels.writeprictice.fragment.WritePrictice23Fragment;
import com.miteren.koudai.chinesemodels.writeprictice.fragment.WritePrictice8Fragment;
import com.miteren.koudai.chinesemodels.writeprictice.fragment.WritePrictice9Fragment;
import com.miteren.koudai.utils.MyEvent;
import com.miteren.koudai.utils.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * 语文写作训练做题（"wid"为写作训练id）。做题、答题卡、交卷、中途退出接着做见BasePricticeTestActivity。
 */
public class CnWritePricticeTestActivity extends BasePricticeTestActivity {

    public CnWritePricticeTestActivity() {
        // Passes the get_topic and post_history endpoints, followed by one label for each.
        super("http://api.lessons.example:81/chinese/composition/writing/get_topic/",
                "http://api.lessons.example:81/chinese/composition/writing/post_history/",
                " 写作训练题目====", " 提交写作训练结果====");
    }

    @Override
    protected int readLessonID() {
        // Defaults to -1 when the intent has no "wid" extra, so a missing extra yields -1 rather
        // than an exception.
        return getIntent().getIntExtra("wid", -1);
    }

    @Override
    protected void putLessonParams(Map<String, ? super String> params) {
        // Concatenating with "" turns the int into a string, so lesson 12 becomes "12". The
        // wildcard type accepts a map whose values are String or a supertype of String.
        params.put("wid", getLessonID() + "");
    }

    @Override
    protected Fragment newTopicFragment(OldTopicBean topic, boolean isLast, int questNumber) {
        // Passes isParsing false; the parsing activity calls the same helper with true.
        return topicFragment(topic, isLast, false, questNumber);
    }

    /**
     * 该题型的题目页面（做题或解析，解析页面也用），没有这种题型时返回null
     */
    static Fragment topicFragment(OldTopicBean topic, boolean isLast, boolean isParsing, int questNumber) {
        // Covers types 0, 8, 9 and 13 through 23; any other value, such as 1 or 10, falls through
        // to the null below. topic must not be null, because its type is read first.
        switch (topic.getTopic_type()) {
            case 0:
                return WritePrictice0Fragment.getInstance(topic, isLast, isParsing, questNumber);
            case 8:
                return WritePrictice8Fragment.getInstance(topic, isLast, isParsing, questNumber);
            case 9:
                return WritePrictice9Fragment.getInstance(topic, isLast, isParsing, questNumber);
            case 13:
                return WritePrictice13Fragment.getInstance(topic, isLast, isParsing, questNumber);
            case 14:
                return WritePrictice14Fragment.getInstance(topic, isLast, isParsing, questNumber);
            case 15:
                return WritePrictice15Fragment.getInstance(topic, isLast, isParsing, questNumber);
            case 16:
                return WritePrictice16Fragment.getInstance(topic, isLast, isParsing, questNumber);
            case 17:
                return WritePrictice17Fragment.getInstance(topic, isLast, isParsing, questNumber);
            case 18:
                return WritePrictice18Fragment.getInstance(topic, isLast, isParsing, questNumber);
            case 19:
                return WritePrictice19Fragment.getInstance(topic, isLast, isParsing, questNumber);
            case 20:
                return WritePrictice20Fragment.getInstance(topic, isLast, isParsing, questNumber);
            case 21:
                return WritePrictice21Fragment.getInstance(topic, isLast, isParsing, questNumber);
            case 22:
                return WritePrictice22Fragment.getInstance(topic, isLast, isParsing, questNumber);
            case 23:
                return WritePrictice23Fragment.getInstance(topic, isLast, isParsing, questNumber);
        }
        return null;
    }

    @Override
    protected Fragment newComprehensionFragment(OldComprehensionBean comprehension, boolean isLast, int questNumber) {
        // Comprehension questions use one fragment class for all types, here with isParsing false.
        return WritePricticeComprehensionFragment.getInstance(comprehension, isLast, false, questNumber);
    }

    /**
     * 记录已做过（列表据此打开结果页）
     */
    @Override
    protected void markDone() {
        // Both the key and the value carry the lesson id, so lesson 12 is stored as
        // chinese_write_prictice12 = 12 and each lesson has its own entry.
        SharedPreferencesUtil.putInt(context, "chinese_write_prictice" + getLessonID(), getLessonID());
    }

    /**
     * 刷新写作训练列表，打开结果页
     */
    @Override
    protected Intent newResultIntent() {
        // The event is posted when the intent is built, not when the result screen opens, so
        // listeners receive it even if the returned intent is never started.
        EventBus.getDefault().post(new MyEvent(45));
        return new Intent(context, ChineseWritePricticeTestResultActivity.class);
    }
}
