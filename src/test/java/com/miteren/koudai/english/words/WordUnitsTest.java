/*
 * Covers the unit word screens of the English home page. These are the word table, the read-along
 * list that opens word cards, card paging, and a spoken reading scored and broken into syllables.
 * Two lifecycle cases follow. One taps the right title button on an activity that has only been
 * created. The other rebuilds the card activity with recreate, as a rotation does, and expects its
 * word text back.
 */
package com.miteren.koudai.english.words;

import com.miteren.koudai.Ui;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.miteren.koudai.Async;
import com.miteren.koudai.R;
import com.miteren.koudai.Session;
import com.miteren.koudai.activity.SyllDetailActivity;
import com.miteren.koudai.activity.WordDetailListActivity;
import com.miteren.koudai.activity.WordUnitActivity;
import com.miteren.koudai.activity.WordUnitListActivity;
import com.miteren.koudai.fragment.home.HomeEnglishFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 1: a unit's words from the home page (list and cards), the spoken score and its syllables. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class WordUnitsTest {

    @Before
    @After
    public void fresh() {
        Ui.fresh();
    }

    @Test
    public void unitWordsOpenCardsThatScoreTheReadingBySyllable() throws Exception {
        Session.login();
        HomeEnglishFragment home = Ui.homeEnglish();
        RecyclerView entries = home.getView().findViewById(R.id.recyclerView_pre);
        // 单词表 of the chosen unit: a tapped word is played
        Ui.tapRow(entries, 0);
        WordUnitListActivity list = Ui.next(home.getActivity(), WordUnitListActivity.class);
        RecyclerView listed = list.findViewById(R.id.recyclerView);
        Async.waitFor(() -> Ui.rows(listed) == 4);
        // Row 2 of the table is orange, so tapping it must play orange.mp3.
        Ui.tapRow(listed, 2);
        assertTrue(Ui.played(), Ui.played().contains("english/word/orange.mp3"));

        // 单词跟读 of the chosen unit
        Ui.tapRow(entries, 1);
        WordUnitActivity unit = Ui.next(home.getActivity(), WordUnitActivity.class);
        RecyclerView words = unit.findViewById(R.id.recycler_view);
        Async.waitFor(() -> Ui.rows(words) == 4);
        assertTrue(Ui.text(unit).contains("Unit 1 Hello"));
        assertTrue(Ui.text(Ui.row(words, 1)).contains("香蕉"));

        Ui.tapRow(words, 1);
        WordDetailListActivity cards = Ui.next(unit, WordDetailListActivity.class);
        ViewPager pager = cards.findViewById(R.id.v_viewpager);
        // Tapping row 1 opens the cards at index 1, which shows as 2/4.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(Ui.text(cards).contains("2/4"));
        Ui.tap(cards, R.id.img_next_pager);
        Ui.tap(cards, R.id.img_next_pager);
        // the last card: "next" stays on it
        Ui.tap(cards, R.id.img_next_pager);
        // Three next taps from index 1: two reach index 3, the third finds no further card, so the
        // index stays at 3, the last of 0 to 3.
        assertEquals(3, pager.getCurrentItem());
        assertTrue(Ui.text(cards).contains("4/4"));

        // the user reads "ice cream" aloud: scored, then its syllables
        Ui.microphone(900);
        Ui.tap(cards, R.id.img_record_sound);
        View score = cards.findViewById(R.id.rl_score);
        Async.waitFor(() -> score.getVisibility() == View.VISIBLE);
        String points = ((android.widget.TextView) cards.findViewById(R.id.tv_score)).getText().toString();
        // The regex needs a positive whole number with no leading zero, followed by 分, so 0分 or an
        // empty score fails.
        assertTrue(points, points.matches("[1-9][0-9]*分"));
        Ui.tap(score);
        SyllDetailActivity sylls = Ui.next(cards, SyllDetailActivity.class);
        String shown = Ui.text(sylls);
        // The syllable screen must repeat the word and the same score text, and show at least one
        // √.
        assertTrue(shown, shown.contains("ice cream") && shown.contains(points) && shown.contains("√"));
    }

    @Test
    public void theShowButtonTappedBeforeTheWordsArriveIsPassedOver() throws Exception {
        Session.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WordUnitActivity.class).putExtra("u_id", 301).putExtra("name", "Unit 1 Hello");
        // Only create() is run, with no start or resume, so the click comes early in the
        // lifecycle; the test passes only if that click does not throw and the four words still
        // load.
        WordUnitActivity unit = Robolectric.buildActivity(WordUnitActivity.class, intent).create().get();
        unit.findViewById(R.id.tvRightTitle).performClick();
        RecyclerView words = unit.findViewById(R.id.recycler_view);
        Async.waitFor(() -> Ui.rows(words) == 4);
    }

    /** the screen turned (re-created by the system): the cards still show their words */
    @Test
    public void cardsStayWhenTheScreenIsRecreated() throws Exception {
        Session.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WordUnitActivity.class).putExtra("u_id", 301).putExtra("name", "Unit 1 Hello");
        // setup() takes the activity through create, start and resume, unlike the test above.
        WordUnitActivity unit = Robolectric.buildActivity(WordUnitActivity.class, intent).setup().get();
        RecyclerView words = unit.findViewById(R.id.recycler_view);
        Async.waitFor(() -> Ui.rows(words) == 4);
        Ui.tapRow(words, 1);
        // The card activity is built from the Intent that Ui.started gives back, so it gets
        // whatever extras the tap on row 1 put in.
        ActivityController<WordDetailListActivity> controller = Robolectric.buildActivity(WordDetailListActivity.class, Ui.started(unit, WordDetailListActivity.class)).setup();
        // recreate() tears the activity down and rebuilds it; 香蕉 is row 1's word, so the rebuilt
        // cards must still show it.
        WordDetailListActivity cards = controller.recreate().get();                  // the screen turns
        assertTrue(Ui.text(cards).contains("香蕉"));
    }
}
