/*
 * Drives the English reading practice through Robolectric. One test goes from the English home to
 * an article's three topics, answers them, and checks the result screen, the list's kept score and
 * time, and the read-only review. One checks a fill-blank view on its own, and one checks the
 * list's VIP gate and grade switch. Every row is fetched through Steps.row, which waits for the
 * list to hold exactly the row count passed in, so each count given to it also asserts how much
 * data the screen got.
 */
package com.miteren.koudai.english.listening;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.miteren.koudai.Async;
import com.miteren.koudai.Bean.OldTopicBean;
import com.miteren.koudai.R;
import com.miteren.koudai.Ui;
import com.miteren.koudai.englishmodels.enreadingprictice.EnReadingPricticeArticleFragment;
import com.miteren.koudai.englishmodels.enreadingprictice.EnReadingPricticeListActivity;
import com.miteren.koudai.englishmodels.enreadingprictice.EnReadingPricticeParsingActivity;
import com.miteren.koudai.englishmodels.enreadingprictice.EnReadingPricticeTestActivity;
import com.miteren.koudai.englishmodels.enreadingprictice.EnReadingPricticeTestResultActivity;
import com.miteren.koudai.englishmodels.enreadingprictice.EnReadingPricticeTopicFragment;
import com.miteren.koudai.fragment.home.HomeEnglishFragment;
import com.miteren.koudai.widget.readpricticeview.EnFillBlankView;
import com.miteren.koudai.widget.VipDialog;
import com.miteren.koudai.widget.readpricticeview.EnSingleChoiceView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static com.miteren.koudai.Ui.follow;
import static com.miteren.koudai.Ui.tapWhenIdle;
import static com.miteren.koudai.Ui.text;
import static com.miteren.koudai.english.listening.Steps.choose;
import static com.miteren.koudai.english.listening.Steps.fill;
import static com.miteren.koudai.english.listening.Steps.find;
import static com.miteren.koudai.english.listening.Steps.pages;
import static com.miteren.koudai.english.listening.Steps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 2: reading practice, started from the English home's "阅读训练". */
@RunWith(RobolectricTestRunner.class)
public class ReadingPricticeTest {

    @Before
    @After
    public void fresh() {
        Ui.fresh();
    }

