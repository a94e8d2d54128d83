/*
 * Covers the writing practice list with its grouped practices, the resuming of a practice that was
 * left, VIP locking, level choice and a parsing screen rebuilt after a configuration change. The
 * practice helper finds a practice row inside a group's nested list, waiting for layout after
 * scrolling, and each test reaches the list through list() from the Chinese home. Answers given
 * before leaving a practice are kept and handed in with it, which the first two tests check
 * through the score and through the result list the test screen sends. The last test builds the
 * parsing screen straight from a JSON bean, without going through the list.
 */
package com.miteren.koudai.chinese.practice;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.miteren.koudai.Async;
import com.miteren.koudai.Bean.PostResultBean;
import com.miteren.koudai.MyApplication;
import com.miteren.koudai.R;
import com.miteren.koudai.Ui;
import com.miteren.koudai.chinesemodels.prictice.bean.ChineseBeforeBean;
import com.miteren.koudai.chinesemodels.writeprictice.ChineseWritePricticeParsingActivity;
import com.miteren.koudai.chinesemodels.writeprictice.ChineseWritePricticeTestResultActivity;
import com.miteren.koudai.chinesemodels.writeprictice.CnWritePricticeListActivity;
import com.miteren.koudai.chinesemodels.writeprictice.CnWritePricticeTestActivity;
import com.miteren.koudai.fragment.home.HomeChineseFragment;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.widget.VipDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.miteren.koudai.chinese.practice.Practice.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: the writing practice list; a practice left half done (answers kept in Realm), finished, scored, explained and read back. */
@RunWith(RobolectricTestRunner.class)
public class WritePracticeTest {

    /**
     * The same method is setup and teardown, so Ui.fresh runs on both sides of each test.
     */
    @Before
    @After
    public void fresh() {
        Ui.fresh();
    }

    /** the practice row i of group g in the writing practice list (level 1: two groups) */
    private static View practice(CnWritePricticeListActivity list, int g, int i) throws Exception {
        // At level one the outer list has two group rows, and the helper waits for both before
        // scrolling.
        RecyclerView groups = list.findViewById(R.id.recyclerView);
        Async.waitFor(() -> Ui.rows(groups) == 2);
        // Scrolling only asks for the row; its view holder exists only after a later layout pass.
        groups.scrollToPosition(g);
        Async.waitFor(() -> {
            // Idles 20 ms on each poll so a frame can lay the list out before the holder is looked
            // up again.
            Ui.idle(20);                                            // the next frame lays the list out
            return groups.findViewHolderForAdapterPosition(g) != null;
        });
        // Each group row holds its own nested list with the same id, so findViewById on the group
        // row finds that group's practices.
        return Ui.row((RecyclerView) Ui.row(groups, g).findViewById(R.id.recyclerView), i);
    }

    private static CnWritePricticeListActivity list(HomeChineseFragment home) {
        Ui.tap(home.getView().findViewById(R.id.iv_composition3));  // 写话练习
        return Ui.next(home.getActivity(), CnWritePricticeListActivity.class);
    }

