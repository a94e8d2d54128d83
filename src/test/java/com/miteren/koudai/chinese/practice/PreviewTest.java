/*
 * Drives the before-class practice from the Chinese home page through to its parsing and its kept
 * result, all in one test whose steps depend on running in this order. It opens entry 5 of the
 * pre-class grid, then answers a single-choice, a true-or-false and a fill-in page with the shared
 * Practice helpers, tapping each page's commit button first to check the answer and then to move
 * on. It reads the score and counts on the result screen and opens the full parsing at its last
 * page. It then re-enters the same entry from the same home fragment, which now leads to the
 * stored result rather than to a new test.
 */
package com.miteren.koudai.chinese.practice;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import com.miteren.koudai.Async;
import com.miteren.koudai.R;
import com.miteren.koudai.Ui;
import com.miteren.koudai.chinesemodels.prictice.ChineseTestResultActivity;
import com.miteren.koudai.chinesemodels.prictice.PricticeBeforeActivity;
import com.miteren.koudai.chinesemodels.prictice.PricticeBeforeParsingActivity;
import com.miteren.koudai.fragment.home.HomeChineseFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.miteren.koudai.chinese.practice.Practice.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 1: the before-class practice (课前小练) from the Chinese home, its result and its parsing. */
@RunWith(RobolectricTestRunner.class)
public class PreviewTest {

    /**
     * The same method is both setup and teardown, so Ui.fresh runs before the test and again after
     * it.
     */
    @Before
    @After
    public void fresh() {
        Ui.fresh();
    }

    @Test
    public void previewQuestionsAreAnsweredScoredAndExplained() throws Exception {
        HomeChineseFragment home = home();
        // home() has already waited for the lesson name, so the grid rows are there to tap.
        enter(home, R.id.recyclerView_pre, 5);                      // 课前小练
        PricticeBeforeActivity test = Ui.next(home.getActivity(), PricticeBeforeActivity.class);
        ViewPager pager = test.findViewById(R.id.mViewPager);

        View single = page(pager, 0);                               // 大雁往哪里飞
        Button commit = single.findViewById(R.id.btn_commit);
        // Nothing is chosen yet, so the commit tap is refused with a toast and the page stays.
        Ui.tap(commit);
        assertEquals("请先完成题目", ShadowToast.getTextOfLatestToast());
        row(single, R.id.recyclerView, 0);                          // 南
        // The first tap after choosing checks the answer and relabels the button; the second tap
        // moves the pager to page 2 of 3.
        Ui.tap(commit);
        assertEquals("下一题", commit.getText().toString());
        Ui.tap(commit);
        assertEquals("2/3", text(test.getWindow().getDecorView(), R.id.tv_page_index));

        View judge = page(pager, 1);                                // 树叶黄了：对
        row(judge, R.id.recyclerView, 1);                           // 错
        // Two taps, as on the first page: check the answer, then advance.
        Ui.tap(judge.findViewById(R.id.btn_commit));
        Ui.tap(judge.findViewById(R.id.btn_commit));

        View fill = page(pager, 2);                                 // 天气#了 / 树叶#了
        // A word is placed by tapping it in the word grid and then the blank's row in the sentence
        // grid, pairing word 0 with blank 0 and word 1 with blank 1.
        inRow(fill, R.id.recyclerView_grid, 0, R.id.tv_word);       // 凉
        inRow(fill, R.id.recyclerView_grid1, 0, R.id.tv_content);
        inRow(fill, R.id.recyclerView_grid, 1, R.id.tv_word);       // 黄
        inRow(fill, R.id.recyclerView_grid1, 1, R.id.tv_content);
        Button last = fill.findViewById(R.id.btn_commit);
        Ui.tap(last);
        // On the last page the button's second step becomes handing in instead of going to the
        // next question.
        assertEquals("提交结果", last.getText().toString());
        Ui.tap(last);

        ChineseTestResultActivity result = Ui.awaitNext(test, ChineseTestResultActivity.class);
        View r = result.getWindow().getDecorView();
        Async.waitFor(() -> text(r, R.id.tv_score).length() > 0);
        // Two right and one wrong out of three questions are expected to show as 67.
        assertEquals("67", text(r, R.id.tv_score));
        assertEquals("2", text(r, R.id.tv_true_num));
        assertEquals("1", text(r, R.id.tv_error_num));

        Ui.tap(result, R.id.btn_all_parsing);
        PricticeBeforeParsingActivity parsing = Ui.next(result, PricticeBeforeParsingActivity.class);
        assertEquals("1/3", text(parsing.getWindow().getDecorView(), R.id.tv_page_index));
        ViewPager explanations = parsing.findViewById(R.id.mViewPager);
        // The parsing opens at 1/3, so the pager is moved to the fill-in page before page() waits
        // for its view.
        explanations.setCurrentItem(2);
        View explained = page(explanations, 2);                      // the answers as given
        assertEquals("天气( 凉 )了", text(Ui.row(explained.findViewById(R.id.recyclerView_grid1), 0), R.id.tv_content));

        // Same entry, same home fragment: because a result now exists, the result screen opens
        // instead of the test.
        enter(home, R.id.recyclerView_pre, 5);                      // done before: the kept result
        ChineseTestResultActivity kept = Ui.awaitNext(home.getActivity(), ChineseTestResultActivity.class);
        // Waits for one circle per question so the kept result has loaded before its score is
        // read.
        Async.waitFor(() -> Ui.rows(kept.findViewById(R.id.recyclerViewTrueOrFalse)) == 3);
        assertEquals("67", text(kept.getWindow().getDecorView(), R.id.tv_score));
        Ui.tap(kept, R.id.btn_do_again);                            // 重做: a fresh practice
        // Waiting for page 2 proves the new practice loaded its questions; the result screen has
        // finished itself by then.
        page(Ui.next(kept, PricticeBeforeActivity.class).findViewById(R.id.mViewPager), 2);
        assertTrue(kept.isFinishing());
    }
}
