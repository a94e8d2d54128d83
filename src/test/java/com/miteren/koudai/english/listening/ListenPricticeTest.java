/*
 * Robolectric tests that walk the listening-practice flow: a home entry opens a two-page practice,
 * answers are committed page by page, the result screen shows the score, and the review screen
 * shows the answers again. Once the unit has a result, the same home entry opens that result
 * instead, and "do again" reopens the questions. The Ui and Steps helpers log in, tap views once
 * the main looper is idle and follow the activity each tap started. Async.waitFor polls until data
 * loaded in the background appears. The order-question test builds its view from a hand-made
 * topic, so it needs no login.
 */
package com.miteren.koudai.english.listening;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.miteren.koudai.Async;
import com.miteren.koudai.Bean.OldTopicBean;
import com.miteren.koudai.R;
import com.miteren.koudai.Ui;
import com.miteren.koudai.englishmodels.listenprictice.EnListenBigTopicFragment;
import com.miteren.koudai.englishmodels.listenprictice.EnListenPricticeMainActivity;
import com.miteren.koudai.englishmodels.listenprictice.EnListenPricticeParsingActivity;
import com.miteren.koudai.englishmodels.listenprictice.EnListenPricticeTestResultActivity;
import com.miteren.koudai.fragment.home.HomeEnglishFragment;
import com.miteren.koudai.widget.readpricticeview.EnFillBlankView;
import com.miteren.koudai.widget.readpricticeview.EnOrderView;
import com.miteren.koudai.widget.readpricticeview.EnSingleChoiceView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static com.miteren.koudai.Ui.follow;
import static com.miteren.koudai.Ui.tapWhenIdle;
import static com.miteren.koudai.english.listening.Steps.choose;
import static com.miteren.koudai.english.listening.Steps.fill;
import static com.miteren.koudai.english.listening.Steps.find;
import static com.miteren.koudai.english.listening.Steps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: listening practice of the home's unit, started from the English home's "听力训练". */
@RunWith(RobolectricTestRunner.class)
public class ListenPricticeTest {

    @Before
    @After
    public void fresh() {
        Ui.fresh();
    }

    @Test
    public void unitIsAnsweredScoredAndExplained() throws Exception {
        Steps.login();
        HomeEnglishFragment home = Ui.englishPage();
        RecyclerView entries = home.getView().findViewById(R.id.recyclerView_after);
        // This same home entry is tapped again near the end of the test, when its target has
        // changed to the result screen.
        tapWhenIdle(row(entries, 5, 4));
        EnListenPricticeMainActivity main = follow(home.getActivity(), EnListenPricticeMainActivity.class);
        // Pages arrive from the backend asynchronously, so the test polls until two
        // EnListenBigTopicFragment pages exist before it reads the "1/2" index.
        Async.waitFor(() -> pages(main).size() == 2);
        TextView index = main.findViewById(R.id.tv_pageIndex);
        assertEquals("1/2", index.getText().toString());

        View page = pages(main).get(0).getView();
        Button commit = page.findViewById(R.id.btn_commit);
        // Committing a page with no answers only shows a toast; the button text changes only after
        // every choice on the page has an answer.
        tapWhenIdle(commit);
        assertEquals("请先完成题目", ShadowToast.getTextOfLatestToast());
        List<EnSingleChoiceView> choices = find(page, EnSingleChoiceView.class);
        choose(choices.get(0), 0);   // Amy: right
        choose(choices.get(1), 0);   // Tom: wrong (Sam)
        // After a complete commit the same button reads "下一题", and a second tap moves the pager
        // on, which the index shows as "2/2".
        tapWhenIdle(commit);
        assertEquals("下一题", commit.getText().toString());
        tapWhenIdle(commit);
        assertEquals("2/2", index.getText().toString());

        page = pages(main).get(1).getView();
        // The second page holds a single blank; because this is the last page, committing it makes
        // the button read "提交结果" rather than "下一题".
        fill(find(page, EnFillBlankView.class).get(0), "morning");
        commit = page.findViewById(R.id.btn_commit);
        tapWhenIdle(commit);
        assertEquals("提交结果", commit.getText().toString());
        tapWhenIdle(commit);
        // The result screen is started only after the answers are sent, so the test waits until
        // the shadow activity holds a started intent before following it.
        Async.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        EnListenPricticeTestResultActivity done = follow(main, EnListenPricticeTestResultActivity.class);
        RecyclerView rank = done.findViewById(R.id.recyclerView_rank);
        // The score fields are read only after the rank list holds its one entry, which shows that
        // the result data has arrived.
        Async.waitFor(() -> rank.getAdapter() != null && rank.getAdapter().getItemCount() == 1);
        // The expected figures come from the answers given above: one choice right (Amy), one
        // choice wrong (Sam picked for Tom), and the blank filled with "morning".
        assertEquals("67", ((TextView) done.findViewById(R.id.tv_score)).getText().toString());
        assertEquals("1", ((TextView) done.findViewById(R.id.tv_trueNum)).getText().toString());
        assertEquals("1", ((TextView) done.findViewById(R.id.tv_errorNum)).getText().toString());

        tapWhenIdle(done.findViewById(R.id.btn_all_parsing));
        EnListenPricticeParsingActivity review = follow(done, EnListenPricticeParsingActivity.class);
        // The review activity builds its pages through the main looper, so the looper is run idle
        // before the pages are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pages(review).size());
        View first = pages(review).get(0).getView();
        assertEquals(View.GONE, first.findViewById(R.id.btn_commit).getVisibility());
        // In review the commit button is hidden, and each choice shows the answer that was picked,
        // so the second question shows the wrong pick "Sam".
        assertEquals("Sam", ((TextView) find(first, EnSingleChoiceView.class).get(1).findViewById(R.id.tv_answer)).getText().toString());
        View second = pages(review).get(1).getView();
        assertTrue(((TextView) find(second, EnFillBlankView.class).get(0).findViewById(R.id.tv_content)).getText().toString().contains("morning"));

        // the home's entry now opens the unit's result, read back from the backend
        tapWhenIdle(row(entries, 5, 4));
        // Following from the home activity again asserts that this tap opened the result screen,
        // not the practice.
        EnListenPricticeTestResultActivity again = follow(home.getActivity(), EnListenPricticeTestResultActivity.class);
        // The stored score is loaded after the screen starts, so the test waits for "67" to appear
        // rather than reading it at once.
        Async.waitFor(() -> "67".equals(((TextView) again.findViewById(R.id.tv_score)).getText().toString()));
        assertEquals("1", ((TextView) again.findViewById(R.id.tv_errorNum)).getText().toString());

        // doing the unit again opens its questions
        tapWhenIdle(again.findViewById(R.id.btn_do_again));
        // Ui.started returns the intent that "do again" started; it must carry unitId 301, and the
        // test then builds the practice screen from exactly that intent.
        Intent redo = Ui.started(again, EnListenPricticeMainActivity.class);
        assertEquals(301, redo.getIntExtra("unitId", -1));
        EnListenPricticeMainActivity retry = Robolectric.buildActivity(EnListenPricticeMainActivity.class, redo).setup().get();
        Async.waitFor(() -> pages(retry).size() == 2);
    }