    @Test
    public void writingPracticeIsResumedHandedInAndReadBack() throws Exception {
        HomeChineseFragment home = home();
        CnWritePricticeListActivity list = list(home);
        // Level one is shown before any level is chosen.
        assertEquals("一级：写好一句话", text(list.getWindow().getDecorView(), R.id.tv_content));

        Ui.tap(practice(list, 0, 0).findViewById(R.id.cl_bg));      // 谁在干什么
        CnWritePricticeTestActivity test = Ui.next(list, CnWritePricticeTestActivity.class);
        ViewPager pager = test.findViewById(R.id.mViewPager);
        row(page(pager, 0), R.id.recyclerView, 0);                  // “谁”是小鸟
        pager.setCurrentItem(1);
        // The first question is answered and the pager is on page 2 when the practice is left.
        Ui.tap(test, R.id.tvLeftTitle);                             // leaves half done

        Ui.tap(practice(list, 0, 0).findViewById(R.id.cl_bg));
        test = Ui.next(list, CnWritePricticeTestActivity.class);
        pager = test.findViewById(R.id.mViewPager);
        // Waiting for page 2 makes sure all three questions have loaded before the page index is
        // read.
        page(pager, 2);
        // The practice resumes at the page where it was left, not at the first one.
        assertEquals("2/3", text(test.getWindow().getDecorView(), R.id.tv_page_index));
        Ui.tap(test, R.id.tvRightTitle);                            // 答题卡
        View card = shadowOf(MyApplication.getInstance()).getLatestPopupWindow().getContentView();
        Ui.tap(card.findViewById(R.id.tv_confirm));                 // 交卷 too soon
        assertEquals("请先完成所有题目", ShadowToast.getTextOfLatestToast());
        Ui.tap(card.findViewById(R.id.tv_cancel));
        // On page 1, row 0 is the wrong choice, the one miss in the final score.
        row(page(pager, 1), R.id.recyclerView, 0);                  // “在操场上跑步。”完整：对 (wrong)
        View words = page(pager, 2);                                // 连词成句
        inRow(words, R.id.recyclerView_grid, 0, R.id.tv_word);
        inRow(words, R.id.recyclerView_grid, 1, R.id.tv_word);
        inRow(words, R.id.recyclerView_grid, 2, R.id.tv_word);
        // Tapping the three words in order builds the sentence shown in the content view.
        assertEquals("小猫在晒太阳", text(words, R.id.tv_content));
        // Idles 20000 ms so the practice's timer counts twenty seconds, which the list later shows
        // as its time.
        Ui.idle(20000);                                             // twenty seconds of work
        Ui.tap(test, R.id.tvRightTitle);
        // The first answer was given before leaving and never again, yet it counts: with the word
        // question right and page 1 wrong, two of three make 67.
        Ui.tap(card.findViewById(R.id.tv_confirm));                 // 交卷: the first answer was kept

        ChineseWritePricticeTestResultActivity result = Ui.awaitNext(test, ChineseWritePricticeTestResultActivity.class);
        View r = result.getWindow().getDecorView();
        assertEquals("67", text(r, R.id.tv_score));
        assertEquals("2", text(r, R.id.tv_true_num));
        assertEquals("1", text(r, R.id.tv_error_num));
        // One ranking row, as only this user has handed in this practice.
        Async.waitFor(() -> Ui.rows(r.findViewById(R.id.recyclerViewRank)) == 1);
        Ui.tap(result, R.id.btn_all_parsing);
        ChineseWritePricticeParsingActivity parsing = Ui.next(result, ChineseWritePricticeParsingActivity.class);
        assertEquals("1/3", text(parsing.getWindow().getDecorView(), R.id.tv_page_index));

        // the list, refreshed, shows the score; the done practice opens its kept result
        Async.waitFor(() -> text(practice(list, 0, 0), R.id.tv_score).equals("67分"));
        assertEquals("用时20秒", text(practice(list, 0, 0), R.id.tv_time));
        Ui.tap(practice(list, 0, 0).findViewById(R.id.cl_bg));
        ChineseWritePricticeTestResultActivity kept = Ui.next(list, ChineseWritePricticeTestResultActivity.class);
        Async.waitFor(() -> text(kept.getWindow().getDecorView(), R.id.tv_score).equals("67"));
        // Doing it again opens the same practice, shown by the title matching the tapped row.
        Ui.tap(kept, R.id.btn_do_again);                            // 重新作答: the same practice again
        CnWritePricticeTestActivity redo = Ui.next(kept, CnWritePricticeTestActivity.class);
        page(redo.findViewById(R.id.mViewPager), 2);
        assertEquals("谁在干什么", text(redo.getWindow().getDecorView(), R.id.tvMiddleTitle));
    }

