/*
 * Exercises the synchronous unit tests: a lesson is picked from a unit's list, its topics are
 * answered page by page in a ViewPager, and the result screen and per-topic analysis are checked.
 * Each answer goes through choose, which taps an option in the page's list and commits. The pager
 * then moves on, or after a wrong answer it first shows an explanation dialog. State is kept
 * between screens: a test that was left resumes at its page, and the unit list later shows the
 * score. The analysis reads the report held by MathDoAnswerResultManager, which the last test
 * fills directly from JSON.
 */
package com.miteren.koudai.maths;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.miteren.koudai.Async;
import com.miteren.koudai.Bean.MathDoAnswerOralOrSynBean;
import com.miteren.koudai.R;
import com.miteren.koudai.Session;
import com.miteren.koudai.Ui;
import com.miteren.koudai.widget.ComfirmDialog;
import com.miteren.koudai.mathmodels.mathsynchronize.fragment.MathSingleTest_12Fragment;
import com.miteren.koudai.fragment.home.HomeMathFragment;
import com.miteren.koudai.mathmodels.mathsynchronize.activity.MathAnalysisAnswerActivity;
import com.miteren.koudai.mathmodels.mathsynchronize.activity.MathDoAnswerActivity;
import com.miteren.koudai.mathmodels.mathsynchronize.activity.MathTestResultActivity;
import com.miteren.koudai.mathmodels.mathsynchronize.activity.MathTestUnitListActivity;
import com.miteren.koudai.mathmodels.mathsynchronize.fragment.MathSingleTest_0Fragment;
import com.miteren.koudai.mathmodels.mathsynchronize.fragment.MathSingleTest_11Fragment;
import com.miteren.koudai.mathmodels.mathsynchronize.fragment.analysis.MathAnalysis_0Fragment;
import com.miteren.koudai.mathmodels.mathsynchronize.manager.MathDoAnswerResultManager;
import com.miteren.koudai.utils.GsonUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.miteren.koudai.Ui.tap;
import static com.miteren.koudai.Ui.text;
import static com.miteren.koudai.maths.Screens.follow;
import static com.miteren.koudai.maths.Screens.page;
import static com.miteren.koudai.maths.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: a unit's synchronous test answered, marked, reported and analysed. */
@RunWith(RobolectricTestRunner.class)
public class SynchronousTestTest {

    @After
    public void close() {
        Screens.closeAll();
    }

