/*
 * Drives the spell challenge from the English home page in Robolectric on a tall w360dp-h1600dp
 * screen. It opens the first training row, checks that a locked level offers VipDialog, and plays
 * level 0 of stage 0 through its three words. It then checks the result screen, and checks that
 * reopening the finished level shows the same kept score. The read helper pairs a microphone
 * length with a tap on the record button and returns the first showing popup that differs from the
 * one that was latest before the tap. The level helper digs a level view out of a stage row's
 * nested list.
 */
package com.miteren.koudai.english.words;

import com.miteren.koudai.Ui;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.miteren.koudai.Async;
import com.miteren.koudai.R;
import com.miteren.koudai.Session;
import com.miteren.koudai.englishmodels.enspellchallenge.EnSpellActivity;
import com.miteren.koudai.englishmodels.enspellchallenge.EnSpellChallengeListActivity;
import com.miteren.koudai.englishmodels.enspellchallenge.EnSpellTestResultActivity;
import com.miteren.koudai.fragment.home.HomeEnglishFragment;
import com.miteren.koudai.widget.VipDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 5: a spell challenge level, each word read aloud and starred, the result kept and read back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class SpellChallengeTest {

    @Before
    @After
    public void fresh() {
        Ui.fresh();
    }

    @Test
    public void levelWordsAreStarredAndTheResultIsKept() throws Exception {
        Session.login();
        HomeEnglishFragment home = Ui.homeEnglish();
        // 拼读闯关
        Ui.tapRow(home.getView().findViewById(R.id.recyclerView_english_train), 0);
        EnSpellChallengeListActivity levels = Ui.next(home.getActivity(), EnSpellChallengeListActivity.class);
        RecyclerView stages = levels.findViewById(R.id.recyclerView);
        // The stage count is waited on rather than asserted at once; two stages are needed because
        // level(stages, 1, 1) below reaches into the second one.
        Async.waitFor(() -> Ui.rows(stages) == 2);
        // a locked level: the VIP offer
        Ui.tap(level(stages, 1, 1));
        // The locked level must raise a VipDialog while the list stays in place, since the next
        // tap is on the same stages view.
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipDialog);
        Ui.tap(level(stages, 0, 0));

        EnSpellActivity spell = Ui.next(levels, EnSpellActivity.class);
        TextView index = spell.findViewById(R.id.tv_page_index);
        // The counter 第1/3题 marks the first of three questions; the rest of the test is sized to
        // exactly three words.
        Async.waitFor(() -> "第1/3题".equals(index.getText().toString()));
        assertTrue(Ui.text(spell).contains("apple"));
        // silence: no star, try again
        PopupWindow stars = read(spell, 0);
        assertEquals(0, Ui.rows(stars.getContentView().findViewById(R.id.recyclerView)));
        Ui.tap(stars.getContentView().findViewById(R.id.tv_again));
        // Words 1 and 2: each 900 ms reading must earn at least three star rows, and only then
        // does the counter move on to the next question text.
        for (String next : new String[]{"第2/3题", "第3/3题"}) {
            stars = read(spell, 900);
            assertTrue(Ui.rows(stars.getContentView().findViewById(R.id.recyclerView)) >= 3);
            Async.waitFor(() -> next.equals(index.getText().toString()));
        }
        // The third reading has no counter to check, because after it the spell screen is expected
        // to hand over to the result activity.
        read(spell, 900);

        EnSpellTestResultActivity result = Ui.awaitNext(spell, EnSpellTestResultActivity.class);
        String score = ((TextView) result.findViewById(R.id.tv_score)).getText().toString();
        // The score text doubles as the failure message, so a failing run shows the actual value;
        // parseInt throws if the text is not a plain integer.
        assertTrue(score, Integer.parseInt(score) > 60);
        RecyclerView words = result.findViewById(R.id.recyclerView);
        assertEquals(3, Ui.rows(words));
        assertTrue(Ui.text(Ui.row(words, 0)).contains("1.apple"));
        // Row 0 must offer two playbacks: the stock audio for apple, and the user's own recording
        // under record/english_spell/.
        Ui.tap(Ui.row(words, 0).findViewById(R.id.tv_original_sound));
        assertTrue(Ui.played(), Ui.played().contains("english/word/apple.mp3"));
        Ui.tap(Ui.row(words, 0).findViewById(R.id.tv_my_sound));
        assertTrue(Ui.played(), Ui.played().contains("record/english_spell/"));

        // the level done: it opens the kept result
        Ui.tap(level(stages, 0, 0));
        // Reopening the finished level must lead to the result screen rather than to a new
        // attempt, with the score string captured above and the same three words.
        EnSpellTestResultActivity kept = Ui.next(levels, EnSpellTestResultActivity.class);
        Async.waitFor(() -> score.equals(((TextView) kept.findViewById(R.id.tv_score)).getText().toString()));
        assertEquals(3, Ui.rows(kept.findViewById(R.id.recyclerView)));
    }

    /** the level (child row) of a stage of the list */
    private static View level(RecyclerView stages, int stage, int level) {
        // Each stage row holds its own nested recyclerView of levels; cl_bg is the view of a level
        // row that takes the tap.
        RecyclerView children = Ui.row(stages, stage).findViewById(R.id.recyclerView);
        return Ui.row(children, level).findViewById(R.id.cl_bg);
    }

    /** the user reads the word (a tone of speechMs, 0: silence); the stars shown for it */
    private static PopupWindow read(Activity spell, int speechMs) throws Exception {
        // The popup that was latest before the tap is kept, so that a popup left over from an
        // earlier reading is not taken for the new one.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Ui.microphone(speechMs);
        Ui.tap(spell, R.id.img_record_sound);
        // A one-element array lets the lambda hand back the popup it found, since a lambda can
        // only capture effectively final locals.
        PopupWindow[] shown = new PopupWindow[1];
        Async.waitFor(() -> {
            shown[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            // All three checks are needed: null means no popup yet, the same object means the old
            // popup, and isShowing rules out one that is already gone.
            return shown[0] != null && shown[0] != before && shown[0].isShowing();
        });
        return shown[0];
    }
}
