/*
 * Runs a unit test from the unit list against a ranking that already holds another user's entry. A
 * full-marks hand-in is posted first under one login, then home() logs in again and this user
 * opens the second unit, answers through the pager and hands in only through the answer-card
 * popup, which refuses while questions are open. The result screen is checked for score, ranking
 * order and the follow button, a wrong question's circle opens its parsing, and the unit list read
 * again shows the unit as done and opens the kept result, where the follow still shows.
 */
package com.miteren.koudai.chinese.practice;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.miteren.koudai.Async;
import com.miteren.koudai.MyApplication;
import com.miteren.koudai.R;
import com.miteren.koudai.Session;
import com.miteren.koudai.Ui;
import com.miteren.koudai.chinesemodels.prictice.ChineseTestResultActivity;
import com.miteren.koudai.chinesemodels.prictice.ChineseUnitTestListActivity;
import com.miteren.koudai.chinesemodels.prictice.PricticeAfterOrUnitActivity;
import com.miteren.koudai.chinesemodels.prictice.PricticeAfterOrUnitParsingActivity;
import com.miteren.koudai.fragment.home.HomeChineseFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.miteren.koudai.chinese.practice.Practice.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 2: a unit test from the unit list, handed in through the answer card; its result, ranking, parsing and later read. */
@RunWith(RobolectricTestRunner.class)
public class UnitTestTest {

    /**
     * The same method is setup and teardown, so Ui.fresh runs on both sides of the test.
     */
    @Before
    @After
    public void fresh() {
        Ui.fresh();
    }

    @Test
    public void unitTestIsHandedInThroughTheAnswerCardAndScored() throws Exception {
        // This first login and hand-in give the ranking a second entry; home() below logs in again
        // before the tested user starts.
        Session.login();                                            // another pupil got full marks
        // Type 0 is the unit test and 12 the lesson; each triple is a topic id, the answer and
        // whether it counts as right, here all three true.
        handIn(0, 12, 311, "荷花", true, 312, "对", true, 313, "东^西", true);
        HomeChineseFragment home = home();
        enter(home, R.id.recyclerView_unit, 0);                     // 单元测试
        ChineseUnitTestListActivity units = Ui.next(home.getActivity(), ChineseUnitTestListActivity.class);
        View list = units.getWindow().getDecorView();
        // Both units must be loaded before row 1 is tapped.
        Async.waitFor(() -> Ui.rows(list.findViewById(R.id.rv_unit_list)) == 2);
        inRow(list, R.id.rv_unit_list, 1, R.id.layout_base);        // 第二单元
        PricticeAfterOrUnitActivity test = Ui.next(units, PricticeAfterOrUnitActivity.class);
        ViewPager pager = test.findViewById(R.id.mViewPager);

        row(page(pager, 0), R.id.recyclerView, 0);                  // 荷花
        // The right title opens the answer card as a popup; its view is taken from the
        // application's latest popup window.
        Ui.tap(test, R.id.tvRightTitle);                            // 答题卡
        View card = shadowOf(MyApplication.getInstance()).getLatestPopupWindow().getContentView();
        // One card row per question.
        assertEquals(3, Ui.rows(card.findViewById(R.id.recyclerView)));
        // Only the first page is answered, so handing in is refused with a toast.
        Ui.tap(card.findViewById(R.id.tv_confirm));                 // 交卷, two questions left
        assertEquals("请先完成所有题目", ShadowToast.getTextOfLatestToast());
        Ui.tap(card.findViewById(R.id.tv_cancel));

        // The pager is moved first so that page() can find the page's view.
        pager.setCurrentItem(1);
        row(page(pager, 1), R.id.recyclerView, 1);                  // “鱼戏莲叶间”：错 (wrong)
        pager.setCurrentItem(2);
        View fill = page(pager, 2);
        inRow(fill, R.id.recyclerView_grid, 0, R.id.tv_word);       // 东
        inRow(fill, R.id.recyclerView_grid1, 0, R.id.tv_content);
        inRow(fill, R.id.recyclerView_grid, 1, R.id.tv_word);       // 西
        inRow(fill, R.id.recyclerView_grid1, 1, R.id.tv_content);
        Ui.tap(test, R.id.tvRightTitle);
        // The card view taken from the first popup is tapped again after the card is reopened.
        Ui.tap(card.findViewById(R.id.tv_confirm));

        ChineseTestResultActivity result = Ui.awaitNext(test, ChineseTestResultActivity.class);
        View r = result.getWindow().getDecorView();
        assertEquals("67", text(r, R.id.tv_score));
        assertEquals("2", text(r, R.id.tv_true_num));
        assertEquals("1", text(r, R.id.tv_error_num));
        // The ranking lists the best score first: the other user's 100 above this user's 67.
        View best = Ui.row(r.findViewById(R.id.recyclerViewRank), 0);   // ranking: best first
        assertEquals("100分", text(best, R.id.tv_point));
        assertEquals("67分", text(Ui.row(r.findViewById(R.id.recyclerViewRank), 1), R.id.tv_point));
        // The label changes only once the follow request has answered, hence the wait.
        Ui.tap(best.findViewById(R.id.tv_add));                     // 加好友
        Async.waitFor(() -> text(Ui.row(r.findViewById(R.id.recyclerViewRank), 0), R.id.tv_add).equals("已关注"));
        // Circle 1 is the second question, the one answered wrong, so the parsing opens at 2/3.
        row(r, R.id.recyclerViewTrueOrFalse, 1);                    // the wrong question's circle
        PricticeAfterOrUnitParsingActivity parsing = Ui.next(result, PricticeAfterOrUnitParsingActivity.class);
        assertEquals("2/3", text(parsing.getWindow().getDecorView(), R.id.tv_page_index));

        // the unit list read again shows the unit done with its score, and opens the kept result
        enter(home, R.id.recyclerView_unit, 0);
        // Read again from the same home fragment, the list now carries this user's hand-in.
        ChineseUnitTestListActivity again = Ui.next(home.getActivity(), ChineseUnitTestListActivity.class);
        View list2 = again.getWindow().getDecorView();
        Async.waitFor(() -> Ui.rows(list2.findViewById(R.id.rv_unit_list)) == 2);
        View unit = Ui.row(list2.findViewById(R.id.rv_unit_list), 1);
        // The unit is marked done and shows the score it was handed in with.
        assertEquals("已完成", text(unit, R.id.tv_status));
        assertEquals("67分", text(unit, R.id.tv_fraction));
        Ui.tap(unit.findViewById(R.id.layout_base));
        ChineseTestResultActivity kept = Ui.awaitNext(again, ChineseTestResultActivity.class);
        assertEquals("67", text(kept.getWindow().getDecorView(), R.id.tv_score));
        // Both ranking rows must load before the follow state of the best one is read; the follow
        // is still shown here.
        Async.waitFor(() -> Ui.rows(kept.findViewById(R.id.recyclerViewRank)) == 2);
        assertEquals("已关注", text(Ui.row(kept.findViewById(R.id.recyclerViewRank), 0), R.id.tv_add));
    }
}
