/*
 * Robolectric tests of practice questions. The first test answers some questions, leaves, enters
 * again from the Chinese home fragment and hands in, expecting the earlier answers and page to be
 * kept and the reading comprehension scored as one question. The second recreates the screen. The
 * last three put single question views on a bare Activity and check how taps fill and undo
 * answers. Ui.fresh runs before and after each test, so no state carries across tests.
 */
package com.miteren.koudai.chinese.practice;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.miteren.koudai.Bean.OldTopicBean;
import com.miteren.koudai.MyApplication;
import com.miteren.koudai.R;
import com.miteren.koudai.Ui;
import com.miteren.koudai.chinesemodels.prictice.ChineseTestResultActivity;
import com.miteren.koudai.chinesemodels.prictice.PricticeAfterOrUnitActivity;
import com.miteren.koudai.chinesemodels.prictice.widget.HomophonicToWordView;
import com.miteren.koudai.chinesemodels.prictice.widget.LineWordToSentencesView;
import com.miteren.koudai.fragment.home.HomeChineseFragment;
import com.miteren.koudai.widget.readpricticeview.CnLineWordToSentencesView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import static com.miteren.koudai.chinese.practice.Practice.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The after-class practice (课后练习) left midway keeps its answers and page; a reading comprehension counts as one question. */
@RunWith(RobolectricTestRunner.class)
public class AfterClassTest {

    @Before
    @After
    public void fresh() {
        // Running as both @Before and @After gives each test the same fresh start, whatever order
        // they run in.
        Ui.fresh();
    }

    /** sub-question i of the reading comprehension page */
    private static View sub(View comprehension, int i) {
        // The sub-questions are the children of ll_content, in order.
        return ((ViewGroup) comprehension.findViewById(R.id.ll_content)).getChildAt(i);
    }

    @Test
    public void leftMidwayItResumesWithItsAnswersAndComprehensionIsScoredWhole() throws Exception {
        HomeChineseFragment home = home();
        // Row 2 of the after-class list opens the practice.
        enter(home, R.id.recyclerView_after, 2);                    // 课后练习
        PricticeAfterOrUnitActivity test = Ui.next(home.getActivity(), PricticeAfterOrUnitActivity.class);
        ViewPager pager = test.findViewById(R.id.mViewPager);
        // Page 0 is answered with its first option, and page 3's first sub-question with its first
        // option, before leaving.
        row(page(pager, 0), R.id.recyclerView, 0);                  // 写秋天的天空
        pager.setCurrentItem(3);
        row(sub(page(pager, 3), 0), R.id.recyclerView, 0);          // 短文写秋天
        test.onBackPressed();                                       // leaves midway

        enter(home, R.id.recyclerView_after, 2);
        test = Ui.next(home.getActivity(), PricticeAfterOrUnitActivity.class);
        pager = test.findViewById(R.id.mViewPager);
        View comprehension = page(pager, 3);
        // On return, the screen shows the page last visited, 4 of 4.
        assertEquals("4/4", text(test.getWindow().getDecorView(), R.id.tv_page_index));
        // Of the reading's sub-questions, only the second is answered now, and the first keeps the
        // answer from before leaving.
        row(sub(comprehension, 1), R.id.recyclerView, 0);           // 梨子黄了：对
        row(page(pager, 1), R.id.recyclerView, 0);                  // 落叶写春天：对 (wrong)
        View fill = page(pager, 2);
        // The fill-in page is answered by tapping a word and then a blank, twice: 落 into the first
        // blank, 飞 into the second.
        inRow(fill, R.id.recyclerView_grid, 0, R.id.tv_word);       // 落
        inRow(fill, R.id.recyclerView_grid1, 0, R.id.tv_content);
        inRow(fill, R.id.recyclerView_grid, 1, R.id.tv_word);       // 飞
        inRow(fill, R.id.recyclerView_grid1, 1, R.id.tv_content);
        // The title button opens a popup card whose confirm button hands the paper in.
        Ui.tap(test, R.id.tvRightTitle);
        View card = shadowOf(MyApplication.getInstance()).getLatestPopupWindow().getContentView();
        Ui.tap(card.findViewById(R.id.tv_confirm));                 // 交卷: the kept answers complete it

        ChineseTestResultActivity result = Ui.awaitNext(test, ChineseTestResultActivity.class);
        View r = result.getWindow().getDecorView();
        // Four questions with one wrong, page 1, give 3 of 4 right, 75. The reading with its two
        // sub-answers counts once, so the total is 4, not 5.
        assertEquals("75", text(r, R.id.tv_score));
        assertEquals("共4题，答对", text(r, R.id.tv_right));
        assertEquals("3", text(r, R.id.tv_true_num));
        // The result lists one right-or-wrong row per question, 4 in all.
        assertEquals(4, Ui.rows(r.findViewById(R.id.recyclerViewTrueOrFalse)));
    }