    @Test
    public void lessonIsAnsweredMarkedAndAnalysed() throws Exception {
        // Screens.home logs in and waits for the maths page to show its unit, so the unit list
        // opened next belongs to that unit.
        HomeMathFragment home = Screens.home();
        // the maths home's 同步练习 entry, for the unit it shows
        MathTestUnitListActivity lessons = Screens.enter(home, R.id.recyclerView, 0, MathTestUnitListActivity.class);
        RecyclerView list = lessons.findViewById(R.id.test_unit_recyclerView);
        // Before any attempt, the first lesson reads 开始练习; that lesson is tapped.
        assertEquals("开始练习", text(row(list, 2, 0), R.id.tv_status));
        assertEquals("2个专项练习", text(lessons, R.id.tv_exercise_number));
        tap(row(list, 2, 0));

        MathDoAnswerActivity answer = follow(lessons, MathDoAnswerActivity.class);
        ViewPager pages = answer.findViewById(R.id.v_viewpager);
        // The pager's adapter is set only once the topics load, so pages are read after it exists.
        Async.waitFor(() -> pages.getAdapter() != null);
        assertEquals("专项练习一 认识方向(1/3)", text(answer, R.id.tvMiddleTitle));
        Fragment first = page(pages);
        // Committing with no option chosen must not advance: the title still shows topic 1 of 3.
        tap(first.getView().findViewById(R.id.btn_commit));                   // nothing chosen: stays
        assertEquals("专项练习一 认识方向(1/3)", text(answer, R.id.tvMiddleTitle));
        // choose waits for the three options on the page and taps the second.
        choose(first, 3, 1);                                                  // 61: right
        Fragment second = page(pages);
        // Each topic type has its own fragment class; the second topic must be shown by
        // MathSingleTest_0Fragment.
        assertTrue(second instanceof MathSingleTest_0Fragment);
        choose(second, 3, 1);                                                 // 43: wrong
        // A wrong answer shows a dialog fragment tagged dialog with the chosen and the correct
        // letter; the pager reaches topic 3 only after its next button.
        DialogFragment explain = (DialogFragment) answer.getSupportFragmentManager().findFragmentByTag("dialog");
        assertEquals("B", text(explain.getView(), R.id.tv_my_answer));
        assertEquals("A", text(explain.getView(), R.id.tv_right_answer));
        tap(explain.getView().findViewById(R.id.btn_next_topic));
        assertEquals("专项练习一 认识方向(3/3)", text(answer, R.id.tvMiddleTitle));
        Fragment third = page(pages);
        assertTrue(third instanceof MathSingleTest_11Fragment);
        choose(third, 3, 0);                                                  // 东面: right, the last

        MathTestResultActivity result = follow(answer, MathTestResultActivity.class);
        RecyclerView topics = result.findViewById(R.id.result_recyclerView);
        row(topics, 3, 0);
        // Two of three right gives 2/3, about 66.7, shown as the score 67 rather than truncated to
        // 66.
        assertEquals("共3题，答对", text(result, R.id.tv_total_num));
        assertEquals("2", text(result, R.id.tv_right_number));
        assertEquals("67", text(result, R.id.tv_score));
        // Tapping the second topic opens the analysis at that topic, shown as 2 of 3.
        tap(row(topics, 3, 1));

        MathAnalysisAnswerActivity analysis = follow(result, MathAnalysisAnswerActivity.class);
        assertEquals("第2/3题", text(analysis, R.id.tv_page_index));
        ViewPager analysed = analysis.findViewById(R.id.v_viewpager);
        MathAnalysis_0Fragment wrong = (MathAnalysis_0Fragment) page(analysed);
        // idle(0) runs pending main-thread work, so the analysis page has bound its answers before
        // they are read.
        Ui.idle(0);
        assertEquals("B", text(wrong.getView(), R.id.tv_user_anwser));
        assertEquals("A", text(wrong.getView(), R.id.tv_right_anwser));
        // turn re-creates the activity through its controller, as on rotation; the page index and
        // the answers must survive it.
        MathAnalysisAnswerActivity turned = Screens.turn(analysis);           // the screen turns
        Ui.idle(0);
        assertEquals("第2/3题", text(turned, R.id.tv_page_index));
        // After re-creation, the pager's fragment is restored under FragmentPagerAdapter's tag
        // (android:switcher:, the pager id and position 1). It is looked up by that tag because
        // getItem would build a new, unbound fragment.
        Fragment restored = turned.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.v_viewpager + ":1");
        assertEquals("B", text(restored.getView(), R.id.tv_user_anwser));

