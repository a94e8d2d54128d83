/*
 * Seeds wrong answers by posting results the way the maths screens post them. It then opens the
 * maths error book and checks its two pages: synchronous tests on page 0 and oral sums on page 1.
 * The first test enters through the maths home, marks one wrong answer on each page in edit mode,
 * and deletes them. The second opens the book directly and checks that a second delete with
 * nothing chosen only gives a toast and removes nothing.
 */
package com.miteren.koudai.maths;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.miteren.koudai.Async;
import com.miteren.koudai.R;
import com.miteren.koudai.Session;
import com.miteren.koudai.Ui;
import com.miteren.koudai.fragment.home.HomeMathFragment;
import com.miteren.koudai.mathmodels.matherrorbook.MathErrorBookActivity;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import static com.miteren.koudai.Ui.tap;
import static com.miteren.koudai.Ui.text;
import static com.miteren.koudai.maths.Screens.formula;
import static com.miteren.koudai.maths.Screens.row;
import static org.junit.Assert.assertEquals;

/** Job 4: the error book lists the wrongly answered synchronous and oral topics; chosen ones are deleted. */
@RunWith(RobolectricTestRunner.class)
public class ErrorBookTest {

    @After
    public void close() {
        Screens.closeAll();
    }

    @Test
    public void wrongTopicsAreListedAndDeleted() throws Exception {
        HomeMathFragment home = Screens.home();
        // a synchronous test and an oral practice answered with mistakes, posted as their screens post them
        answer("http://api.learnapp.example:81/math/test/post_history/", "311",
                "[{\"id\":3111,\"result\":\"A\",\"is_true\":0},{\"id\":3112,\"result\":\"C\",\"is_true\":0},{\"id\":3113,\"result\":\"A\",\"is_true\":1}]");
        // Two wrong answers per post: 3111 (A) and 3112 (C) of lesson 311, and 1012 (16) and 1013
        // (11) of lesson 101; 3113 and 1011 are right and must not be listed.
        answer("http://api.oral-math.example:81/math/oral/post_history/", "101",
                "[{\"id\":1011,\"result\":\"14\",\"is_true\":1},{\"id\":1012,\"result\":\"16\",\"is_true\":0},{\"id\":1013,\"result\":\"11\",\"is_true\":0}]");

        // the maths home's 错题本 entry
        MathErrorBookActivity book = Screens.enter(home, R.id.recyclerView_unit, 1, MathErrorBookActivity.class);
        ViewPager pages = book.findViewById(R.id.v_pager);
        RecyclerView synchronous = list(pages, 0);
        RecyclerView oral = list(pages, 1);
        // Row 0 of page 0 is the lesson group, and its nested recyclerView holds that lesson's
        // wrong tests.
        View lesson = row(synchronous, 1, 0);
        assertEquals("专项练习一 认识方向", text(lesson, R.id.tv_name));
        RecyclerView wrongTests = lesson.findViewById(R.id.recyclerView);
        assertEquals("你的答案：C", text(row(wrongTests, 2, 0), R.id.tv_answer));  // the newest first
        assertEquals("你的答案：A", text(row(wrongTests, 2, 1), R.id.tv_answer));
        View sums = row(oral, 1, 0);
        assertEquals("20以内的进位加法", text(sums, R.id.tv_name));
        RecyclerView wrongSums = sums.findViewById(R.id.recyclerView);
        // The first wrong sum of the oral group must be 1013, answered 11, read from its formula
        // view.
        assertEquals("11", formula(row(wrongSums, 2, 0).findViewById(R.id.frtv_middle)));

        tap(book.findViewById(R.id.tvRightTitle));                            // 编辑
        assertEquals("取消", text(book, R.id.tvRightTitle));
        // Deleting with nothing chosen must only give the toast.
        tap(book.findViewById(R.id.tv_delete));
        assertEquals("请选择要删除的题目", ShadowToast.getTextOfLatestToast());
        tap(row(wrongTests, 2, 0).findViewById(R.id.iv_select_status));     // 80-47, answered C
        tap(row(wrongSums, 2, 1).findViewById(R.id.iv_select_status));      // 8+7, answered 16
        // One wrong test and one wrong sum are chosen, one on each page, so a single delete must
        // cover both pages.
        tap(book.findViewById(R.id.tv_delete));
        Async.waitFor(() -> text(book, R.id.tvRightTitle).equals("编辑"));    // deleted: edit mode ends
        Ui.idle(1000);                                                        // the pages refresh after a second
        // The nested list is fetched again from the current row 0 rather than reusing wrongTests,
        // so the check sees the row as it stands after the refresh.
        Async.waitFor(() -> ((RecyclerView) row(synchronous, 1, 0).findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 1);
        RecyclerView testsLeft = row(synchronous, 1, 0).findViewById(R.id.recyclerView);
        // What is left: 3111 answered A on page 0, and 1013 answered 11 on page 1, since 3112 and
        // 1012 were the ones chosen.
        assertEquals("你的答案：A", text(row(testsLeft, 1, 0), R.id.tv_answer));
        RecyclerView sumsLeft = row(oral, 1, 0).findViewById(R.id.recyclerView);
        assertEquals("11", formula(row(sumsLeft, 1, 0).findViewById(R.id.frtv_middle)));
    }

    @Test
    public void deletedTopicsAreNotSentAgain() throws Exception {
        // Session.login is called here because the book is opened directly, not through the home
        // page.
        Session.login();
        answer("http://api.oral-math.example:81/math/oral/post_history/", "101",
                "[{\"id\":1011,\"result\":\"13\",\"is_true\":0},{\"id\":1012,\"result\":\"16\",\"is_true\":0}]");
        MathErrorBookActivity book = Screens.open(MathErrorBookActivity.class, null);
        RecyclerView oral = list(book.findViewById(R.id.v_pager), 1);
        // Two wrong sums, 1011 answered 13 and 1012 answered 16; row 0 is chosen and deleted.
        RecyclerView sums = row(oral, 1, 0).findViewById(R.id.recyclerView);
        tap(book.findViewById(R.id.tvRightTitle));
        tap(row(sums, 2, 0).findViewById(R.id.iv_select_status));
        tap(book.findViewById(R.id.tv_delete));
        Async.waitFor(() -> text(book, R.id.tvRightTitle).equals("编辑"));
        Ui.idle(1000);
        RecyclerView left = row(oral, 1, 0).findViewById(R.id.recyclerView);
        row(left, 1, 0);

        tap(book.findViewById(R.id.tvRightTitle));                            // edit again, nothing chosen
        tap(book.findViewById(R.id.tv_delete));
        Ui.idle(0);
        assertEquals("请选择要删除的题目", ShadowToast.getTextOfLatestToast());
        // The one sum left after the first delete must still be there after the empty delete.
        assertEquals(1, ((RecyclerView) row(oral, 1, 0).findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /**
     * Builds the form for the post: lid, second fixed at 30, and result_list as a JSON string of
     * id, result and is_true per topic, sent through Session.post to url.
     */
    private static void answer(String url, String lid, String results) throws Exception {
        HashMap<String, String> map = new HashMap<>();
        map.put("lid", lid);
        map.put("second", "30");
        map.put("result_list", results);
        Session.post(url, map);
    }

    /** the list of error book page i */
    private static RecyclerView list(ViewPager pages, int i) {
        // Screens.page gives the fragment for page i; the list sits inside a
        // SwipeRefreshRecyclerView, and getScrollView returns its inner RecyclerView.
        View page = Screens.page(pages, i).getView();
        return ((SwipeRefreshRecyclerView) page.findViewById(R.id.swipe_refresh_recycler_view)).getScrollView();
    }
}
