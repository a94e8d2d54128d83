/*
 * Exercises the character writing screen for the lesson held in the "chinese_home_book_lesson_id"
 * preference. It checks revealing the hidden character, moving between characters, saving
 * handwriting, and the notebook that lists and deletes saved copies. write() feeds one stroke to
 * the paint view so there is something to keep. Each test logs in and calls Ui.audio before
 * opening the screen, so the MediaPlayer shadow accepts whatever sound the screen plays.
 */
package com.miteren.koudai.chinese.characters;

import android.Manifest;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.miteren.koudai.MyApplication;
import com.miteren.koudai.R;
import com.miteren.koudai.Session;
import com.miteren.koudai.Ui;
import com.miteren.koudai.chinesemodels.hanziwritemodel.activity.ChineseNotePadActivity;
import com.miteren.koudai.chinesemodels.hanziwritemodel.activity.HanziWriteActivity;
import com.miteren.koudai.utils.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.miteren.koudai.Ui.follow;
import static com.miteren.koudai.Ui.tap;
import static com.miteren.koudai.Ui.text;
import static com.miteren.koudai.chinese.characters.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: characters written on the grid pad are kept and listed in the notebook, where they can be deleted. */
@RunWith(RobolectricTestRunner.class)
public class HanziWriteTest {

    @Before
    public void setUp() throws Exception {
        // Resets ButterKnife's static tap flag, which a previous test ending right after a tap
        // would leave off.
        Ui.enableTaps();
    }

    /**
     * One stroke is a down, a move and an up sharing downTime t, with event times 10 ms apart, at
     * pad-local points (20,30), (60,30) and (90,40).
     */
    private static void write(View pad) {
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 30, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 30, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 90, 40, 0));
    }

    @Test
    public void theNextCharacterIsRevealedWithOneTap() throws Exception {
        Session.login();
        // The lesson id picks the characters the screen loads; for 31 the first is chūn, the
        // second fēng.
        SharedPreferencesUtil.putInt(MyApplication.getContext(), "chinese_home_book_lesson_id", 31);
        Ui.audio();
        HanziWriteActivity write = open(HanziWriteActivity.class, null);
        waitFor(() -> "chūn".equals(text(write, R.id.tv_pinyin)));
        // The middle field stays empty until tapped; after iv_right moves on it is empty again, so
        // each character needs its own tap.
        tap(write.findViewById(R.id.tv_tingxie_mid));
        assertEquals("春", text(write, R.id.tv_tingxie_mid));
        tap(write.findViewById(R.id.iv_right));
        assertEquals("", text(write, R.id.tv_tingxie_mid));
        tap(write.findViewById(R.id.tv_tingxie_mid));
        assertEquals("风", text(write, R.id.tv_tingxie_mid));
    }

    @Test
    public void writtenCharactersAreSavedAndListed() throws Exception {
        Session.login();
        SharedPreferencesUtil.putInt(MyApplication.getContext(), "chinese_home_book_lesson_id", 31);
        // Storage permission is granted before the screen opens, so the save taps are not met with
        // a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Ui.audio();
        HanziWriteActivity write = open(HanziWriteActivity.class, null);
        waitFor(() -> "chūn".equals(text(write, R.id.tv_pinyin)));
        RecyclerView copies = write.findViewById(R.id.rec);
        View pad = write.findViewById(R.id.mPaintView);

        // Saving an untouched pad must not add a copy to the list below the pad.
        tap(write.findViewById(R.id.btn_save));      // nothing written yet: nothing kept
        assertEquals(0, copies.getAdapter().getItemCount());

        write(pad);
        tap(write.findViewById(R.id.btn_save));
        assertEquals(1, copies.getAdapter().getItemCount());
        // Saving must not block revealing the current character.
        tap(write.findViewById(R.id.tv_tingxie_mid));
        assertEquals("春", text(write, R.id.tv_tingxie_mid));

        tap(write.findViewById(R.id.iv_right));      // next character
        assertEquals("fēng", text(write, R.id.tv_pinyin));
        write(pad);
        tap(write.findViewById(R.id.iv_red));
        tap(write.findViewById(R.id.iv_left));       // moving on keeps what was written
        // The 风 copy was kept by moving back with iv_left without pressing save, giving two copies
        // in the list.
        assertEquals(2, copies.getAdapter().getItemCount());
        assertEquals("chūn", text(write, R.id.tv_pinyin));

        tap(write.findViewById(R.id.tv_write_record));
        ChineseNotePadActivity notes = follow(write, ChineseNotePadActivity.class);
        RecyclerView list = notes.findViewById(R.id.recyclerView);
        assertEquals(4, list.getAdapter().getItemCount());      // 春 and 风, one copy each

        tap(notes.findViewById(R.id.tvRightTitle));    // edit: select the first copy, delete it
        row(list, 1).performClick();
        tap(notes.findViewById(R.id.tv_delete));
        // The deletion asks for confirmation in a dialog, and only its confirm button deletes.
        lastDialog().findViewById(R.id.tv_comfirm_ok).performClick();
        // The deletion completes after the tap returns, so the test waits for the list to shrink
        // before reading the toast.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // A fresh notebook screen built from the same intent must also list two items, so the
        // deletion was kept and not only removed from the open list.
        RecyclerView reopened = open(ChineseNotePadActivity.class, notes.getIntent()).findViewById(R.id.recyclerView);
        assertEquals(2, reopened.getAdapter().getItemCount());

        SharedPreferencesUtil.putInt(MyApplication.getContext(), "chinese_home_book_lesson_id", 5021);   // 江南: its own characters
        HanziWriteActivity jiangnan = open(HanziWriteActivity.class, null);
        waitFor(() -> "jiāng".equals(text(jiangnan, R.id.tv_pinyin)));
    }
}
