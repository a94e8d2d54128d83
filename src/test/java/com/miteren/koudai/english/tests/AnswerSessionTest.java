/*
 * Exercises the answering screen for lesson 103, a single choice followed by a fill-in blank. The
 * tests cover leaving and coming back, changing an answer, recreating the screen, and lessons or
 * reports that have no data. A right single choice moves straight to the next question, while a
 * wrong one shows the dialog fragment tagged dialog, whose button moves on. Tests reach the result
 * screen by building it from the intent the answering screen started, then read the count of right
 * answers there. Every media clip lasts one second, and the event bus is renewed before and after
 * each test.
 */
package com.miteren.koudai.english.tests;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;

import com.miteren.koudai.Async;
import com.miteren.koudai.R;
import com.miteren.koudai.Session;
import com.miteren.koudai.Ui;
import com.miteren.koudai.activity.DoAnswerActivity;
import com.miteren.koudai.activity.TestResultActivity;
import com.miteren.koudai.fragment.doanwser.CompletionTest_02Fragment;
import com.miteren.koudai.fragment.doanwser.SingleTest_0Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import static com.miteren.koudai.Ui.tap;
import static com.miteren.koudai.Ui.text;
import static com.miteren.koudai.english.tests.Taps.fill;
import static com.miteren.koudai.english.tests.Taps.page;
import static com.miteren.koudai.english.tests.Taps.started;
import static com.miteren.koudai.english.tests.Taps.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Leaving a test half done, coming back, retrying; a lesson without questions, a report never made. */
@RunWith(RobolectricTestRunner.class)
public class AnswerSessionTest {

    @Before
    public void setUp() throws Exception {
        // Every media source reports 1000 ms with no preparation delay, so pages that play audio
        // get a ready clip.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Renewed here and again in tearDown, so each test starts and ends with a bus of its own.
        Ui.freshEventBus();
    }

    @After
    public void tearDown() throws Exception {
        Ui.freshEventBus();
    }