    @Test
    public void articleIsAnsweredScoredAndExplained() throws Exception {
        // Steps.login turns animations off before logging in, so endless animations on these
        // screens don't keep moving the clock while the test waits.
        Steps.login();
        HomeEnglishFragment home = Ui.englishPage();
        // The training list must hold exactly 6 entries, and entry 5 is the reading practice.
        // follow then picks up the list activity that this tap starts from the home's activity.
        tapWhenIdle(row(home.getView().findViewById(R.id.recyclerView_english_train), 6, 5));
        EnReadingPricticeListActivity list = follow(home.getActivity(), EnReadingPricticeListActivity.class);
        RecyclerView groups = list.findViewById(R.id.recyclerView);
        View family = row(groups, 2, 0);
        assertEquals("三年级英语阅读", text(list.findViewById(android.R.id.content), R.id.tv_content));
        assertEquals("第一组 My family", text(family, R.id.tv_name));
        // Article 0 of the family group, whose inner list must hold 2 articles. Unlike the locked
        // article in the level test, this one is open and starts the test activity.
        tapWhenIdle(row(family.findViewById(R.id.recyclerView), 2, 0));
        EnReadingPricticeTestActivity test = follow(list, EnReadingPricticeTestActivity.class);

        // Steps.pages keeps only fragments whose views exist, so waiting for 3 topic pages also
        // waits for the pager to have built all of them before any page is touched.
        Async.waitFor(() -> pages(test, EnReadingPricticeTopicFragment.class).size() == 3);
        View article = pages(test, EnReadingPricticeArticleFragment.class).get(0).getView();
        assertTrue(text(article, R.id.tv_content).startsWith("Tom has a happy family."));
        ViewPager topics = test.findViewById(R.id.viewpager);
        List<EnReadingPricticeTopicFragment> pages = pages(test, EnReadingPricticeTopicFragment.class);
        // The 75 seconds idled here are what the list later shows as 用时1分15秒: 75 s is 1 min 15 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(75));   // the user reads the article

        Button commit = pages.get(0).getView().findViewById(R.id.btn_commit);
        // Committing with nothing chosen must raise the toast and leave the page where it is. The
        // same button later serves to check, to move on and finally to submit.
        tapWhenIdle(commit);
        assertEquals("请先完成题目", ShadowToast.getTextOfLatestToast());
        choose(find(pages.get(0).getView(), EnSingleChoiceView.class).get(0), 1);    // A doctor: right
        // After an answer, the first tap checks it and relabels the button 下一题. Only the second
        // tap moves the pager to item 1.
        tapWhenIdle(commit);
        assertEquals("下一题", commit.getText().toString());
        tapWhenIdle(commit);
        assertEquals(1, topics.getCurrentItem());

        commit = pages.get(1).getView().findViewById(R.id.btn_commit);
        // Option 1 is wrong on this topic. The review at the end marks this posted choice next to
        // the right answer, Five.
        choose(find(pages.get(1).getView(), EnSingleChoiceView.class).get(0), 1);    // Six: wrong
        tapWhenIdle(commit);
        // Again there are two taps, one to check and one to move to item 2.
        tapWhenIdle(commit);
        assertEquals(2, topics.getCurrentItem());

        commit = pages.get(2).getView().findViewById(R.id.btn_commit);
        // Steps.fill clicks the first clickable span of the page's tv_content and types the answer
        // into the input bar.
        fill(find(pages.get(2).getView(), EnFillBlankView.class).get(0), "teacher");
        tapWhenIdle(commit);
        // On the last page the checked button reads 提交结果 instead of 下一题, and tapping it finishes
        // the test activity and starts the result one.
        assertEquals("提交结果", commit.getText().toString());
        tapWhenIdle(commit);
        Async.waitFor(() -> test.isFinishing());
        EnReadingPricticeTestResultActivity result = follow(test, EnReadingPricticeTestResultActivity.class);
        RecyclerView rank = result.findViewById(R.id.recyclerViewRank);
        // The rank list holding its single row is taken as the sign that the result data has
        // arrived, so the score fields are read only after it.
        Async.waitFor(() -> rank.getAdapter() != null && rank.getAdapter().getItemCount() == 1);
        // 2 of the 3 topics are right: 2 / 3 × 100 ≈ 66.7, shown as 67, with 1 wrong.
        assertEquals("67", text(result.findViewById(android.R.id.content), R.id.tv_score));
        assertEquals("2", text(result.findViewById(android.R.id.content), R.id.tv_true_num));
        assertEquals("1", text(result.findViewById(android.R.id.content), R.id.tv_error_num));

        // the list, told by the test, reads the article's kept score back
        Async.waitFor(() -> text(row(groups, 2, 0).findViewById(R.id.recyclerView), R.id.tv_score).equals("67分"));
        assertEquals("用时1分15秒", text(row(groups, 2, 0).findViewById(R.id.recyclerView), R.id.tv_time));

        // All-parsing opens a review of the same three topics.
        tapWhenIdle(result.findViewById(R.id.btn_all_parsing));
        EnReadingPricticeParsingActivity parsing = follow(result, EnReadingPricticeParsingActivity.class);
        List<EnReadingPricticeTopicFragment> review = pages(parsing, EnReadingPricticeTopicFragment.class);
        assertEquals(3, review.size());
        // In review the commit button is gone, so the topics can't be answered again.
        assertEquals(View.GONE, review.get(0).getView().findViewById(R.id.btn_commit).getVisibility());
        // the second topic shows the right answer and marks the posted one, read back from the backend
        EnSingleChoiceView second = find(review.get(1).getView(), EnSingleChoiceView.class).get(0);
        assertEquals("Five", text(second, R.id.tv_answer));
        RecyclerView options = second.findViewById(R.id.recyclerView);
        // Of the 3 options, index 1 (the one chosen in the test) carries the select mark and index
        // 0 doesn't.
        assertEquals(View.VISIBLE, row(options, 3, 1).findViewById(R.id.iv_select).getVisibility());
        assertEquals(View.GONE, row(options, 3, 0).findViewById(R.id.iv_select).getVisibility());
    }

