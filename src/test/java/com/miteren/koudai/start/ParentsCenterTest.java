/*
 * Checks the parents' report from start to finish. The test logs in, posts two word dictations,
 * one test result and one spoken result, and stores 600 seconds of study under today's key. It
 * then opens the parents tab and checks the name, the total time and the seven-point chart. After
 * that it opens the English report, checks every list's rows and scores, and follows two detail
 * links. The screens load what the posts left on the backend, so the posts must come before any
 * screen is built.
 */
package com.miteren.koudai.start;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.miteren.koudai.Async;
import com.miteren.koudai.MyApplication;
import com.miteren.koudai.R;
import com.miteren.koudai.Session;
import com.miteren.koudai.Ui;
import com.miteren.koudai.activity.ParentsCenterActivity;
import com.miteren.koudai.activity.TabActivity;
import com.miteren.koudai.activity.TestResultActivity;
import com.miteren.koudai.activity.WordResultActivity;
import com.miteren.koudai.fragment.ParentsCenterFragment;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.TimeUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 4: the parents centre shows the child's study time chart and the test, word and spoken results the child posted. */
@RunWith(RobolectricTestRunner.class)
public class ParentsCenterTest {

    /**
     * Base address that the posts below are built on. ReviewTest spells the same host out in full.
     */
    private static final String API = "http://api.app.example:81/";

    /** ButterKnife's click debouncing re-enables clicks from the main looper: leave none pending */
    @After
    public void idle() {
        // Runs every task waiting on the main looper. The test also calls this directly after
        // switching tabs.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** a word dictation of unit 301 as the dictation screen posts it: the words dictated, the wrong ones */
    private static void dictation(String used, String wrong) throws Exception {
        // Unit 301 and a time of 60 are fixed. The two JSON strings decide the score: with four
        // words used and one wrong, 3 of 4 are right, which gives 75.
        HashMap<String, String> map = new HashMap<>();
        map.put("u_id", "301");
        map.put("time", "60");
        map.put("use_word_id_list", used);
        map.put("error_word_id", wrong);
        Session.post(API + "e/post_word_history/", map);
    }

    @Test
    public void parentsSeeTheStudyTimeAndTheResultsTheChildPosted() throws Exception {
        // Logs in first, so the posts below are recorded against the logged-in child.
        Session.login();
        // First dictation: 4 words with id 2 wrong, which is reported later as 75分.
        dictation("[{\"id\":1},{\"id\":2},{\"id\":3},{\"id\":4}]", "[2]");
        // Second dictation, later than the first: 2 words and none wrong, reported as 100分.
        dictation("[{\"id\":1},{\"id\":2}]", "[]");
        HashMap<String, String> test = new HashMap<>();
        test.put("lid", "101");
        test.put("second", "90");
        test.put("result_list", "[{\"id\":1011,\"result\":\"My\",\"is_true\":1}]");
        // One answered question, marked right. The report then shows 33分, because 1 of 3 right is
        // 33.3, shown as 33.
        Session.post(API + "english/test/post_history/", test);
        HashMap<String, String> spoken = new HashMap<>();
        spoken.put("lid", "901");
        spoken.put("fraction", "85");
        spoken.put("result_list", "[{\"id\":9011,\"fraction\":85}]");
        // Spoken result with a fraction of 85, which the report shows unchanged as 85分.
        Session.post(API + "english/spoken/post_history/", spoken);
        // Stores 600 seconds of study under today's date key. 600 / 60 = 10, so the page shows
        // 10分钟, and the chart's last point, today, is 10.
        SharedPreferencesUtil.putInt(MyApplication.getContext(), TimeUtils.getYearMonthDayTime(), 600);

        TabActivity tab = Home.show();
        tab.goParentCenter();
        // Lets the fragment switch queued by goParentCenter run, so the fragment list below
        // already holds the parents fragment.
        idle();
        ParentsCenterFragment parents = null;
        // Picks the ParentsCenterFragment out of the tab's fragments. If several match, the last
        // one found is kept.
        for (Fragment f : tab.getSupportFragmentManager().getFragments()) {
            if (f instanceof ParentsCenterFragment) {
                parents = (ParentsCenterFragment) f;
            }
        }
        View page = parents.getView();
        assertTrue(parents.isVisible());
        // The name on the page must equal the nickname kept in shared preferences at login.
        assertEquals(SharedPreferencesUtil.getString(tab, "User_Nikename", ""), Ui.text(page, R.id.username));
        assertEquals("10分钟", Ui.text(page, R.id.tv_total_study_time));
        // The chart is rendered in a WebView, so the test looks at the HTML last loaded. Six empty
        // days come before today's 10 minutes.
        assertTrue(shadowOf((WebView) page.findViewById(R.id.AAChartView)).getLastLoadDataWithBaseURL().data.contains("\"data\":[0,0,0,0,0,0,10]"));

        page.findViewById(R.id.btn_english).performClick();
        // getNextStartedActivity removes the intent it returns, so later calls see only the
        // activities started after this one.
        Intent intent = shadowOf(tab).getNextStartedActivity();
        assertEquals(ParentsCenterActivity.class.getName(), intent.getComponent().getClassName());
        ParentsCenterActivity report = Robolectric.buildActivity(ParentsCenterActivity.class, intent).setup().get();
        RecyclerView words = report.findViewById(R.id.recyclerView_word);
        RecyclerView tests = report.findViewById(R.id.recyclerView_test);
        RecyclerView spokens = report.findViewById(R.id.recyclerView_spoken);
        // The three lists fill from server replies, so the test waits until their row counts match
        // the posts: 2 dictations, 1 test and 1 spoken.
        Async.waitFor(() -> words.getChildCount() == 2 && tests.getChildCount() == 1 && spokens.getChildCount() == 1);
        assertEquals("Unit 1 Hello 同步练习一", Ui.text(tests.getChildAt(0), R.id.tv_name));
        assertEquals("33分", Ui.text(tests.getChildAt(0), R.id.tv_score));               // 1 of 3 right
        assertEquals("Lesson 1 Hello", Ui.text(spokens.getChildAt(0), R.id.tv_name));
        assertEquals("85分", Ui.text(spokens.getChildAt(0), R.id.tv_score));
        // newest first: all right, then one of four wrong
        assertEquals("100分", Ui.text(words.getChildAt(0), R.id.tv_score));
        assertEquals("75分", Ui.text(words.getChildAt(1), R.id.tv_score));
        // With only the two dictations posted, the "more" link under the word list stays hidden.
        assertEquals(View.GONE, report.findViewById(R.id.word_more).getVisibility());
        // The report screen draws the same seven-point chart as the parents page.
        assertTrue(shadowOf((WebView) report.findViewById(R.id.AAChartView)).getLastLoadDataWithBaseURL().data.contains("\"data\":[0,0,0,0,0,0,10]"));

        // Row 1 is the older dictation, the one that scored 75.
        words.getChildAt(1).findViewById(R.id.tv_detail).performClick();
        Intent detail = shadowOf(report).getNextStartedActivity();
        assertEquals(WordResultActivity.class.getName(), detail.getComponent().getClassName());
        tests.getChildAt(0).findViewById(R.id.tv_detail).performClick();
        detail = shadowOf(report).getNextStartedActivity();
        assertEquals(TestResultActivity.class.getName(), detail.getComponent().getClassName());
        // -1 is what the test reads if the extra is missing. 101 is the lid posted for the test
        // result.
        assertEquals(101, detail.getIntExtra("lessonID", -1));
    }
}
