/*
 * Exercises the composition-submit screens under Robolectric in one long test. It covers the
 * contribution list, a new submission, and the user's own submissions split across two tabs. It
 * checks that the pending own entry cannot be liked, and it follows another user's entry from a
 * like to its author's list. Texts are read through the window's decor view, so title-bar views
 * are also found.
 */
package com.miteren.koudai.chinese.writing;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.miteren.koudai.Async;
import com.miteren.koudai.R;
import com.miteren.koudai.Session;
import com.miteren.koudai.Ui;
import com.miteren.koudai.chinesemodels.compositionsubmit.activity.CompositionSubmitActivity;
import com.miteren.koudai.chinesemodels.compositionsubmit.activity.CompositonDetailActivity;
import com.miteren.koudai.chinesemodels.compositionsubmit.activity.MySubmitActivity;
import com.miteren.koudai.chinesemodels.compositionsubmit.activity.SubmitActivity;
import com.miteren.koudai.chinesemodels.compositionsubmit.fragment.MyCompositionSubmitFragment;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;

/** Job 2: composition submit - the contributions, a new one, the user's own by review state, one read and liked. */
@RunWith(RobolectricTestRunner.class)
public class CompositionSubmitTest {

    @Before
    @After
    public void fresh() {
        Ui.fresh();
    }

    private static String text(Activity a, int id) {
        return Writing.text(a.getWindow().getDecorView(), id);
    }

    @Test
    public void aSubmittedCompositionWaitsForReviewAmongMineWhileOthersAreLiked() throws Exception {
        Session.login();
        // nothing in the app starts the list; it is started as CompositonDetailActivity starts it, without a uid
        CompositionSubmitActivity all = Ui.start(CompositionSubmitActivity.class, null);
        // The list is looked up under R.id.tvMiddleTitle and awaited for five rows; row 0 is then
        // read by its tv_right_anwser text.
        RecyclerView list = Writing.rows(all.findViewById(R.id.tvMiddleTitle), 5);
        assertEquals("我的妈妈", Writing.text(Writing.row(list, 0), R.id.tv_right_anwser));

        Ui.tap(all, R.id.tv6);                                       // 我要投稿
        SubmitActivity submit = Ui.next(all, SubmitActivity.class);
        // Committing an empty form gives the title toast; once both fields are filled, the screen
        // finishes and shows the success toast.
        Ui.tap(submit, R.id.btn_fill_blank);
        assertEquals("请填写作文标题", ShadowToast.getTextOfLatestToast());
        ((EditText) submit.findViewById(R.id.exo_overlay)).setText("我的书包");
        ((EditText) submit.findViewById(R.id.exo_next)).setText("我的书包是蓝色的，上面有一只小熊。");
        Ui.tap(submit, R.id.btn_fill_blank);
        Async.waitFor(submit::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        Ui.tap(all.findViewById(R.id.tv_choose_role).findViewById(R.id.tvRightTitle));   // 我的投稿
        MySubmitActivity mine = Ui.next(all, MySubmitActivity.class);
        // The tabs are taken by position from the fragment manager: index 0 holds the pending
        // submissions, including the new one, and index 1 holds none.
        List<Fragment> tabs = mine.getSupportFragmentManager().getFragments();
        RecyclerView waiting = Writing.rows(tabs.get(0).getView().findViewById(R.id.swipeRefresh_recyclerView), 1);
        assertEquals("我的书包", Writing.text(Writing.row(waiting, 0), R.id.tv_right_anwser));
        SwipeRefreshRecyclerView passed = tabs.get(1).getView().findViewById(R.id.swipeRefresh_recyclerView);
        Async.waitFor(() -> ((MyCompositionSubmitFragment) tabs.get(1)).getView() != null);
        assertEquals(0, Ui.rows(passed.getScrollView()));

        Ui.tapRow(waiting, 0);
        CompositonDetailActivity own = Ui.next(mine, CompositonDetailActivity.class);
        Async.waitFor(() -> "我的书包是蓝色的，上面有一只小熊。".equals(text(own, R.id.tv_goto_tab)));
        Ui.tap(own, R.id.scene_layoutid_cache);                       // not reviewed yet: no likes
        Async.waitFor(() -> "投稿还未通过审核".equals(ShadowToast.getTextOfLatestToast()));

        Ui.tapRow(list, 0);
        CompositonDetailActivity read = Ui.next(all, CompositonDetailActivity.class);
        // Another user's composition starts at 12 likes and shows 13 after one tap.
        Async.waitFor(() -> "点赞次数：12".equals(text(read, R.id.tv_privacy)));
        Ui.tap(read, R.id.scene_layoutid_cache);
        Async.waitFor(() -> "点赞次数：13".equals(text(read, R.id.tv_privacy)));
        Ui.tap(read, R.id.tv_end_title);                              // the author's works
        CompositionSubmitActivity author = Ui.next(read, CompositionSubmitActivity.class);
        // The author list is started with uid 30 in its intent, unlike the first list, which has
        // none; it shows one row with the new count, written with an ASCII colon where the detail
        // screen uses a full-width one.
        assertEquals(30, author.getIntent().getIntExtra("uid", 0));
        RecyclerView theirs = Writing.rows(author.findViewById(R.id.tvMiddleTitle), 1);
        assertEquals(1, Ui.rows(theirs));
        assertEquals("点赞次数:13", Writing.text(Writing.row(theirs, 0), R.id.tv_privacy));
    }
}