    @Test
    public void aResultWithoutHistoryOffersNoReview() throws Exception {
        Steps.login();
        // The result screen takes its unit from an extra named "mUnitId", not the "unitId" that
        // the practice screen reads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnListenPricticeTestResultActivity.class).putExtra("mUnitId", 701);
        EnListenPricticeTestResultActivity done = Robolectric.buildActivity(EnListenPricticeTestResultActivity.class, intent).setup().get();
        // a new user has no kept result of the unit
        Async.waitFor(() -> "暂无答题记录".equals(ShadowToast.getTextOfLatestToast()));
        // With no history, the full-review button must start nothing, so the next started activity
        // is null.
        tapWhenIdle(done.findViewById(R.id.btn_all_parsing));
        assertNull(shadowOf(done).getNextStartedActivity());
    }

    @Test
    public void aWordTwiceInTheSentenceFillsBothItsSlots() throws Exception {
        // The topic is filled in by hand, so neither login nor backend is involved; a plain
        // Activity only hosts the order view.
        OldTopicBean topic = new OldTopicBean();
        topic.setId(7024);
        topic.setTopic_type(16);
        // "a" occurs twice among the options (indices 1 and 4) and twice in the right answer, so
        // both of its slots must be fillable from the two separate option cells.
        topic.setOptions("[\"dog\",\"a\",\"and\",\"cat\",\"a\"]");
        topic.setFile_list(Arrays.asList("1", "2", "3", "4", "5"));
        topic.setTrue_result(Arrays.asList("a", "cat", "and", "a", "dog"));
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        EnOrderView order = new EnOrderView(screen, topic, false, topic.getId());
        screen.setContentView(order);
        // Each slot is mapped to an option index: slot 0 takes option 1 "a", slot 1 option 3
        // "cat", slot 2 option 2 "and", slot 3 option 4 "a", slot 4 option 0 "dog".
        int[] picks = {1, 3, 2, 4, 0};   // a cat and a dog
        for (int slot = 0; slot < 5; slot++) {
            // In each round a word is picked in the option grid first, then the answer slot at the
            // loop's position is tapped in the second grid.
            row(order.findViewById(R.id.recyclerView_grid), 5, picks[slot]).findViewById(R.id.tv_word).performClick();
            row(order.findViewById(R.id.recyclerView_grid1), 5, slot).findViewById(R.id.tv_word).performClick();
        }
        // After the five rounds the view must report the answer as both finished and right.
        assertTrue(order.isFinishAnswer());
        assertTrue(order.isMyAnswerRight());
    }

    /** the screen turned (re-created by the system): the pages still show their groups */
    @Test
    public void pagesStayWhenTheScreenIsRecreated() throws Exception {
        Steps.login();
        // Unit 701 is opened directly by intent, without going through the home.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnListenPricticeMainActivity.class).putExtra("unitId", 701);
        ActivityController<EnListenPricticeMainActivity> controller = Robolectric.buildActivity(EnListenPricticeMainActivity.class, intent).setup();
        Async.waitFor(() -> pages(controller.get()).size() == 2);
        // recreate() destroys the activity and builds a new instance with saved state, as a screen
        // turn does; the new instance must again reach two pages and keep the first page's title.
        EnListenPricticeMainActivity main = controller.recreate().get();
        Async.waitFor(() -> pages(main).size() == 2);
        assertEquals("一、听录音，选择正确的答案", ((TextView) pages(main).get(0).getView().findViewById(R.id.tv_title)).getText().toString());
    }

    /**
     * Shared by the practice and review screens: lists the EnListenBigTopicFragment pages that
     * Steps.pages finds in the given activity.
     */
    static List<EnListenBigTopicFragment> pages(FragmentActivity a) {
        return Steps.pages(a, EnListenBigTopicFragment.class);
    }
}
