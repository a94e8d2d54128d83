/*
 * Creates wrong answers through the backend and checks how the error book shows them. The answers
 * come either from answering lesson 103 wrongly on screen or from posting a result list for lesson
 * 102, and the book is then opened from the English home. The book's rows open the analysis screen
 * at the tapped question. Its previous and next buttons stop at the ends, and its delete removes
 * the current question both there and in the list behind it. A separate test saves a special
 * result into its manager and pages through that analysis. Clips last one second, and the event
 * bus is renewed around each test.
 */
package com.miteren.koudai.english.tests;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.miteren.koudai.Async;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.miteren.koudai.R;
import com.miteren.koudai.Session;
import com.miteren.koudai.Ui;
import com.miteren.koudai.activity.DoAnswerActivity;
import com.miteren.koudai.activity.ErrorAnalysisActivity;
import com.miteren.koudai.activity.ErrorQuestionActivity;
import com.miteren.koudai.Bean.SpecialTestResultBean;
import com.miteren.koudai.activity.SpecialAnalysisActivity;
import com.miteren.koudai.activity.TestResultActivity;
import com.miteren.koudai.fragment.doanwser.CompletionTest_02Fragment;
import com.miteren.koudai.fragment.doanwser.SingleTest_0Fragment;
import com.miteren.koudai.fragment.errorqueation.Error_02Fragment;
import com.miteren.koudai.fragment.errorqueation.Error_06Fragment;
import com.miteren.koudai.fragment.errorqueation.Error_0Fragment;
import com.miteren.koudai.fragment.special.analysis.SpecialAnalysis_07Fragment;
import com.miteren.koudai.fragment.special.analysis.SpecialAnalysis_09Fragment;
import com.miteren.koudai.fragment.special.analysis.SpecialAnalysis_0Fragment;
import com.miteren.koudai.manager.SpecialDoAnswerResultManager;
import com.miteren.koudai.utils.GsonUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.HashMap;

import static com.miteren.koudai.Ui.tap;
import static com.miteren.koudai.Ui.text;
import static com.miteren.koudai.english.tests.Taps.fill;
import static com.miteren.koudai.english.tests.Taps.fromEnglishHome;
import static com.miteren.koudai.english.tests.Taps.page;
import static com.miteren.koudai.english.tests.Taps.row;
import static com.miteren.koudai.english.tests.Taps.started;
import static com.miteren.koudai.english.tests.Taps.tapRow;
import static org.junit.Assert.assertEquals;

/** Job 2: the error book lists the wrong answers of a posted test, shows them again and deletes one. */
@RunWith(RobolectricTestRunner.class)
public class EnErrorBookTest {

    @Before
    public void setUp() throws Exception {
        // One-second clips with no preparation delay, so audio pages can play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Ui.freshEventBus();
    }

    @After
    public void tearDown() throws Exception {
        Ui.freshEventBus();
    }

