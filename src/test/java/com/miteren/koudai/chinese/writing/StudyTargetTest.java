package com.miteren.koudai.chinese.writing;

import com.miteren.koudai.Async;
import com.miteren.koudai.MyApplication;
import com.miteren.koudai.Session;
import com.miteren.koudai.Ui;
import com.miteren.koudai.chinesemodels.studytarget.StudyTargetActivity;
import com.miteren.koudai.utils.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Job 6: the study target of the lesson chosen on the home page (the screen only notes it in the log). */
@RunWith(RobolectricTestRunner.class)
public class StudyTargetTest {

    @Before
    @After
    public void fresh() {
        Ui.fresh();
    }

    private static void awaitLogged(String target) throws Exception {
        Async.waitFor(() -> ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("学习目标===")
                && l.msg.contains("\"study_target\":\"http://www.pages.example/chinese/study_target/" + target + "\"")));
    }

    @Test
    public void theTargetOfEachLessonIsLoaded() throws Exception {
        Session.login();
        // nothing in the app starts this screen: started directly, for the lesson the home page keeps
        Ui.start(StudyTargetActivity.class, null);                         // no lesson chosen yet
        awaitLogged("index.html");
        SharedPreferencesUtil.putInt(MyApplication.getContext(), "chinese_home_book_lesson_id", 5011);
        Ui.start(StudyTargetActivity.class, null);
        awaitLogged("5011.html");
        SharedPreferencesUtil.putInt(MyApplication.getContext(), "chinese_home_book_lesson_id", 5012);
        Ui.start(StudyTargetActivity.class, null);
        awaitLogged("5012.html");
        SharedPreferencesUtil.putInt(MyApplication.getContext(), "chinese_home_book_lesson_id", 5021);
        Ui.start(StudyTargetActivity.class, null);
        awaitLogged("5021.html");
    }
}
