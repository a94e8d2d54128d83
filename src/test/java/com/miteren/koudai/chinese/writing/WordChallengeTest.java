/*
 * Plays one word-challenge level from the home page's training list through to its stars on the
 * level map. The map draws three tiles: the third opens the members-only dialog and the first
 * opens a level of two characters. Strokes reach the pad as synthetic touch events: nine for 春 are
 * answered right with a sound, and three for 风 are answered wrong. The result screen shows a gold
 * first star and a grey second star. Pausing and resuming the map makes it redraw, and its first
 * tile then shows a yellow first star and a grey second one.
 */
package com.miteren.koudai.chinese.writing;

import android.app.Dialog;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.miteren.koudai.Async;
import com.miteren.koudai.R;
import com.miteren.koudai.Session;
import com.miteren.koudai.Ui;
import com.miteren.koudai.activity.TabActivity;
import com.miteren.koudai.chinesemodels.wordchallenge.WordChallangeChooseLevelActivity;
import com.miteren.koudai.chinesemodels.wordchallenge.WordChallengeMainAcitivity;
import com.miteren.koudai.chinesemodels.wordchallenge.WordChallengeResultAcitivity;
import com.miteren.koudai.manager.MediaPlayManager;
import com.miteren.koudai.widget.VipDialog;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 6: the word challenge - a level's characters written by hand, checked, its stars kept on the level map. */
@RunWith(RobolectricTestRunner.class)
public class WordChallengeTest {

    /**
     * Ui.fresh runs before and after the test, so the stars saved here are cleared again
     * afterwards.
     */
    @Before
    @After
    public void fresh() {
        Ui.fresh();
    }

    /**
     * Searches the whole window through its decor view, so any id in the activity's layout is
     * found.
     */
    private static String text(android.app.Activity a, int id) {
        return Writing.text(a.getWindow().getDecorView(), id);
    }

    /** the level tiles of the map, from its last drawing (the screen draws the map again on each resume) */
    private static View tile(WordChallangeChooseLevelActivity map, int order) {
        // Each drawing appends its tiles, so the last three children are the current ones; with 3
        // children, order 0 is index 0, and if an older drawing's three were still attached, 6
        // children would put order 0 at index 3.
        ViewGroup content = map.findViewById(R.id.content);
        return content.getChildAt(content.getChildCount() - 3 + order);
    }

    /** writes the given number of strokes on the pad */
    private static void write(View pad, int strokes) {
        // Each stroke is a down, move and up sharing a base time at offsets of 0, 10 and 20 ms,
        // and is placed 5 px lower than the one before; for example, stroke i=2 runs from (10,20)
        // through (60,22) to (90,24).
        for (int i = 0; i < strokes; i++) {
            long t = SystemClock.uptimeMillis();
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10 + 5 * i, 0));
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 12 + 5 * i, 0));
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 90, 14 + 5 * i, 0));
        }
    }

    @Test
    public void aLevelWrittenHalfRightEarnsOneStarOnTheMap() throws Exception {
        Session.login();
        TabActivity tab = Writing.home();
        // Row 1 of the Chinese page's training list opens the level map.
        Ui.tapRow(Writing.chinese(tab).findViewById(R.id.recyclerView_chinese_train), 1);   // 字词闯关
        WordChallangeChooseLevelActivity map = Ui.next(tab, WordChallangeChooseLevelActivity.class);
        ViewGroup content = map.findViewById(R.id.content);
        Async.waitFor(() -> content.getChildCount() == 3);                 // three levels, drawn again on resume, not added twice
        // The third tile is locked, so tapping it shows a VipDialog instead of opening a level;
        // the dialog is dismissed so the next tap reaches the map.
        Ui.tap(tile(map, 2).findViewById(R.id.layout_base));               // locked: members only
        Dialog vip = ShadowDialog.getLatestDialog();
        assertTrue(vip instanceof VipDialog && vip.isShowing());
        vip.dismiss();
        Ui.tap(tile(map, 0).findViewById(R.id.layout_base));

        WordChallengeMainAcitivity level = Ui.next(map, WordChallengeMainAcitivity.class);
        // The first word's pinyin appears only after the level has loaded, and the page index
        // confirms that the level holds two characters.
        Async.waitFor(() -> "chūn".equals(text(level, R.id.tv_pinyin)));
        assertEquals("第1/2个字", text(level, R.id.tv_page_index));
        View pad = level.findViewById(R.id.mPaintView);
        Ui.tap(level, R.id.btn_commit);                                    // nothing written: nothing sent
        assertTrue(level.findViewById(R.id.btn_commit).isEnabled());
        write(pad, 9);                                                     // 春 has nine strokes
        Ui.tap(level, R.id.btn_commit);
        // The answer view shows the character only after the written strokes have been checked.
        Async.waitFor(() -> "春".equals(text(level, R.id.tv_answer)));
        // MediaPlayManager hands out one shared player, so its shadow reaching STARTED shows that
        // the feedback sound began.
        Async.waitFor(() -> shadowOf(MediaPlayManager.getInstance(level).getMediaPlayer()).getState()
                == ShadowMediaPlayer.State.STARTED);                       // the right answer's sound
        // Idling 2000 ms lets the level move on to its second word by itself.
        Ui.idle(2000);
        assertEquals("fēng", text(level, R.id.tv_pinyin));
        write(pad, 3);                                                     // 风 has four
        Ui.tap(level, R.id.btn_commit);

        // The last commit ends the level; awaitNext waits because the result screen opens only
        // after the check returns.
        WordChallengeResultAcitivity result = Ui.awaitNext(level, WordChallengeResultAcitivity.class);
        assertEquals("第1关", text(result, R.id.tv_order));
        // Two words with one right and one wrong is the half-right case behind a single star.
        assertEquals("共2个，答对1个，答错1个", text(result, R.id.tv_content));
        // The star images are set only after the level's record has been answered, so the test
        // waits for the second star's background before comparing ids.
        Async.waitFor(() -> result.findViewById(R.id.iv_star_two).getBackground() != null);   // the stars the stand-in gave
        assertEquals(R.mipmap.words_passthrough_bg1_star2,
                shadowOf(((ImageView) result.findViewById(R.id.iv_star_two)).getBackground()).getCreatedFromResId());
        assertEquals(R.mipmap.words_passthrough_bg1_star1,
                shadowOf(((ImageView) result.findViewById(R.id.iv_star_one)).getBackground()).getCreatedFromResId());

        // Pausing and resuming the map in place stands in for coming back to it, and triggers the
        // redraw that reloads the stars.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(map);   // back on the map
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(map);
        // Both conditions are waited on, since the tiles are rebuilt and their stars filled in
        // only after the resume.
        Async.waitFor(() -> content.getChildCount() == 3 && shadowOf(tile(map, 0).findViewById(R.id.iv_star_one).getBackground())
                .getCreatedFromResId() == R.mipmap.zicipk_btn_staryellow1);
        assertEquals(R.mipmap.zicipk_btn_staryellow1,
                shadowOf(tile(map, 0).findViewById(R.id.iv_star_one).getBackground()).getCreatedFromResId());
        // The grey second star shows that the map records exactly the one star earned.
        assertEquals(R.mipmap.zicipk_btn_stargrey2,
                shadowOf(tile(map, 0).findViewById(R.id.iv_star_two).getBackground()).getCreatedFromResId());
    }
}
