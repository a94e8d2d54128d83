/*
 * Drives a logged-in user through a unit's synchronous practice on Robolectric screens: the lesson
 * list, three questions, the score report, the analysis of the wrong answer, and the lesson list
 * read again with its score. Each screen is built from the intent the screen before it started.
 * The two shorter tests skip answering. They store a result in DoAnswerResultManager and build the
 * analysis screen with no intent, checking that it survives recreation and that it writes a
 * sorting answer into its stem.
 */
package com.miteren.koudai.english.tests;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.miteren.koudai.Async;
import com.miteren.koudai.Bean.DoAnswerResultBean;
import com.miteren.koudai.R;
import com.miteren.koudai.Session;
import com.miteren.koudai.Ui;
import com.miteren.koudai.activity.AnalysisAnswerActivity;
import com.miteren.koudai.activity.DoAnswerActivity;
import com.miteren.koudai.activity.TestResultActivity;
import com.miteren.koudai.activity.TestSynListActivity;
import com.miteren.koudai.activity.TestUnitListActivity;
import com.miteren.koudai.fragment.analysis.Analysis_01Fragment;
import com.miteren.koudai.fragment.analysis.Analysis_06Fragment;
import com.miteren.koudai.fragment.doanwser.CompletionTest_02Fragment;
import com.miteren.koudai.fragment.doanwser.MultipleTest_01Fragment;
import com.miteren.koudai.fragment.doanwser.SingleTest_0Fragment;
import com.miteren.koudai.manager.DoAnswerResultManager;
import com.miteren.koudai.utils.GsonUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import static com.miteren.koudai.Ui.tap;
import static com.miteren.koudai.Ui.text;
import static com.miteren.koudai.english.tests.Taps.fill;
import static com.miteren.koudai.english.tests.Taps.fromEnglishHome;
import static com.miteren.koudai.english.tests.Taps.page;
import static com.miteren.koudai.english.tests.Taps.row;
import static com.miteren.koudai.english.tests.Taps.started;
import static com.miteren.koudai.english.tests.Taps.tapRow;
import static org.junit.Assert.assertEquals;

/** Job 1: a unit's synchronous tests, answered, scored, reported and analysed. */
@RunWith(RobolectricTestRunner.class)
public class EnSynchronousTestTest {

    @Before
    public void setUp() throws Exception {
        // Robolectric's shadow player needs media info for a data source before it can prepare it;
        // this gives every source a 1000 ms duration and no preparation delay, so audio on the
        // question screens loads at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Ui.freshEventBus();
    }

    @After
    public void tearDown() throws Exception {
        // Repeated after each test as well as before, so no test depends on the order the tests
        // run in.
        Ui.freshEventBus();
    }

