/*
 * Covers two entries of the English home page in one test. The first is the unit test list, whose
 * first unit starts DoAnswerActivity with lessonID 601. The second is the chosen unit's word
 * practice, a three-page ViewPager answered in order. Each page's commit button is tapped twice:
 * once to check the choice and once to move on. The first page also checks that committing with
 * nothing chosen gives a toast, and the run ends when a ComfirmDialog reports two right out of
 * three.
 */
package com.miteren.koudai.english.words;

import com.miteren.koudai.Ui;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.miteren.koudai.Async;
import com.miteren.koudai.R;
import com.miteren.koudai.Session;
import com.miteren.koudai.activity.DoAnswerActivity;
import com.miteren.koudai.englishmodels.englishwordprictice.EnUnitTestListActivity;
import com.miteren.koudai.englishmodels.englishwordprictice.EnWordPricticeActivity;
import com.miteren.koudai.fragment.home.HomeEnglishFragment;
import com.miteren.koudai.widget.ComfirmDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 7: the unit tests' list, and the unit's word practice answered, posted and scored. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class WordPracticeTest {

    @Before
    @After
    public void fresh() {
        Ui.fresh();
    }

    @Test
    public void unitTestsAreListedAndThePracticeIsAnsweredAndScored() throws Exception {
        Session.login();
        HomeEnglishFragment home = Ui.homeEnglish();
        // 单元测试: the units, a unit opens its test
        Ui.tapRow(home.getView().findViewById(R.id.recyclerView_unit), 0);
        EnUnitTestListActivity units = Ui.next(home.getActivity(), EnUnitTestListActivity.class);
        RecyclerView list = units.findViewById(R.id.rv_unit_list);
        Async.waitFor(() -> Ui.rows(list) == 2);
        assertTrue(Ui.text(Ui.row(list, 1)).contains("Unit 2 Colours"));
        Ui.tap(Ui.row(list, 0).findViewById(R.id.layout_base));
        // getNextStartedActivity reads the intent that was started without running the new
        // activity, so only the target class and the lessonID extra are checked here.
        Intent test = shadowOf(units).getNextStartedActivity();
        assertEquals(DoAnswerActivity.class.getName(), test.getComponent().getClassName());
        assertEquals(601, test.getIntExtra("lessonID", 0));

        // 单词练习 of the chosen unit
        Ui.tapRow(home.getView().findViewById(R.id.recyclerView_after), 0);
        EnWordPricticeActivity practice = Ui.next(home.getActivity(), EnWordPricticeActivity.class);
        ViewPager pager = practice.findViewById(R.id.mViewPager);
        Async.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        assertTrue(Ui.text(practice).contains("Unit 1 单词练习"));
        // right, wrong (the listening question), right
        int[] choices = {0, 0, 2};
        for (int i = 0; i < choices.length; i++) {
            // The pager must already sit on page i, so each earlier second commit tap is what
            // moved it forward.
            assertEquals(i, pager.getCurrentItem());
            // The page fragment's view is reached through getItem, which relies on the adapter
            // being a FragmentPagerAdapter.
            View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
            Button commit = page.findViewById(R.id.btn_commit);
            if (i == 0) {
                Ui.tap(commit);
                assertEquals("请先完成题目", ShadowToast.getTextOfLatestToast());
            }
            Ui.tapRow(page.findViewById(R.id.recyclerView), choices[i]);
            Ui.tap(commit);
            // After the first commit the label changes: 下一题 on pages 0 and 1, and 提交结果 on the last
            // page, where the second tap submits the answers.
            assertEquals(i == 2 ? "提交结果" : "下一题", commit.getText().toString());
            Ui.tap(commit);
        }
        // The dialog is awaited rather than read at once, since it comes only after the last
        // commit has been handled.
        Async.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ComfirmDialog);
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(Ui.text(done.getWindow().getDecorView()), Ui.text(done.getWindow().getDecorView()).contains("答对2题，共3题"));
    }
}
