package com.miteren.koudai.english.words;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.miteren.koudai.Async;
import com.miteren.koudai.R;
import com.miteren.koudai.Session;
import com.miteren.koudai.activity.SyllDetailActivity;
import com.miteren.koudai.activity.WordDetailListActivity;
import com.miteren.koudai.activity.WordUnitActivity;
import com.miteren.koudai.fragment.home.HomeEnglishFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 1: a unit's words from the home page, their cards, the spoken score and its syllables. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class WordUnitsTest {

    @Test
    public void unitWordsOpenCardsThatScoreTheReadingBySyllable() throws Exception {
        Session.login();
        HomeEnglishFragment home = Ui.homeEnglish();
        // 单词跟读 of the chosen unit
        Ui.tapRow(home.getView().findViewById(R.id.recyclerView_pre), 1);
        WordUnitActivity unit = Ui.next(home.getActivity(), WordUnitActivity.class);
        RecyclerView words = unit.findViewById(R.id.recycler_view);
        Async.waitFor(() -> Ui.rows(words) == 4);
        assertTrue(Ui.text(unit).contains("Unit 1 Hello"));
        assertTrue(Ui.text(Ui.row(words, 1)).contains("香蕉"));

        Ui.tapRow(words, 1);
        WordDetailListActivity cards = Ui.next(unit, WordDetailListActivity.class);
        ViewPager pager = cards.findViewById(R.id.v_viewpager);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(Ui.text(cards).contains("2/4"));
        cards.findViewById(R.id.img_next_pager).performClick();
        cards.findViewById(R.id.img_next_pager).performClick();
        // the last card: "next" stays on it
        cards.findViewById(R.id.img_next_pager).performClick();
        assertEquals(3, pager.getCurrentItem());
        assertTrue(Ui.text(cards).contains("4/4"));

        // the user reads "ice cream" aloud: scored, then its syllables
        Ui.microphone(900);
        cards.findViewById(R.id.img_record_sound).performClick();
        View score = cards.findViewById(R.id.rl_score);
        Async.waitFor(() -> score.getVisibility() == View.VISIBLE);
        String points = ((android.widget.TextView) cards.findViewById(R.id.tv_score)).getText().toString();
        assertTrue(points, points.matches("[1-9][0-9]*分"));
        score.performClick();
        SyllDetailActivity sylls = Ui.next(cards, SyllDetailActivity.class);
        String shown = Ui.text(sylls);
        assertTrue(shown, shown.contains("ice cream") && shown.contains(points) && shown.contains("√"));
    }
}