    @Test
    public void aBlankOfSeveralWordsIsRightWithItsSpaces() {
        // The topic is built by hand, with a right answer that contains a space, and is shown in a
        // bare Activity without login or network.
        OldTopicBean topic = new OldTopicBean();
        topic.setId(3014);
        topic.setTopic_type(2);
        topic.setStem("Tom # at six.");
        topic.setTrue_result(Arrays.asList("gets up"));
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        EnFillBlankView blank = new EnFillBlankView(screen, topic, false, topic.getId());
        // The view goes in as the screen's content before fill looks up its span and types the
        // answer.
        screen.setContentView(blank);
        fill(blank, "gets up");
        // Both the check and the recorded result keep the inner space of "gets up".
        assertTrue(blank.isMyAnswerRight());
        assertEquals("gets up", blank.getChineseResultBean().getResult());
    }

    @Test
    public void levelsAreSwitchedAndLockedArticlesStayClosed() throws Exception {
        Steps.login();
        // The list is built straight from an intent with type en instead of through the home, so
        // this test starts at the grade list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnReadingPricticeListActivity.class).putExtra("type", "en");
        EnReadingPricticeListActivity list = Robolectric.buildActivity(EnReadingPricticeListActivity.class, intent).setup().get();
        RecyclerView groups = list.findViewById(R.id.recyclerView);
        View screen = list.findViewById(android.R.id.content);

        // an article not opened for the user: the VIP offer, no test
        tapWhenIdle(row(row(groups, 2, 1).findViewById(R.id.recyclerView), 1, 0));
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipDialog);
        // No activity is started, so the dialog takes the place of the test rather than coming
        // before it.
        assertNull(shadowOf(list).getNextStartedActivity());

        // 三年级 -> 四年级: its articles, kept for the next visit
        tapWhenIdle(list.findViewById(R.id.tv_exchange));
        // The exchange button opens a popup, which is looked up as the application's latest popup
        // window once one exists.
        Async.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView levels = pop.findViewById(R.id.recyclerView);
        // Of the 3 grades, row 0 (the current 三年级) carries the tick.
        assertEquals(View.VISIBLE, row(levels, 3, 0).findViewById(R.id.iv_gou).getVisibility());
        // Tapping a row moves only the tick. The header and articles change only after confirm.
        tapWhenIdle(row(levels, 3, 1));
        assertEquals(View.VISIBLE, row(levels, 3, 1).findViewById(R.id.iv_gou).getVisibility());
        assertEquals(View.INVISIBLE, row(levels, 3, 0).findViewById(R.id.iv_gou).getVisibility());
        tapWhenIdle(pop.findViewById(R.id.tv_confirm));
        Async.waitFor(() -> text(screen, R.id.tv_content).equals("四年级英语阅读"));
        // After the switch the groups list holds 1 group, whose inner list holds 2 articles.
        assertEquals("My favourite season", text(row(row(groups, 1, 0).findViewById(R.id.recyclerView), 2, 0), R.id.tv_name));
        // A second list activity built from the same intent must also open on 四年级, so the chosen
        // grade outlives the first screen.
        EnReadingPricticeListActivity later = Robolectric.buildActivity(EnReadingPricticeListActivity.class, intent).setup().get();
        Async.waitFor(() -> text(later.findViewById(android.R.id.content), R.id.tv_content).equals("四年级英语阅读"));

        // 五年级 has no articles yet: the user is told, the list stays
        tapWhenIdle(list.findViewById(R.id.tv_exchange));
        // These taps go to levels and pop, found on the first popup, so the test relies on the
        // exchange button showing those same views again.
        tapWhenIdle(row(levels, 3, 2));
        tapWhenIdle(pop.findViewById(R.id.tv_confirm));
        // Row 2 is the grade without articles. Confirming it raises the toast, and the header
        // keeps 四年级.
        Async.waitFor(() -> "该年级暂无数据，请重新选择年级".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("四年级英语阅读", text(screen, R.id.tv_content));
    }
}