    @Test
    public void answersKeptWhenThePracticeWasLeftAreHandedInAsRight() throws Exception {
        CnWritePricticeListActivity list = list(home());
        Ui.tap(practice(list, 0, 0).findViewById(R.id.cl_bg));      // 谁在干什么
        CnWritePricticeTestActivity test = Ui.next(list, CnWritePricticeTestActivity.class);
        ViewPager pager = test.findViewById(R.id.mViewPager);
        row(page(pager, 0), R.id.recyclerView, 0);                  // “谁”是小鸟
        // This time row 1, the right choice, so every answer given is right.
        row(page(pager, 1), R.id.recyclerView, 1);                  // “在操场上跑步。”完整：错
        View words = page(pager, 2);
        for (int i = 0; i < 3; i++) {
            inRow(words, R.id.recyclerView_grid, i, R.id.tv_word);  // 小猫在晒太阳
        }
        // All three questions are answered before leaving, and none is touched after reopening.
        Ui.tap(test, R.id.tvLeftTitle);                             // leaves with every answer given

        Ui.tap(practice(list, 0, 0).findViewById(R.id.cl_bg));
        CnWritePricticeTestActivity again = Ui.next(list, CnWritePricticeTestActivity.class);
        page(again.findViewById(R.id.mViewPager), 2);
        Ui.tap(again, R.id.tvRightTitle);                           // 答题卡
        View card = shadowOf(MyApplication.getInstance()).getLatestPopupWindow().getContentView();
        // The hand-in carries only the answers kept from before leaving.
        Ui.tap(card.findViewById(R.id.tv_confirm));                 // 交卷 with the kept answers only
        ChineseWritePricticeTestResultActivity result = Ui.awaitNext(again, ChineseWritePricticeTestResultActivity.class);
        assertEquals("100", text(result.getWindow().getDecorView(), R.id.tv_score));
        // One sent entry per topic, three in all, each expected to be marked right, which gives
        // 100.
        assertEquals(3, again.getResult_list().size());
        for (PostResultBean sent : again.getResult_list()) {
            assertTrue("topic " + sent.getId() + " is sent as wrong", sent.isIs_true());
        }
    }

    @Test
    public void lockedPracticeAsksForVipAndTheChosenLevelIsKept() throws Exception {
        HomeChineseFragment home = home();
        CnWritePricticeListActivity list = list(home);
        // The first practice of group 1 is locked, so a VIP dialog opens instead of the test.
        Ui.tap(practice(list, 1, 0).findViewById(R.id.cl_bg));      // 加上表示颜色的词: locked
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipDialog);
        // started() passes over system screens, so null means no screen of the app was started.
        assertNull(started(list));

        // The exchange view opens the level choice as a popup, whose two levels are awaited before
        // one is chosen.
        Ui.tap(list, R.id.tv_exchange);                             // 切换等级
        Async.waitFor(() -> shadowOf(MyApplication.getInstance()).getLatestPopupWindow() != null);
        View levels = shadowOf(MyApplication.getInstance()).getLatestPopupWindow().getContentView();
        Async.waitFor(() -> Ui.rows(levels.findViewById(R.id.recyclerView)) == 2);
        row(levels, R.id.recyclerView, 1);                          // 二级
        Ui.tap(levels.findViewById(R.id.tv_confirm));
        // After confirming level 2 the title changes and the outer list holds a single group.
        Async.waitFor(() -> text(list.getWindow().getDecorView(), R.id.tv_content).equals("二级：写好一段话"));
        assertEquals(1, Ui.rows(list.findViewById(R.id.recyclerView)));

        // Opening the list again from home still shows level 2, so the choice is kept across
        // screens.
        CnWritePricticeListActivity again = list(home);             // the level is kept
        Async.waitFor(() -> text(again.getWindow().getDecorView(), R.id.tv_content).equals("二级：写好一段话"));
    }

    /** the screen turned (re-created by the system): the explained question and the reading still show */
    @Test
    public void explainedPagesStayWhenTheScreenIsRecreated() throws Exception {
        // Builds a done practice: one topic whose stem carries a # blank and one comprehension
        // item, passed whole as the screen's extra.
        ChineseBeforeBean done = GsonUtil.GsonToBean("{name:'谁在干什么',topic_list:[{id:401,title:'选择正确的答案',title_type:1,topic_type:0,"
                + "stem:'这句话中，“谁”是#。',options:'[\"小鸟\",\"树上\"]',true_result:['小鸟'],test_result:'小鸟'}],"
                + "comprehension_list:[{name:'小猫晒太阳',name_type:1,content:'小猫在晒太阳。',topic_list:[]}]}", ChineseBeforeBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChineseWritePricticeParsingActivity.class).putExtra("mChineseBeforeBean", done);
        // setup() takes the activity through its normal start, and recreate() rebuilds it as a
        // configuration change would.
        ActivityController<ChineseWritePricticeParsingActivity> controller = Robolectric.buildActivity(ChineseWritePricticeParsingActivity.class, intent).setup();
        String shown = Ui.text(controller.recreate().get());                         // the screen turns
        // The # of the stem is expected to show as ▁▁, and the comprehension name must still
        // appear after the rebuild.
        assertTrue(shown, shown.contains("这句话中，“谁”是▁▁。") && shown.contains("小猫晒太阳"));
    }
}
