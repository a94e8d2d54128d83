/*
 * Takes the vocabulary self-test from row 4 of the English training list. The first visit starts
 * at the start page, then goes through three pager questions with four options each. It checks the
 * report's estimated count of 2300 and its five level rows. Opening the same entry again must go
 * straight to the report with the same count, so the order of the two visits matters.
 */
package com.miteren.koudai.english.words;

import com.miteren.koudai.Ui;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.miteren.koudai.Async;
import com.miteren.koudai.R;
import com.miteren.koudai.Session;
import com.miteren.koudai.englishmodels.enwordselftest.EnWordSelfReportActivity;
import com.miteren.koudai.englishmodels.enwordselftest.EnWordSelfStartActivity;
import com.miteren.koudai.englishmodels.enwordselftest.EnWordSelfTestActivity;
import com.miteren.koudai.fragment.home.HomeEnglishFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 6: the vocabulary test's two kinds of question, its report, and the report kept for next time. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class WordSelfTestTest {

    @Before
    @After
    public void fresh() {
        Ui.fresh();
    }

    @Test
    public void answersGiveTheEstimatedVocabularyKeptForTheNextVisit() throws Exception {
        Session.login();
        HomeEnglishFragment home = Ui.homeEnglish();
        RecyclerView training = home.getView().findViewById(R.id.recyclerView_english_train);
        // 单词自测, never done: the start page
        Ui.tapRow(training, 4);
        EnWordSelfStartActivity start = Ui.awaitNext(home.getActivity(), EnWordSelfStartActivity.class);
        Ui.tap(start, R.id.tv_start);

        EnWordSelfTestActivity test = Ui.next(start, EnWordSelfTestActivity.class);
        ViewPager pager = test.findViewById(R.id.mViewPager);
        Async.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        // look at the word, choose its picture: right; listen, choose: wrong; look, choose: right
        int[] choices = {0, 0, 2};
        for (int i = 0; i < choices.length; i++) {
            // The counter counts from 1, so question i shows (i + 1)/3.
            assertTrue(Ui.text(test).contains((i + 1) + "/3"));
            RecyclerView options = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView().findViewById(R.id.recyclerView);
            assertEquals(4, Ui.rows(options));
            if (i == 1) {
                // The listening question must already have played its word, banana, before any
                // option is tapped.
                assertTrue(Ui.played(), Ui.played().contains("english/word/banana.mp3"));
            }
            Ui.tapRow(options, choices[i]);
            Ui.idle(1600);
        }

        EnWordSelfReportActivity report = Ui.awaitNext(test, EnWordSelfReportActivity.class);
        assertEquals("2300", ((TextView) report.findViewById(R.id.tv_word_count)).getText().toString());
        assertTrue(Ui.text(report).contains("达到小学水平"));
        RecyclerView levels = report.findViewById(R.id.recyclerView);
        assertEquals(5, Ui.rows(levels));
        // Row 1 at 0% and row 2 at 100% follow from the answers above; rows 0, 3 and 4 are not
        // checked.
        assertTrue(Ui.text(Ui.row(levels, 1)).contains("初中词汇") && Ui.text(Ui.row(levels, 1)).contains("0%"));
        assertTrue(Ui.text(Ui.row(levels, 2)).contains("高中词汇") && Ui.text(Ui.row(levels, 2)).contains("100%"));

        // the next visit opens the kept report
        Ui.tapRow(training, 4);
        // Awaited from the home activity, since the entry is tapped on the home page again and not
        // from the test or report screen.
        EnWordSelfReportActivity again = Ui.awaitNext(home.getActivity(), EnWordSelfReportActivity.class);
        assertEquals("2300", ((TextView) again.findViewById(R.id.tv_word_count)).getText().toString());
    }
}