    @Test
    public void wrongAnswersAreListedShownAndDeleted() throws Exception {
        Session.login();
        answerLessonWrongly();

        // The book is reached from the English home by its entry, and the intent is kept to open
        // the book again at the end.
        Intent start = fromEnglishHome("错题本", ErrorQuestionActivity.class);
        ErrorQuestionActivity book = Robolectric.buildActivity(ErrorQuestionActivity.class, start).setup().get();
        RecyclerView wrong = ((SwipeRefreshRecyclerView) book.findViewById(R.id.swipeRefreshRecyclerView)).getScrollView();
        // Lesson 103 answered wrongly gives exactly two rows in question order: the single choice,
        // then the blank.
        Async.waitFor(() -> wrong.getAdapter() != null && wrong.getAdapter().getItemCount() == 2);
        assertEquals("单项选择", text(row(wrong, 0), R.id.tv_name));
        assertEquals("The apple is ▁▁.", text(row(wrong, 0), R.id.tv_title));
        assertEquals("填空", text(row(wrong, 1), R.id.tv_name));
        tapRow(wrong, 1);

        // Tapping row 1 opens the analysis at the second wrong answer, not at the first.
        ErrorAnalysisActivity again = Robolectric.buildActivity(ErrorAnalysisActivity.class,
                started(book, ErrorAnalysisActivity.class)).setup().get();
        Ui.idle();
        assertEquals("解析(2/2)", text(again, R.id.tvMiddleTitle));
        Error_02Fragment blank = page(again, Error_02Fragment.class);
        // Green is what answerLessonWrongly typed and blue the right word, and the content shows
        // the sentence with the user's word in the gap.
        assertEquals("green", text(blank.getView(), R.id.tv_user_anwser));
        assertEquals("blue", text(blank.getView(), R.id.tv_right_anwser));
        assertEquals("The sky is green.", text(blank.getView(), R.id.tv_content));
        // On the last page next does nothing and the title stays, while previous moves to page
        // one.
        tap(again.findViewById(R.id.img_next));                                  // already the last one
        assertEquals("解析(2/2)", text(again, R.id.tvMiddleTitle));
        tap(again.findViewById(R.id.img_last));
        assertEquals("解析(1/2)", text(again, R.id.tvMiddleTitle));
        Error_0Fragment single = page(again, Error_0Fragment.class);
        // B is the option tapped as row 1, and A the right one.
        assertEquals("B", text(single.getView(), R.id.tv_user_anwser));
        assertEquals("A", text(single.getView(), R.id.tv_right_anwser));

        // Delete acts on the page shown, here the single choice, once the confirm dialog is
        // accepted.
        tap(again.findViewById(R.id.tvRightTitle));                               // 删除
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_comfirm_ok));
        // After the delete the pages renumber to one of one, and the blank remains.
        Async.waitFor(() -> text(again, R.id.tvMiddleTitle).equals("解析(1/1)"));
        assertEquals("填空", text(page(again, Error_02Fragment.class).getView(), R.id.tv_title));
        // The book's list, still alive behind the analysis, drops the row too without being
        // reopened.
        assertEquals(1, wrong.getAdapter().getItemCount());

        // a later read of the error book no longer has it
        ErrorQuestionActivity later = Robolectric.buildActivity(ErrorQuestionActivity.class, start).setup().get();
        // A new book screen built from the same intent reads from the backend, so the delete was
        // stored.
        RecyclerView left = ((SwipeRefreshRecyclerView) later.findViewById(R.id.swipeRefreshRecyclerView)).getScrollView();
        Async.waitFor(() -> left.getAdapter() != null);
        assertEquals(1, left.getAdapter().getItemCount());
        assertEquals("填空", text(row(left, 0), R.id.tv_name));
    }

    @Test
    public void aSortingAnswerIsShownInTheGapsOfAStemEndingInAGap() throws Exception {
        Session.login();
        // lesson 102: the listening sort (stem "# # #", right B,A,C) answered A,B,C, the rest right
        JSONArray results = new JSONArray();
        for (int i = 0; i < 9; i++) {
            // Nine results, ids 1021 to 1029. Only index 3 (id 1024) is wrong, answered A,B,C, and
            // the others are right with an empty answer, so the book lists one row.
            results.put(new JSONObject().put("id", 1021 + i).put("result", i == 3 ? "A,B,C" : "").put("is_true", i == 3 ? 0 : 1));
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("lid", "102");
        map.put("second", "60");
        map.put("result_list", results.toString());
        // Posted directly, as the answering screen would, without opening lesson 102.
        Session.post("http://api.lessons.example:81/english/test/post_history/", map);

        Intent start = fromEnglishHome("错题本", ErrorQuestionActivity.class);
        ErrorQuestionActivity book = Robolectric.buildActivity(ErrorQuestionActivity.class, start).setup().get();
        RecyclerView wrong = ((SwipeRefreshRecyclerView) book.findViewById(R.id.swipeRefreshRecyclerView)).getScrollView();
        Async.waitFor(() -> wrong.getAdapter() != null && wrong.getAdapter().getItemCount() == 1);
        tapRow(wrong, 0);
        ErrorAnalysisActivity again = Robolectric.buildActivity(ErrorAnalysisActivity.class,
                started(book, ErrorAnalysisActivity.class)).setup().get();
        Ui.idle();
        View sort = page(again, Error_06Fragment.class).getView();
        assertEquals("A,B,C", text(sort, R.id.tv_user_anwser));
        // Each gap of the stem "# # #" takes one letter of the answer with a space on each side. "
        // A ", " B " and " C " joined by the stem's single spaces give " A   B   C ", with three
        // spaces between letters.
        assertEquals(" A   B   C ", text(sort, R.id.tv_content));
    }

    @Test
    public void specialAnalysisPagesThroughTheTopics() throws Exception {
        // nothing in the app fills the special result yet: it is put where SpecialAnalysisActivity reads it
        SpecialDoAnswerResultManager.getInstance().savaSpecialDoAnswerResult(GsonUtil.GsonToBean("{\"topic_list\": ["
                + "{\"topic_type\": {\"type\": 0}, \"content\": {\"file_path\": [], \"parsing\": \"My 是形容词性物主代词。\"}},"
                + "{\"topic_type\": {\"type\": 7}, \"content\": {\"file_path\": [\"english/test/audio/1025.mp3\"], \"parsing\": \"录音里说 Tom likes bananas。\"}},"
                + "{\"topic_type\": {\"type\": 9}, \"content\": {\"file_path\": [], \"parsing\": \"cat 是猫。\"}}]}",
                SpecialTestResultBean.class));
        // The screen reads the result saved into the manager above, so the save must come before
        // it is built. Topics of types 0, 7 and 9 give three pages.
        SpecialAnalysisActivity special = Robolectric.buildActivity(SpecialAnalysisActivity.class).setup().get();
        Ui.idle();
        assertEquals("解析(1/3)", text(special, R.id.tvMiddleTitle));
        assertEquals("My 是形容词性物主代词。", text(page(special, SpecialAnalysis_0Fragment.class).getView(), R.id.tv_parsing));
        // On the first page previous does nothing.
        tap(special.findViewById(R.id.img_last));                                // already the first one
        assertEquals("解析(1/3)", text(special, R.id.tvMiddleTitle));
        tap(special.findViewById(R.id.img_next));
        assertEquals("解析(2/3)", text(special, R.id.tvMiddleTitle));
        View listen = page(special, SpecialAnalysis_07Fragment.class).getView();
        assertEquals("录音里说 Tom likes bananas。", text(listen, R.id.tv_parsing));
        // The type 7 topic carries an audio path and shows its play button, while the type 9 topic
        // has none and hides it.
        assertEquals(View.VISIBLE, listen.findViewById(R.id.img_play).getVisibility());
        tap(special.findViewById(R.id.img_next));
        assertEquals("解析(3/3)", text(special, R.id.tvMiddleTitle));
        assertEquals(View.GONE, page(special, SpecialAnalysis_09Fragment.class).getView().findViewById(R.id.img_play).getVisibility());
    }

    /** lesson 103 answered with "run" (right: red) and "green" (right: blue) */
    static void answerLessonWrongly() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoAnswerActivity.class).putExtra("lessonID", 103);
        DoAnswerActivity answer = Robolectric.buildActivity(DoAnswerActivity.class, intent).setup().get();
        TextView bar = answer.findViewById(R.id.tvMiddleTitle);
        // Only the suffix is matched, because the question's type name before it does not matter
        // here.
        Async.waitFor(() -> bar.getText().toString().endsWith("(1/2)"));
        SingleTest_0Fragment single = page(answer, SingleTest_0Fragment.class);
        // Row 1 is wrong, so the commit opens the feedback dialog tagged dialog, and its next
        // button moves to the blank.
        tapRow(single.getView().findViewById(R.id.recyclerView), 1);
        tap(single.getView().findViewById(R.id.btnCommit));
        DialogFragment dialog = (DialogFragment) answer.getSupportFragmentManager().findFragmentByTag("dialog");
        tap(dialog.getView().findViewById(R.id.btn_next_topic));
        fill(page(answer, CompletionTest_02Fragment.class).getView().findViewById(R.id.fbv_content), 0, "green");
        tap(page(answer, CompletionTest_02Fragment.class).getView().findViewById(R.id.btn_commit));
        // The last commit submits both wrong answers and starts the result screen fetched here, so
        // callers open the book only after the test is posted.
        started(answer, TestResultActivity.class);
    }
}
