/*
 * Robolectric tests of the pinyin screens: each test opens the overview, clicks a row in one of
 * its grids, follows the started screen and checks its letter text, image or sound. A sound counts
 * as played through plays, which waits until the player from MediaPlayManager reaches STARTED in
 * its shadow. Screens.started consumes a start, so the following follow picks up only the next
 * click's screen.
 */
package com.miteren.koudai.chinese.characters;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.miteren.koudai.R;
import com.miteren.koudai.Ui;
import com.miteren.koudai.chinesemodels.pinyinmodel.activity.ChinesePinYinMainActivity;
import com.miteren.koudai.chinesemodels.pinyinmodel.activity.PinyinBiyibiActivity;
import com.miteren.koudai.chinesemodels.pinyinmodel.activity.PinyinKnowledgePoint3Activity;
import com.miteren.koudai.chinesemodels.pinyinmodel.activity.PinyinStudyActivity;
import com.miteren.koudai.manager.MediaPlayManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import static com.miteren.koudai.Ui.follow;
import static com.miteren.koudai.Ui.tap;
import static com.miteren.koudai.Ui.text;
import static com.miteren.koudai.chinese.characters.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: the pinyin overview, a letter's study screen, a knowledge point and the comparison groups. */
@RunWith(RobolectricTestRunner.class)
public class PinyinTest {

    @Before
    public void setUp() throws Exception {
        // Both helpers run before each test, ahead of any screen being opened.
        Ui.enableTaps();
        Ui.audio();
    }

    /** the app's player has opened an asset sound and plays it */
    private static void plays(Context c) throws Exception {
        // This passes as soon as the player is in the STARTED state, so it shows that some sound
        // began, not which one.
        waitFor(() -> shadowOf(MediaPlayManager.getInstance(c).getMediaPlayer()).getState() == ShadowMediaPlayer.State.STARTED);
    }

    @Test
    public void lettersOpenTheirStudyScreenWhichPlaysTheLetter() throws Exception {
        ChinesePinYinMainActivity main = open(ChinesePinYinMainActivity.class, null);
        RecyclerView shengmu = main.findViewById(R.id.recyclerView_shengmu);
        // The initials grid holds 23 letters.
        assertEquals(23, shengmu.getAdapter().getItemCount());

        row(shengmu, 1).findViewById(R.id.layout_base).performClick();
        Intent p = started(main);
        // Row 1 is p, and its id travels as the string "2" rather than an int.
        assertEquals("p", p.getStringExtra("letter"));
        assertEquals("2", p.getStringExtra("id"));

        row(shengmu, 17).findViewById(R.id.layout_base).performClick();
        // The p intent was consumed above, so follow opens the study screen for row 17, zh.
        PinyinStudyActivity study = follow(main, PinyinStudyActivity.class);
        assertEquals("zh", text(study, R.id.tv_letter));
        // The letter also comes with an image.
        assertNotNull(((ImageView) study.findViewById(R.id.iv_letter)).getDrawable());
        tap(study.findViewById(R.id.tv_letter));
        // Tapping the letter text starts its sound.
        plays(study);

        row(main.findViewById(R.id.recyclerView_danyunmu), 5).findViewById(R.id.layout_base).performClick();
        study = follow(main, PinyinStudyActivity.class);
        assertEquals("ü", text(study, R.id.tv_letter));
        // For ü the image must be a bitmap drawable that actually holds a bitmap, and tapping the
        // image plays the sound too.
        assertNotNull(((BitmapDrawable) ((ImageView) study.findViewById(R.id.iv_letter)).getDrawable()).getBitmap());
        tap(study.findViewById(R.id.iv_letter));
        plays(study);
    }

    @Test
    public void knowledgePointPlaysItsRhymes() throws Exception {
        ChinesePinYinMainActivity main = open(ChinesePinYinMainActivity.class, null);
        // The third knowledge point opens its own screen, where one rhyme row starts a sound.
        tap(main.findViewById(R.id.tv_zhishidian3));
        PinyinKnowledgePoint3Activity point = follow(main, PinyinKnowledgePoint3Activity.class);
        tap(point.findViewById(R.id.ll_two));
        plays(point);
    }

    @Test
    public void comparisonGroupsStepAndWrapAround() throws Exception {
        ChinesePinYinMainActivity main = open(ChinesePinYinMainActivity.class, null);
        RecyclerView pairs = main.findViewById(R.id.recyclerView_biyibi);
        // The comparison grid holds 22 pairs.
        assertEquals(22, pairs.getAdapter().getItemCount());
        row(pairs, 5).findViewById(R.id.tv_content).performClick();   // "h-n" is in group 2
        PinyinBiyibiActivity group = follow(main, PinyinBiyibiActivity.class);
        RecyclerView list = group.findViewById(R.id.rec);
        assertEquals("h", text(row(list, 0), R.id.tv_title_left));
        // The opened group lists its pairs: h on the left of row 0, q on the right of row 1.
        assertEquals("q", text(row(list, 1), R.id.tv_title_right));

        tap(group.findViewById(R.id.iv_next_letter));
        // The next arrow moves to the following group, whose rows show m and ü.
        assertEquals("m", text(row(list, 0), R.id.tv_title_left));
        assertEquals("ü", text(row(list, 1), R.id.tv_title_right));

        // before the first group comes the last one
        row(pairs, 0).findViewById(R.id.tv_content).performClick();
        // Row 0 opens the first group, whose first pair starts with b.
        group = follow(main, PinyinBiyibiActivity.class);
        list = group.findViewById(R.id.rec);
        assertEquals("b", text(row(list, 0), R.id.tv_title_left));
        row(list, 0).findViewById(R.id.tv_spell2).performClick();
        // Tapping a spelling inside a pair row starts its sound.
        plays(group);
        tap(group.findViewById(R.id.iv_before_letter));
        // Stepping back from the first group wraps to the last one, whose row 0 has ang on the
        // right.
        assertEquals("ang", text(row(list, 0), R.id.tv_title_right));
        // Moving between groups only changes the list and starts no screen.
        assertNull(started(group));
    }
}
