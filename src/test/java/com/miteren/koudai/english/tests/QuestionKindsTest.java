/*
 * Answers all nine questions of lesson 102, one of each remaining kind, in a single
 * DoAnswerActivity, and after each commit checks that the title counter moves on. The first
 * question is answered wrongly to bring up the mismatch dialog. Every later question is answered
 * rightly, so the report must show eight of nine right. A second test swipes the pager past the
 * listening question and back before answering it. The helpers all read the activity held in
 * answer.
 */
package com.miteren.koudai.english.tests;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miteren.koudai.Async;
import com.miteren.koudai.R;
import com.miteren.koudai.Session;
import com.miteren.koudai.Ui;
import com.miteren.koudai.activity.DoAnswerActivity;
import com.miteren.koudai.activity.TestResultActivity;
import com.miteren.koudai.fragment.doanwser.ListenChoiceTest_07Fragment;
import com.miteren.koudai.fragment.doanwser.ListenCompletion_10Fragment;
import com.miteren.koudai.fragment.doanwser.ListenSortTest_06Fragment;
import com.miteren.koudai.fragment.doanwser.LookImgCompletionTest_04Fragment;
import com.miteren.koudai.fragment.doanwser.LookImgSingle_11Fragment;
import com.miteren.koudai.fragment.doanwser.LookWiringTest_05Fragment;
import com.miteren.koudai.fragment.doanwser.MakeSentencesTest_08Fragment;
import com.miteren.koudai.fragment.doanwser.MoreCompletionTest_03Fragment;
import com.miteren.koudai.fragment.doanwser.WordLineWord_09Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import static com.miteren.koudai.Ui.tap;
import static com.miteren.koudai.Ui.text;
import static com.miteren.koudai.english.tests.Taps.fill;
import static com.miteren.koudai.english.tests.Taps.page;
import static com.miteren.koudai.english.tests.Taps.started;
import static com.miteren.koudai.english.tests.Taps.tapRow;
import static org.junit.Assert.assertEquals;

/** The other nine kinds of question, each judged by its own rule and scored by the backend. */
@RunWith(RobolectricTestRunner.class)
public class QuestionKindsTest {

    /**
     * Set by each test before any helper runs; title, view and next all read it.
     */
    private DoAnswerActivity answer;

    @Before
    public void setUp() throws Exception {
        // Gives every audio source a 1000 ms duration and no preparation delay, so the listening
        // questions can load their sound in the shadow player.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Ui.freshEventBus();
    }

    @After
    public void tearDown() throws Exception {
        Ui.freshEventBus();
    }

    @Test
    public void everyKindIsJudgedAndScored() throws Exception {
        Session.login();
        // Goes straight to lesson 102 by its lessonID extra rather than through the home page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoAnswerActivity.class).putExtra("lessonID", 102);
        answer = Robolectric.buildActivity(DoAnswerActivity.class, intent).setup().get();
        Async.waitFor(() -> title().equals("多空填空(1/9)"));

        View more = view(MoreCompletionTest_03Fragment.class);
        fill(more.findViewById(R.id.fbvContent), 0, "am");
        // With blank 1 still empty the commit is refused, and the counter stays at 1/9, as
        // asserted next.
        tap(more.findViewById(R.id.btnCommit));                                    // a blank left empty
        assertEquals("多空填空(1/9)", title());
        fill(more.findViewById(R.id.fbvContent), 1, "are");                        // wrong: is
        tap(more.findViewById(R.id.btnCommit));
        // The dialog lists my answers as am and are, each followed by two spaces and a comma,
        // against the right am and is, each followed by one space.
        next("am  ,are  ,", "am is ");

        View image = view(LookImgCompletionTest_04Fragment.class);
        fill(image.findViewById(R.id.fbv_content), 0, "apple");
        tap(image.findViewById(R.id.btn_commit));
        // A right answer advances with no dialog, so the counter jumps straight from 2 to 3.
        assertEquals("多空填空(3/9)", title());

        View wiring = view(LookWiringTest_05Fragment.class);                         // pear apple orange banana
        join(wiring, R.id.reimg_1, R.id.re_text2);
        // This pair starts from the text side; the question is still counted right in the final 8
        // of 9, so a line may begin in either column.
        join(wiring, R.id.re_text4, R.id.reimg_2);
        join(wiring, R.id.reimg_3, R.id.re_text1);
        join(wiring, R.id.reimg_4, R.id.re_text3);
        tap(wiring.findViewById(R.id.btn_commit));
        assertEquals("多空填空(4/9)", title());

        View sort = view(ListenSortTest_06Fragment.class);
        // Each blank takes one letter, giving the order B, A, C.
        fill(sort.findViewById(R.id.fbv_content), 0, "B");
        fill(sort.findViewById(R.id.fbv_content), 1, "A");
        fill(sort.findViewById(R.id.fbv_content), 2, "C");
        tap(sort.findViewById(R.id.btn_commit));
        assertEquals("多空填空(5/9)", title());

        View listen = view(ListenChoiceTest_07Fragment.class);
        tapRow(listen.findViewById(R.id.recyclerView), 1);
        tap(listen.findViewById(R.id.btn_commit));
        assertEquals("多空填空(6/9)", title());

        View words = view(MakeSentencesTest_08Fragment.class);
        // Blocks are tapped in sentence order; tip searches only the blocks still to choose, so a
        // block already placed is not found again.
        for (String w : new String[]{"This", "is", "my", "mother"}) {
            tap(tip(words.findViewById(R.id.easyTipDragView), w));
        }
        tap(words.findViewById(R.id.btnCommit));
        assertEquals("多空填空(7/9)", title());

        View line = view(WordLineWord_09Fragment.class);                             // 一 猫 红色 狗
        // As with the wiring question, each join taps the first end and then the second.
        join(line, R.id.left_re_text1, R.id.right_re_text2);
        join(line, R.id.left_re_text2, R.id.right_re_text4);
        join(line, R.id.left_re_text3, R.id.right_re_text3);
        join(line, R.id.left_re_text4, R.id.right_re_text1);
        tap(line.findViewById(R.id.btn_commit));
        assertEquals("多空填空(8/9)", title());

        View blanks = view(ListenCompletion_10Fragment.class);
        fill(blanks.findViewById(R.id.fbv_content), 0, "red");
        fill(blanks.findViewById(R.id.fbv_content), 1, "blue");
        tap(blanks.findViewById(R.id.btn_commit));
        assertEquals("多空填空(9/9)", title());

        View look = view(LookImgSingle_11Fragment.class);
        tapRow(look.findViewById(R.id.recyclerView), 1);
        // The ninth commit ends the lesson and starts the report, which is picked up below.
        tap(look.findViewById(R.id.btn_commit));

        TestResultActivity result = Robolectric.buildActivity(TestResultActivity.class, started(answer, TestResultActivity.class)).setup().get();
        RecyclerView topics = result.findViewById(R.id.result_recyclerView);
        Async.waitFor(() -> topics.getAdapter() != null);
        // Only the first question was wrong, so eight of the nine count as right.
        assertEquals("（共9题，答对8题）", text(result, R.id.tv_number));
    }