    /** the screen turned (re-created by the system): the question and the reading still show */
    @Test
    public void pagesStayWhenTheScreenIsRecreated() throws Exception {
        HomeChineseFragment home = home();
        enter(home, R.id.recyclerView_after, 2);                    // 课后练习
        // The controller is kept so the same screen can be recreated below, as the system does
        // when the screen turns.
        ActivityController<PricticeAfterOrUnitActivity> controller = Robolectric.buildActivity(PricticeAfterOrUnitActivity.class, started(home.getActivity())).setup();
        page(controller.get().findViewById(R.id.mViewPager), 3);
        // Ui.text collects the screen's text, and after recreation it must still hold page 0's
        // question and the reading's title.
        String shown = Ui.text(controller.recreate().get());        // the screen turns
        assertTrue(shown, shown.contains("“天空那么蓝，那么高”写的是▁▁的天空。") && shown.contains("秋天的果园"));
    }

    @Test
    public void homophoneBlanksOfOneCharacterLeftUnfilledAreNotFinished() {
        // One row holding two blanks, 天 and 田, with candidates 今, 种 and 金, and right answers 今 and
        // 种.
        OldTopicBean topic = new OldTopicBean();                    // 同音字填词 (topic type 15)
        topic.setId(9015);
        topic.setOptions("[[\"#天\", \"#田\"]]");
        topic.setTrue_result(Arrays.asList("今", "种"));
        topic.setFile_list(Arrays.asList("今", "种", "金"));
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        HomophonicToWordView fill = new HomophonicToWordView(screen, topic, false, 0, "realm_after");
        screen.setContentView(fill);
        // The blanks of row 0 are the children of its ll_content, in order.
        ViewGroup blanks = Ui.row(fill.findViewById(R.id.recyclerView_grid1), 0).findViewById(R.id.ll_content);
        inRow(fill, R.id.recyclerView_grid, 0, R.id.tv_word);       // 今
        Ui.tap(blanks.getChildAt(0));                               // 天(今), 田 left blank
        // One filled blank out of two does not count as finished.
        assertFalse(fill.isFinishAnswer());
        inRow(fill, R.id.recyclerView_grid, 1, R.id.tv_word);       // 种
        Ui.tap(blanks.getChildAt(1));
        // Once the second blank is filled with 种, the answer is finished.
        assertTrue(fill.isFinishAnswer());
    }

    @Test
    public void aWordInsideAnAddedWordIsAddedAndRemovedWhole() {
        OldTopicBean topic = new OldTopicBean();                    // 连词成句 (topic type 8)
        topic.setId(9008);
        // 太阳 is also the end of 晒太阳, which is what the test probes.
        topic.setOptions("[\"小猫\", \"太阳\", \"在\", \"晒太阳\"]");
        topic.setTrue_result(Arrays.asList("小猫", "在", "晒太阳"));
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        LineWordToSentencesView words = new LineWordToSentencesView(screen, topic, false, 0, "realm_after");
        screen.setContentView(words);
        for (int i : new int[]{0, 2, 3, 1}) {
            // Each tap appends the word to the sentence, so the order 0, 2, 3, 1 builds 小猫在晒太阳太阳.
            inRow(words, R.id.recyclerView_grid, i, R.id.tv_word);  // 小猫 在 晒太阳 太阳
        }
        assertEquals("小猫在晒太阳太阳", text(words, R.id.tv_content));
        inRow(words, R.id.recyclerView_grid, 1, R.id.tv_word);      // 太阳 again: taken back
        // Tapping 太阳 again removes only that word, and the 太阳 inside 晒太阳 stays.
        assertEquals("小猫在晒太阳", text(words, R.id.tv_content));
    }

    @Test
    public void aWordInsideAnAddedWordIsAddedAndRemovedWholeInTheCnView() {
        OldTopicBean topic = new OldTopicBean();                    // 连句成段, same words as above
        topic.setId(9008);
        topic.setOptions("[\"小猫\", \"太阳\", \"在\", \"晒太阳\"]");
        topic.setTrue_result(Arrays.asList("小猫", "在", "晒太阳"));
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // The same check, run on the other sentence view.
        CnLineWordToSentencesView words = new CnLineWordToSentencesView(screen, topic, false, 0, "realm_after");
        screen.setContentView(words);
        inRow(words, R.id.recyclerView_grid, 3, R.id.tv_word);      // 晒太阳
        inRow(words, R.id.recyclerView_grid, 1, R.id.tv_word);      // 太阳
        // With 晒太阳 added first, adding 太阳 gives 晒太阳太阳, and tapping 太阳 again removes only the word
        // added last.
        assertEquals("晒太阳太阳", text(words, R.id.tv_content));
        inRow(words, R.id.recyclerView_grid, 1, R.id.tv_word);      // 太阳 again: taken back
        assertEquals("晒太阳", text(words, R.id.tv_content));
    }
}