    @Test
    public void leftTestResumesWithItsAnswersAndRetryStartsAfresh() throws Exception {
        Session.login();
        DoAnswerActivity first = open(103);
        Async.waitFor(() -> text(first, R.id.tvMiddleTitle).equals("单项选择(1/2)"));
        // Row 0 is the right option, and a right answer moves on without the dialog seen in the
        // next test.
        tapRow(page(first, SingleTest_0Fragment.class).getView().findViewById(R.id.recyclerView), 0);   // red: right
        tap(page(first, SingleTest_0Fragment.class).getView().findViewById(R.id.btnCommit));
        assertEquals("单项选择(2/2)", text(first, R.id.tvMiddleTitle));
        // The back key asks whether to leave, and confirming finishes the screen with the first
        // answer already given.
        first.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_comfirm_ok));                       // 是否退出答题
        assertTrue(first.isFinishing());

        // Reopening the same lesson resumes at the second question, so the earlier answer was
        // kept.
        DoAnswerActivity back = open(103);
        Async.waitFor(() -> text(back, R.id.tvMiddleTitle).equals("单项选择(2/2)"));
        fill(page(back, CompletionTest_02Fragment.class).getView().findViewById(R.id.fbv_content), 0, "blue");
        tap(page(back, CompletionTest_02Fragment.class).getView().findViewById(R.id.btn_commit));
        TestResultActivity result = Robolectric.buildActivity(TestResultActivity.class, started(back, TestResultActivity.class)).setup().get();
        RecyclerView topics = result.findViewById(R.id.result_recyclerView);
        Async.waitFor(() -> topics.getAdapter() != null);
        // Two right out of two shows that the answer given before leaving was counted with the one
        // given after.
        assertEquals("（共2题，答对2题）", text(result, R.id.tv_number));

        tap(result.findViewById(R.id.tv_again));                                                      // 重新练习
        // Retry starts the answering screen again at question one, not at the resume point.
        DoAnswerActivity retry = Robolectric.buildActivity(DoAnswerActivity.class, started(result, DoAnswerActivity.class)).setup().get();
        Async.waitFor(() -> text(retry, R.id.tvMiddleTitle).equals("单项选择(1/2)"));
    }

    @Test
    public void anAnswerChangedBeforeSubmittingIsTheOneScored() throws Exception {
        Session.login();
        DoAnswerActivity answer = open(103);
        Async.waitFor(() -> text(answer, R.id.tvMiddleTitle).equals("单项选择(1/2)"));
        // Row 1 is wrong, so the commit opens the feedback dialog, whose next button is the way
        // on.
        tapRow(page(answer, SingleTest_0Fragment.class).getView().findViewById(R.id.recyclerView), 1);  // run: wrong
        tap(page(answer, SingleTest_0Fragment.class).getView().findViewById(R.id.btnCommit));
        DialogFragment dialog = (DialogFragment) answer.getSupportFragmentManager().findFragmentByTag("dialog");
        tap(dialog.getView().findViewById(R.id.btn_next_topic));
        assertEquals("单项选择(2/2)", text(answer, R.id.tvMiddleTitle));
        ((ViewPager) answer.findViewById(R.id.v_viewpager)).setCurrentItem(0);                       // swipes back
        tapRow(page(answer, SingleTest_0Fragment.class).getView().findViewById(R.id.recyclerView), 0);  // red: right
        tap(page(answer, SingleTest_0Fragment.class).getView().findViewById(R.id.btnCommit));
        assertEquals("单项选择(2/2)", text(answer, R.id.tvMiddleTitle));
        fill(page(answer, CompletionTest_02Fragment.class).getView().findViewById(R.id.fbv_content), 0, "blue");
        tap(page(answer, CompletionTest_02Fragment.class).getView().findViewById(R.id.btn_commit));
        TestResultActivity result = Robolectric.buildActivity(TestResultActivity.class, started(answer, TestResultActivity.class)).setup().get();
        RecyclerView topics = result.findViewById(R.id.result_recyclerView);
        Async.waitFor(() -> topics.getAdapter() != null);
        // Both answers counted right means the changed answer, not the first one, was scored.
        assertEquals("（共2题，答对2题）", text(result, R.id.tv_number));
    }

    @Test
    public void questionsOutliveTurningTheScreen() throws Exception {
        Session.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoAnswerActivity.class).putExtra("lessonID", 103);
        ActivityController<DoAnswerActivity> controller = Robolectric.buildActivity(DoAnswerActivity.class, intent).setup();
        Async.waitFor(() -> text(controller.get(), R.id.tvMiddleTitle).equals("单项选择(1/2)"));
        // recreate destroys and rebuilds the activity as on rotation, and the same question and
        // stem must show again.
        DoAnswerActivity answer = controller.recreate().get();                                      // the screen turns
        Async.waitFor(() -> text(answer, R.id.tvMiddleTitle).equals("单项选择(1/2)"));
        assertEquals("The apple is ▁▁.", text(page(answer, SingleTest_0Fragment.class).getView(), R.id.tvName));
        tapRow(page(answer, SingleTest_0Fragment.class).getView().findViewById(R.id.recyclerView), 0);  // red: right
        tap(page(answer, SingleTest_0Fragment.class).getView().findViewById(R.id.btnCommit));
        assertEquals("单项选择(2/2)", text(answer, R.id.tvMiddleTitle));
        fill(page(answer, CompletionTest_02Fragment.class).getView().findViewById(R.id.fbv_content), 0, "blue");
        tap(page(answer, CompletionTest_02Fragment.class).getView().findViewById(R.id.btn_commit));   // the last: submits
        // The last commit submits the test, which starts the result screen fetched here.
        started(answer, TestResultActivity.class);
    }

    @Test
    public void lessonWithoutQuestionsClosesAndMissingReportIsSaid() throws Exception {
        Session.login();
        DoAnswerActivity empty = open(999);
        // Lesson 999 has no questions, so the screen finishes itself with a toast instead of
        // showing a page.
        Async.waitFor(empty::isFinishing);
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());

        Intent report = new Intent(RuntimeEnvironment.getApplication(), TestResultActivity.class).putExtra("lessonID", 101);
        // Lesson 101 has no history for this user, so the report screen says so in a toast.
        Robolectric.buildActivity(TestResultActivity.class, report).setup();
        Async.waitFor(() -> "还没有练习记录".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static DoAnswerActivity open(int lesson) {
        // The lesson id travels under lessonID, the same extra the screen-turn test sets by hand.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoAnswerActivity.class).putExtra("lessonID", lesson);
        return Robolectric.buildActivity(DoAnswerActivity.class, intent).setup().get();
    }
}