    @Test
    public void aListeningQuestionCanBeSwipedBackTo() throws Exception {
        Session.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoAnswerActivity.class).putExtra("lessonID", 102);
        answer = Robolectric.buildActivity(DoAnswerActivity.class, intent).setup().get();
        Async.waitFor(() -> title().equals("多空填空(1/9)"));
        ViewPager pager = answer.findViewById(R.id.v_viewpager);
        // Pager indices start at 0, so index 4 is the fifth question, 听音选择; the walk goes two
        // pages past it and ends on it, so page finds it as the visible fragment.
        for (int page : new int[]{1, 2, 3, 4, 5, 6, 5, 4}) {                      // on past 听音选择, then back
            pager.setCurrentItem(page);
        }
        View listen = view(ListenChoiceTest_07Fragment.class);
        tapRow(listen.findViewById(R.id.recyclerView), 1);
        tap(listen.findViewById(R.id.btn_commit));
        // Answering after the swipe still advances the counter to 6/9, one past the question's own
        // position.
        assertEquals("多空填空(6/9)", title());
    }

    /**
     * The title bar text, whose counter every step asserts.
     */
    private String title() {
        return text(answer, R.id.tvMiddleTitle);
    }

    /**
     * Root view of the visible page of the given fragment type; page throws an AssertionError if
     * none is on screen.
     */
    private View view(Class<? extends Fragment> type) {
        return page(answer, type).getView();
    }

    /** a wrong answer's dialog shows both answers; its button goes on */
    private void next(String mine, String right) {
        DialogFragment dialog = (DialogFragment) answer.getSupportFragmentManager().findFragmentByTag("dialog");
        assertEquals(mine, text(dialog.getView(), R.id.tv_my_answer));
        assertEquals(right, text(dialog.getView(), R.id.tv_right_answer));
        tap(dialog.getView().findViewById(R.id.btn_next_topic));
    }

    /**
     * Taps the two ends in the order given, from first to second.
     */
    private static void join(View page, int from, int to) {
        tap(page.findViewById(from));
        tap(page.findViewById(to));
    }

    /** the word block with the text, among those still to choose */
    private static View tip(ViewGroup blocks, String word) {
        // Child 1 of the drag view is taken as the group of choices, and each child is cast to
        // TextView, so a different layout fails with a ClassCastException.
        ViewGroup choices = (ViewGroup) blocks.getChildAt(1);
        for (int i = 0; i < choices.getChildCount(); i++) {
            if (((TextView) choices.getChildAt(i)).getText().toString().equals(word)) {
                return choices.getChildAt(i);
            }
        }
        // A missing word fails the test with that word named, instead of returning null to tap.
        throw new AssertionError("no block " + word);
    }
}
