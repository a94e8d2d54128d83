/*
 * Drives spoken practice end to end. The type grid starts the introduce screen, the introduce
 * screen collects a type and starts practice for a catalog, and the practice screen records
 * sentences whose scores are read off each row. Each test logs in, makes every media clip half a
 * second long and queues the coming recordings' voices before any screen is built, because each
 * recording takes its voice in the order it starts. Later screens are built from the intents the
 * earlier ones started, and every wait runs the main looper until the awaited state shows.
 */
package com.miteren.koudai.english.speaking;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.miteren.koudai.R;
import com.miteren.koudai.Session;
import com.miteren.koudai.englishmodels.enspokenprictice.EnSpokenClassifyListAcitivity;
import com.miteren.koudai.englishmodels.enspokenprictice.EnSpokenIntroduceActivity;
import com.miteren.koudai.englishmodels.enspokenprictice.EnSpokenPricticeActivity;
import com.miteren.koudai.widget.ComfirmDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 2: spoken practice, from the types through a catalog to reading its sentences aloud. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Speaking.TALL_SCREEN)
public class SpokenPracticeTest {

    @Test
    public void practiceScoresEachSentenceReadAndZeroForASilentOne() throws Exception {
        Session.login();
        Speaking.media();
        // The first recording hears the loud tone and scores full marks, and the second hears
        // silence. Any later recording also hears silence, because the queue is empty by then.
        Speaking.voices(true, false);

        EnSpokenClassifyListAcitivity types = Robolectric.buildActivity(EnSpokenClassifyListAcitivity.class).setup().get();
        RecyclerView typeGrid = types.findViewById(R.id.recyclerView_pre);
        Speaking.runUntil(() -> typeGrid.getChildCount() == 3);
        Speaking.tap(typeGrid.getChildAt(1));                // 购物
        Intent toIntroduce = shadowOf(types).getNextStartedActivity();
        // The second tile carries type id 32, yet the introduce screen below is built directly
        // with tid 31, so the catalogs checked are those of type 31.
        assertEquals(32, toIntroduce.getIntExtra("tid", -1));

        EnSpokenIntroduceActivity introduce = Robolectric.buildActivity(EnSpokenIntroduceActivity.class,
                new Intent().putExtra("tid", 31)).setup().get();
        RecyclerView catalogs = introduce.findViewById(R.id.recyclerView_pre);
        Speaking.runUntil(() -> catalogs.getChildCount() == 3);
        assertEquals("问候", ((TextView) introduce.findViewById(R.id.tv_one_original)).getText().toString());
        // A grey background means the type is not collected yet. The tap turns it to the finish
        // image once the backend answers.
        assertEquals(R.mipmap.words_passthrough_matts_grey, background(introduce.findViewById(R.id.iv_composition3)));
        Speaking.tap(introduce.findViewById(R.id.iv_composition3));     // collects the type
        Speaking.runUntil(() -> background(introduce.findViewById(R.id.iv_composition3)) == R.mipmap.class_finish);
        Speaking.tap(catalogs.getChildAt(0));
        Intent toPractice = shadowOf(introduce).getNextStartedActivity();
        assertEquals(EnSpokenPricticeActivity.class.getName(), toPractice.getComponent().getClassName());
        assertEquals(311, toPractice.getIntExtra("cid", -1));

        EnSpokenPricticeActivity practice = Robolectric.buildActivity(EnSpokenPricticeActivity.class, toPractice).setup().get();
        RecyclerView sentences = practice.findViewById(R.id.recyclerView_grid1);
        // The adapter holds four sentences, but only rows already laid out count as children, so
        // at least two must exist before rows 0 and 1 are touched.
        Speaking.runUntil(() -> sentences.getAdapter() != null && sentences.getAdapter().getItemCount() == 4 && sentences.getChildCount() >= 2);
        Speaking.tap(sentences.getChildAt(0).findViewById(R.id.img_star_2));     // records "Hello, Tom!"
        Speaking.runUntil(() -> point(sentences.getChildAt(0)).equals("100分"));
        // Tapping a row selects its sentence, and that must happen before the row's record button
        // works on it.
        Speaking.tap(sentences.getChildAt(1));               // the next sentence, read in silence
        Speaking.tap(sentences.getChildAt(1).findViewById(R.id.img_star_2));
        Speaking.runUntil(() -> point(sentences.getChildAt(1)).equals("0分"));
        assertEquals("100分", point(sentences.getChildAt(0)));
        Speaking.tap(sentences.getChildAt(0));
        // Row 0 holds 100, and a score of 80 or more makes the screen ask for confirmation instead
        // of recording, so no third voice is consumed.
        Speaking.tap(sentences.getChildAt(0).findViewById(R.id.img_star_2));     // 80 or more: asks before recording over it
        assertTrue(ShadowDialog.getLatestDialog() instanceof ComfirmDialog && ShadowDialog.getLatestDialog().isShowing());

        // read back: the type shows collected when opened again
        EnSpokenIntroduceActivity later = Robolectric.buildActivity(EnSpokenIntroduceActivity.class,
                new Intent().putExtra("tid", 31)).setup().get();
        // A fresh introduce screen shows the collected state only if the backend stored the
        // collect, not just the first screen drawing it.
        Speaking.runUntil(() -> background(later.findViewById(R.id.iv_composition3)) == R.mipmap.class_finish);
    }

    @Test
    public void aSentenceEndingInAWordIsScored() throws Exception {
        Session.login();
        Speaking.media();
        Speaking.voices(true);

        EnSpokenPricticeActivity practice = Robolectric.buildActivity(EnSpokenPricticeActivity.class,
                new Intent().putExtra("cid", 313).putExtra("name", "Nice to meet you.")).setup().get();     // "Nice to meet you"
        RecyclerView sentences = practice.findViewById(R.id.recyclerView_grid1);
        Speaking.runUntil(() -> sentences.getChildCount() == 1);
        Speaking.tap(sentences.getChildAt(0).findViewById(R.id.img_star_2));
        Speaking.runUntil(() -> point(sentences.getChildAt(0)).equals("100分"));
    }

    /**
     * Returns the resource id the view's background drawable was created from, or 0 when it has
     * none, so it can be compared with R.mipmap ids.
     */
    private static int background(View view) {
        return view.getBackground() == null ? 0 : shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /**
     * Reads the score shown on a sentence row. A hidden score gives an empty string, so a wait for
     * a given score keeps polling until the row is scored.
     */
    private static String point(View row) {
        TextView point = row.findViewById(R.id.tv_read);
        return point.getVisibility() == View.VISIBLE ? point.getText().toString() : "";
    }
}
