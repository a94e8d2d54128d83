/*
 * Robolectric tests of the Chinese error book: practices are handed in first, then the book is
 * opened from the home fragment, and each tab lists practices that had wrong answers. Rows open
 * the parsing screen for their practice kind, and edit mode deletes selected rows. Ui.fresh runs
 * before and after each test so the hand-ins of one test never show in another.
 */
package com.miteren.koudai.chinese.practice;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.miteren.koudai.Async;
import com.miteren.koudai.R;
import com.miteren.koudai.Ui;
import com.miteren.koudai.chinesemodels.chineseerrorbook.ChineseErrorBookActivity;
import com.miteren.koudai.chinesemodels.prictice.PricticeAfterOrUnitParsingActivity;
import com.miteren.koudai.chinesemodels.prictice.PricticeBeforeParsingActivity;
import com.miteren.koudai.fragment.home.HomeChineseFragment;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.miteren.koudai.chinese.practice.Practice.*;
import static org.junit.Assert.assertEquals;

/** Job 4: the error book lists the practices with wrong questions by kind, opens their parsing, deletes one. */
@RunWith(RobolectricTestRunner.class)
public class ChineseErrorBookTest {

    @Before
    @After
    public void fresh() {
        // Running as both @Before and @After gives each test the same fresh start.
        Ui.fresh();
    }

    private static RecyclerView list(ViewPager pager, int tab) throws Exception {
        // The tab's fragment has to have created its view before its list can be found.
        Async.waitFor(() -> ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView() != null);
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
        // The rows live in the RecyclerView inside the tab's SwipeRefreshRecyclerView.
        return ((SwipeRefreshRecyclerView) page.findViewById(R.id.swipe_refresh_recycler_view)).getScrollView();
    }

    @Test
    public void wrongQuestionsAreListedExplainedAndDeleted() throws Exception {
        HomeChineseFragment home = home();
        // Going by the counts asserted below, each false marks a wrong answer. 5011 has one and
        // 5012 two, and they show on tab 0. The hand-in of the first argument 0 has one and shows
        // on tab 2.
        handIn(1, 5011, 101, "北", false, 102, "对", true, 103, "凉^黄", true);
        handIn(1, 5012, 111, "星星", false, 112, "错", false, 113, "星星^天", true);
        handIn(0, 11, 301, "春暖花开", true, 302, "错", false, 303, "绿^红", true);

        enter(home, R.id.recyclerView_unit, 1);                     // 错题本
        ChineseErrorBookActivity book = Ui.next(home.getActivity(), ChineseErrorBookActivity.class);
        ViewPager pager = book.findViewById(R.id.v_pager);
        RecyclerView before = list(pager, 0);
        Async.waitFor(() -> Ui.rows(before) == 2);                  // newest first
        assertEquals("错题2道", text(Ui.row(before, 0), R.id.tv_error_num));
        assertEquals("错题1道", text(Ui.row(before, 1), R.id.tv_error_num));
        // A row is named by lesson number, title and practice kind.
        assertEquals("第2课 小小的船 课前小练", text(Ui.row(before, 0), R.id.tv_name));
        RecyclerView unit = list(pager, 2);
        Async.waitFor(() -> Ui.rows(unit) == 1);
        // Tab 1 has nothing handed in, so it stays empty.
        assertEquals(0, Ui.rows(list(pager, 1)));

        Ui.tapRow(before, 0);                                       // its wrong questions explained
        PricticeBeforeParsingActivity parsing = Ui.awaitNext(book, PricticeBeforeParsingActivity.class);
        // The practice with 2 wrong answers opens its parsing at 1 of 2.
        assertEquals("1/2", text(parsing.getWindow().getDecorView(), R.id.tv_page_index));

        Ui.tapRow(unit, 0);                                         // a unit test's: the after/unit parsing
        PricticeAfterOrUnitParsingActivity unitParsing = Ui.awaitNext(book, PricticeAfterOrUnitParsingActivity.class);
        // The unit test's row opens the other parsing screen, which has its single wrong answer.
        assertEquals("1/1", text(unitParsing.getWindow().getDecorView(), R.id.tv_page_index));

        Ui.tap(book, R.id.tvRightTitle);                            // 编辑
        Ui.tap(book, R.id.tv_delete);
        // Deleting with nothing selected only shows the "please select" toast.
        assertEquals("请选择要删除的题目", ShadowToast.getTextOfLatestToast());
        Ui.tap(Ui.row(before, 1).findViewById(R.id.iv_select_status));
        Ui.tap(book, R.id.tv_delete);
        Async.waitFor(() -> Ui.rows(before) == 1);
        // Row 1, the practice with 1 wrong answer, is deleted, so the 2-wrong one is left.
        assertEquals("错题2道", text(Ui.row(before, 0), R.id.tv_error_num));
        // After a delete the delete button is hidden, which is why the loop below taps 编辑 again
        // each round.
        assertEquals(View.GONE, book.findViewById(R.id.tv_delete).getVisibility());
        // Deleting on tab 0 does not touch the unit tab.
        assertEquals(1, Ui.rows(unit));
    }

    @Test
    public void aSecondDeleteSendsOnlyTheNewSelection() throws Exception {
        HomeChineseFragment home = home();
        handIn(1, 5011, 101, "北", false, 102, "对", true, 103, "凉^黄", true);
        handIn(1, 5012, 111, "星星", false, 112, "错", false, 113, "星星^天", true);

        enter(home, R.id.recyclerView_unit, 1);                     // 错题本
        ChineseErrorBookActivity book = Ui.next(home.getActivity(), ChineseErrorBookActivity.class);
        RecyclerView before = list(book.findViewById(R.id.v_pager), 0);
        Async.waitFor(() -> Ui.rows(before) == 2);
        // Each round edits, selects the top row and deletes it, then waits for 1 and then 0 rows
        // left. Reaching 0 in the second round shows the second delete removed the remaining row.
        for (int left = 1; left >= 0; left--) {                     // 编辑, one row, 删除: twice
            Ui.tap(book, R.id.tvRightTitle);
            Ui.tap(Ui.row(before, 0).findViewById(R.id.iv_select_status));
            Ui.tap(book, R.id.tv_delete);
            final int rows = left;
            Async.waitFor(() -> Ui.rows(before) == rows);
        }
    }
}