        // a later read of the unit's lessons carries the score; the lesson now opens its report
        MathTestUnitListActivity again = Screens.open(MathTestUnitListActivity.class, lessons.getIntent());
        RecyclerView scored = again.findViewById(R.id.test_unit_recyclerView);
        assertEquals("67分", text(row(scored, 2, 0), R.id.tv_status));
        assertEquals("开始练习", text(row(scored, 2, 1), R.id.tv_status));
        // A lesson with a score opens its result screen instead of the answering screen.
        tap(row(scored, 2, 0));
        follow(again, MathTestResultActivity.class);
    }

    @Test
    public void leftTestResumesWhereItWasLeft() throws Exception {
        Session.login();
        // The unit list is opened directly with a unit id extra, and the second of its two lessons
        // is tapped.
        Intent unit = new Intent(RuntimeEnvironment.getApplication(), MathTestUnitListActivity.class).putExtra("u_id", 301);
        MathTestUnitListActivity lessons = Screens.open(MathTestUnitListActivity.class, unit);
        tap(row(lessons.findViewById(R.id.test_unit_recyclerView), 2, 1));
        MathDoAnswerActivity answer = follow(lessons, MathDoAnswerActivity.class);
        ViewPager pages = answer.findViewById(R.id.v_viewpager);
        Async.waitFor(() -> pages.getAdapter() != null);
        // Answering the first topic moves the page index to 2 of 2.
        choose(page(pages), 3, 1);                                            // 45+38 = 83
        assertEquals("第2/2题", text(answer, R.id.tv_page_index));
        tap(answer.findViewById(R.id.tvLeftTitle));                           // leave: 是否退出答题
        // Leaving asks for confirmation in a ComfirmDialog; confirming finishes the answering
        // screen.
        ComfirmDialog leave = (ComfirmDialog) ShadowDialog.getLatestDialog();
        tap(leave.findViewById(R.id.tv_comfirm_ok));
        assertTrue(answer.isFinishing());

        // Opening the same lesson again must resume at topic 2 rather than start over.
        tap(row(lessons.findViewById(R.id.test_unit_recyclerView), 2, 1));
        MathDoAnswerActivity resumed = follow(lessons, MathDoAnswerActivity.class);
        ViewPager again = resumed.findViewById(R.id.v_viewpager);
        Async.waitFor(() -> again.getAdapter() != null);
        assertEquals("第2/2题", text(resumed, R.id.tv_page_index));
        Fragment pictures = page(again);
        assertTrue(pictures instanceof MathSingleTest_12Fragment);
        choose(pictures, 2, 1);                                               // the triangle, the last

        MathTestResultActivity result = follow(resumed, MathTestResultActivity.class);
        row(result.findViewById(R.id.result_recyclerView), 2, 0);
        assertEquals("2", text(result, R.id.tv_right_number));               // the answer given before leaving counts
        // Two right answers out of two give the score 100.
        assertEquals("100", text(result, R.id.tv_score));
        tap(result.findViewById(R.id.tv_again));                             // 再做一次: from the first topic
        // 再做一次 starts a fresh answering screen, which must begin at topic 1 instead of resuming at
        // the saved page.
        MathDoAnswerActivity redo = follow(result, MathDoAnswerActivity.class);
        ViewPager fresh = redo.findViewById(R.id.v_viewpager);
        Async.waitFor(() -> fresh.getAdapter() != null);
        assertEquals("第1/2题", text(redo, R.id.tv_page_index));
    }

    @Test
    public void analysisOfATopicAfterOneWithoutAPage() throws Exception {
        Session.login();
        // a report whose second topic is of a type the analysis has no page for; the third is tapped
        String topics = "[" + topic(3111, 0) + "," + topic(3120, 1) + "," + topic(3112, 0) + "]";
        // The report is put straight into the manager before the analysis opens, built from JSON
        // with three topics of types 0, 1 and 0.
        MathDoAnswerResultManager.getInstance().savaDoAnswerResultData(GsonUtil.GsonToBean("{\"topic_list\":" + topics + "}", MathDoAnswerOralOrSynBean.class));
        // Position 2 is the third topic of the report; with the type-1 topic having no analysis
        // page, it is shown as page 2 of 2.
        Intent third = new Intent(RuntimeEnvironment.getApplication(), MathAnalysisAnswerActivity.class).putExtra("position", 2);
        MathAnalysisAnswerActivity analysis = Screens.open(MathAnalysisAnswerActivity.class, third);
        assertEquals("第2/2题", text(analysis, R.id.tv_page_index));
        tap(analysis.findViewById(R.id.img_next));                          // the last page: stays
        assertEquals("第2/2题", text(analysis, R.id.tv_page_index));
        // The analysis button opens a dialog whose web view must load the parsing path of the
        // topic shown, the third topic's and not the second's.
        tap(analysis.findViewById(R.id.tv_analysis));
        DialogFragment shown = (DialogFragment) analysis.getSupportFragmentManager().findFragmentByTag("dialog");
        WebView page = shown.getView().findViewById(R.id.web_analysis);
        assertEquals("http://www.pages.example/math/parsing/3112.html", shadowOf(page).getLastLoadedUrl());
    }

    private static String topic(int id, int type) {
        // Builds one topic's JSON from the given id and type; every topic shares the same stem and
        // options, so only the id, also carried in the parsing path, tells them apart.
        return "{\"id\":" + id + ",\"topic_type\":" + type + ",\"title\":\"选择正确的答案\",\"stem\":\"80-47=#\",\"options_list\":[\"33\",\"43\"],"
                + "\"true_result\":[\"33\"],\"is_right\":true,\"parsing_path\":\"http://www.pages.example/math/parsing/" + id + ".html\"}";
    }

    /** taps option i of the page's n options, then commits */
    private static void choose(Fragment page, int n, int i) throws Exception {
        // row waits for n options in the page's list before the tap, so a page that is still
        // loading is not tapped.
        View v = page.getView();
        tap(row(v.findViewById(R.id.recyclerView), n, i));
        tap(v.findViewById(R.id.btn_commit));
    }
}
