/*
 * Exercises the parent dictation flow and the student result screen under Robolectric on a 360 by
 * 1600 dp screen. The first test goes from the English home to the word list and checks that
 * choosing nothing is refused. It then has two chosen words read aloud with timed pauses, adds one
 * word from the parent's result and one from the student's result, and finds both in the new-word
 * book. The second test starts the parent reader directly and checks that an add tap applies to
 * the row tapped, even when another row is picked before the reply arrives.
 */
package com.miteren.koudai.english.words;

import com.miteren.koudai.Ui;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.miteren.koudai.Async;
import com.miteren.koudai.Bean.WordUnitBean;
import com.miteren.koudai.R;
import com.miteren.koudai.Session;
import com.miteren.koudai.activity.NewWordActivity;
import com.miteren.koudai.englishmodels.englishdictationprictice.EnglishDictationPricticeMainActivity;
import com.miteren.koudai.englishmodels.englishdictationprictice.EnglishDictationPricticeParentActivity;
import com.miteren.koudai.englishmodels.englishdictationprictice.EnglishDictationPricticeParentResultActivity;
import com.miteren.koudai.englishmodels.englishdictationprictice.EnglishDictationPricticeStudentResultActivity;
import com.miteren.koudai.fragment.home.HomeEnglishFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 3: the parent reads the chosen words aloud one after another, the result lists them for the
 * new-word book; the student's result marks the answers; the book keeps what both added.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class DictationPracticeTest {

    /**
     * Runs both before and after each test so neither test sees the other's saved state.
     */
    @Before
    @After
    public void fresh() {
        Ui.fresh();
    }

    @Test
    public void parentReadsTheWordsAndBothResultsFillTheNewWordBook() throws Exception {
        Session.login();
        HomeEnglishFragment home = Ui.homeEnglish();
        // Row 1 of this home list opens the word dictation screen.
        Ui.tapRow(home.getView().findViewById(R.id.recyclerView_after), 1);
        EnglishDictationPricticeMainActivity main = Ui.next(home.getActivity(), EnglishDictationPricticeMainActivity.class);
        RecyclerView words = main.findViewById(R.id.recyclerView);
        // Four words in the unit; the later taps rely on this order.
        Async.waitFor(() -> Ui.rows(words) == 4);
        // After the select-all tap the parent button is still refused, so no word counts as chosen
        // at this point.
        Ui.tap(main, R.id.tv_select_all);
        Ui.tap(main, R.id.iv_parent);
        assertEquals("请选择要听写的单词", ShadowToast.getTextOfLatestToast());
        // Rows 1 and 2 are the two words read below, banana and orange.
        Ui.tapRow(words, 1);
        Ui.tapRow(words, 2);
        Ui.tap(main, R.id.iv_parent);

        EnglishDictationPricticeParentActivity parent = Ui.next(main, EnglishDictationPricticeParentActivity.class);
        // The parent screen counts the two chosen words.
        assertTrue(Ui.text(parent).contains("共2单词"));
        RecyclerView reading = parent.findViewById(R.id.recyclerView);
        Ui.idle(3000);  // the count down
        // Reading order is not fixed, so either chosen word may be first.
        String first = Ui.played();
        assertTrue(first, first.contains("banana.mp3") || first.contains("orange.mp3"));
        Ui.idle(5500);  // the pause after the first word
        String second = Ui.played();
        // The second word must differ from the first, so neither is read twice.
        assertTrue(second, !second.equals(first) && (second.contains("banana.mp3") || second.contains("orange.mp3")));
        // After the last word the screen moves on to the result by itself.
        Ui.idle(5000);

        EnglishDictationPricticeParentResultActivity result = Ui.next(parent, EnglishDictationPricticeParentResultActivity.class);
        assertTrue(Ui.text(result).contains("共2单词"));
        RecyclerView read = result.findViewById(R.id.recyclerView);
        View row = Ui.row(read, 0);
        // Which word is row 0 depends on the reading order, so it is noted for the book check at
        // the end.
        String word = Ui.text(row).contains("banana") ? "banana" : "orange";
        Ui.tap(row.findViewById(R.id.tv_add_or_remove));
        // The label turns to removal only after the add has gone through, hence the wait.
        Async.waitFor(() -> Ui.text(Ui.row(read, 0)).contains("移出生字本"));

        // the student's result of a dictation: apple right, ice cream wrong
        List<WordUnitBean.ListBean> answers = new ArrayList<>();
        // Apple answered right and ice cream misspelled, with one right answer passed as rightNum.
        answers.add(answer(101, "apple", "apple", true));
        answers.add(answer(104, "ice cream", "ice crem", false));
        EnglishDictationPricticeStudentResultActivity student = Ui.start(EnglishDictationPricticeStudentResultActivity.class,
                new Intent().putExtra("mList", (Serializable) answers).putExtra("rightNum", 1));
        // The summary is built from the list and the right count: 2 words, 1 right, 1 wrong.
        assertTrue(Ui.text(student).contains("共2单词，答对1个，答错1个"));
        RecyclerView marked = student.findViewById(R.id.recyclerView);
        // Row 1 shows the student's wrong spelling.
        assertTrue(Ui.text(Ui.row(marked, 1)).contains("ice crem"));
        Ui.tap(Ui.row(marked, 1).findViewById(R.id.tv_add_or_remove));
        Async.waitFor(() -> Ui.text(Ui.row(marked, 1)).contains("移出生字本"));

        // Opened with no extras; the book lists the words kept for the user.
        NewWordActivity book = Ui.start(NewWordActivity.class, null);
        RecyclerView listed = book.findViewById(R.id.recycler_view);
        // Exactly two words, one from each result.
        Async.waitFor(() -> Ui.rows(listed) == 2);
        assertTrue(Ui.text(listed).contains(word) && Ui.text(listed).contains("ice cream"));
    }

    @Test
    public void theParentsTapAddsTheWordTappedNotTheOneBeingRead() throws Exception {
        Session.login();
        List<WordUnitBean.ListBean> chosen = new ArrayList<>();
        // No answers yet, so myAnswer is null.
        chosen.add(answer(102, "banana", null, false));
        chosen.add(answer(103, "orange", null, false));
        EnglishDictationPricticeParentActivity parent = Ui.start(EnglishDictationPricticeParentActivity.class,
                new Intent().putExtra("mList", (Serializable) chosen).putExtra("from", "from_normal"));
        RecyclerView reading = parent.findViewById(R.id.recyclerView);
        // Captures the count-down popup so the wait below can tell when a newer popup replaces it.
        PopupWindow countDown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View bananaAdd = Ui.row(reading, 0).findViewById(R.id.tv_add_or_remove);
        View orange = Ui.row(reading, 1);
        // banana is being read: the parent adds it, then picks orange before the answer arrives
        bananaAdd.performClick();
        // Orange is picked right after banana's add, before its reply arrives.
        orange.performClick();
        Async.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != countDown);
        // Orange still offers adding, so banana's add did not go to it.
        assertTrue(Ui.text(Ui.row(reading, 1)).contains("加入生字本"));
        Ui.tapRow(reading, 0);
        // Banana, the row whose add was tapped, now offers removal.
        assertTrue(Ui.text(Ui.row(reading, 0)).contains("移出生字本"));
    }

    /**
     * Builds a word bean from id, word, the student's answer (null when none) and whether it was
     * right.
     */
    private static WordUnitBean.ListBean answer(int id, String word, String myAnswer, boolean right) {
        WordUnitBean.ListBean bean = new WordUnitBean.ListBean();
        bean.setId(id);
        bean.setWord(word);
        bean.setMy_answer(myAnswer);
        bean.setIs_right(right);
        return bean;
    }
}