    @Test
    public void lessonIsAnsweredScoredAndAnalysed() throws Exception {
        Session.login();
        Intent start = fromEnglishHome("同步练习", TestSynListActivity.class);
        // 301 is the unit id the home page passes on; the later TestUnitListActivity is handed
        // this same value by hand.
        assertEquals(301, start.getIntExtra("u_id", 0));
        TestSynListActivity list = Robolectric.buildActivity(TestSynListActivity.class, start).setup().get();
        RecyclerView lessons = list.findViewById(R.id.test_unit_recyclerView);
        // The lessons arrive asynchronously, so the test waits until the list has an adapter
        // before reading any row.
        Async.waitFor(() -> lessons.getAdapter() != null);
        assertEquals("2个专项练习", text(list, R.id.tv_exercise_number));
        assertEquals("Unit 1 Hello", text(list, R.id.tv_unit));
        // Row 0 is the untaken first lesson, so its button offers to start rather than showing a
        // score.
        assertEquals("开始练习", text(row(lessons, 0), R.id.tv_goto_prictice));
        tapRow(lessons, 0);
        Intent next = started(list, DoAnswerActivity.class);

        DoAnswerActivity answer = Robolectric.buildActivity(DoAnswerActivity.class, next).setup().get();
        TextView bar = answer.findViewById(R.id.tvMiddleTitle);
        // The bar shows the question's position over the total, here 1 of 3; waiting on it means
        // the questions have loaded.
        Async.waitFor(() -> bar.getText().toString().equals("单项选择(1/3)"));
        SingleTest_0Fragment single = page(answer, SingleTest_0Fragment.class);
        // A right answer commits with no dialog, so the counter reaches 2/3 at once, which the
        // next assert checks without waiting.
        tapRow(single.getView().findViewById(R.id.recyclerView), 0);          // My: right
        tap(single.getView().findViewById(R.id.btnCommit));
        assertEquals("单项选择(2/3)", bar.getText().toString());

        MultipleTest_01Fragment multiple = page(answer, MultipleTest_01Fragment.class);
        // Committing with nothing chosen only shows a toast and stays on the same question.
        tap(multiple.getView().findViewById(R.id.btnCommit));
        assertEquals("请选择答案", ShadowToast.getTextOfLatestToast());
        tapRow(multiple.getView().findViewById(R.id.recyclerView), 0);        // cat
        tapRow(multiple.getView().findViewById(R.id.recyclerView), 1);        // desk: wrong
        tap(multiple.getView().findViewById(R.id.btnCommit));
        // The wrong answer opens the dialog tagged dialog, setting the chosen letters AB against
        // the right AC; only its next button advances to question 3.
        DialogFragment dialog = (DialogFragment) answer.getSupportFragmentManager().findFragmentByTag("dialog");
        assertEquals("AB", text(dialog.getView(), R.id.tv_my_answer));
        assertEquals("AC", text(dialog.getView(), R.id.tv_right_answer));
        tap(dialog.getView().findViewById(R.id.btn_next_topic));
        assertEquals("单项选择(3/3)", bar.getText().toString());

        CompletionTest_02Fragment completion = page(answer, CompletionTest_02Fragment.class);
        // Blank 0 gets the right answer am; this is the last of three questions, so the commit
        // starts the report instead of advancing.
        fill(completion.getView().findViewById(R.id.fbv_content), 0, "am");   // right
        tap(completion.getView().findViewById(R.id.btn_commit));
        Intent report = started(answer, TestResultActivity.class);

        TestResultActivity result = Robolectric.buildActivity(TestResultActivity.class, report).setup().get();
        RecyclerView topics = result.findViewById(R.id.result_recyclerView);
        Async.waitFor(() -> topics.getAdapter() != null);
        // One wrong answer out of three leaves 答对2题.
        assertEquals("（共3题，答对2题）", text(result, R.id.tv_number));
        // Report rows are numbered from 1, so row 1 is the second question, the wrong multiple
        // choice.
        assertEquals("2.多项选择", text(row(topics, 1), R.id.tv_name));
        tapRow(topics, 1);
        // A tapped report row opens the analysis at that question, hence 解析(2/3) below.
        Intent analysis = started(result, AnalysisAnswerActivity.class);

        AnalysisAnswerActivity review = Robolectric.buildActivity(AnalysisAnswerActivity.class, analysis).setup().get();
        // Waits for pending work before the title and page are read.
        Ui.idle();
        assertEquals("解析(2/3)", text(review, R.id.tvMiddleTitle));
        // The analysis page for the multiple choice repeats the dialog's AB against AC.
        Analysis_01Fragment wrong = page(review, Analysis_01Fragment.class);
        assertEquals("AB", text(wrong.getView(), R.id.tv_user_anwser));
        assertEquals("AC", text(wrong.getView(), R.id.tv_right_anwser));

        // a later read of the unit's lessons carries the score; the lesson now opens its report
        // (nothing in the app starts TestUnitListActivity: it gets the extra its sibling gets)
        TestUnitListActivity again = Robolectric.buildActivity(TestUnitListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TestUnitListActivity.class).putExtra("u_id", 301)).setup().get();
        RecyclerView scored = again.findViewById(R.id.test_unit_recyclerView);
        Async.waitFor(() -> scored.getAdapter() != null);
        // 67分 is 2 right out of 3 as a percentage, 66.7, rounded; row 1, the second lesson, was
        // never taken and still offers to start.
        assertEquals("67分", text(row(scored, 0), R.id.tv_goto_prictice));
        assertEquals("开始练习", text(row(scored, 1), R.id.tv_goto_prictice));
        tapRow(scored, 0);
        // A scored lesson opens its report with lessonID 101 instead of starting the questions
        // again.
        assertEquals(101, started(again, TestResultActivity.class).getIntExtra("lessonID", -1));
    }

    @Test
    public void analysisOutlivesTurningTheScreen() throws Exception {
        // A one-question result is stored straight in the manager: a multiple choice (topic_type
        // 1) answered AB, where cat and dog, that is A and C, are right.
        DoAnswerResultManager.getInstance().savaDoAnswerResultData(GsonUtil.GsonToBean("{\"fraction\": 0, \"topic_list\": ["
                + "{\"id\": 1012, \"topic_type\": 1, \"title\": \"多项选择\", \"stem\": \"Which are animals? #\", \"file_list\": [],"
                + " \"options_list\": [\"cat\", \"desk\", \"dog\"], \"true_result\": [\"cat\", \"dog\"], \"test_result\": \"AB\", \"is_right\": false}]}",
                DoAnswerResultBean.class));
        // Built with no intent, so the stored result is the only data the analysis can show.
        ActivityController<AnalysisAnswerActivity> review = Robolectric.buildActivity(AnalysisAnswerActivity.class).setup();
        Ui.idle();
        review.recreate();                                                       // the screen turns
        Ui.idle();
        // After recreation the title still counts one question and the page still shows AB, so the
        // rebuilt screen has kept the result.
        assertEquals("解析(1/1)", text(review.get(), R.id.tvMiddleTitle));
        assertEquals("AB", text(page(review.get(), Analysis_01Fragment.class).getView(), R.id.tv_user_anwser));
    }

    @Test
    public void aSortingQuestionIsReviewedWithItsStem() throws Exception {
        // A sorting question (topic_type 6) with three # slots in its stem, its answer stored as
        // B,A,C with a trailing comma.
        DoAnswerResultManager.getInstance().savaDoAnswerResultData(GsonUtil.GsonToBean("{\"fraction\": 100, \"topic_list\": ["
                + "{\"id\": 1024, \"topic_type\": 6, \"title\": \"听音排序\", \"stem\": \"# # #\", \"file_list\": [],"
                + " \"options_list\": [\"A\", \"B\", \"C\"], \"true_result\": [\"B\", \"A\", \"C\"], \"test_result\": \"B,A,C,\", \"is_right\": true}]}",
                DoAnswerResultBean.class));
        AnalysisAnswerActivity review = Robolectric.buildActivity(AnalysisAnswerActivity.class).setup().get();
        Ui.idle();
        // The expected text matches each # replaced by one letter padded with a space on each
        // side: " B " + " " + " A " + " " + " C " gives " B   A   C ".
        assertEquals(" B   A   C ", text(page(review, Analysis_06Fragment.class).getView(), R.id.tv_content));
    }
}
