/*
 * Robolectric tests of the listening-text screens: the English home opens the lesson list, a
 * lesson opens the player, and the player plays lessons in order, records the user, switches
 * lessons from its side menu and loops a single lesson. The player is held through an
 * ActivityController so the test can pause, resume and destroy it. Time is driven only by play(),
 * which advances the main looper's clock so playback position, lesson changes and the drawer
 * animation happen on demand. Every timing check rests on ShadowMediaPlayer reporting a fixed
 * length for every source. The second test checks that leaving the player mid-recording releases
 * its MediaRecorder.
 */
package com.miteren.koudai.english.listening;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miteren.koudai.Async;
import com.miteren.koudai.R;
import com.miteren.koudai.Ui;
import com.miteren.koudai.englishmodels.enlistentext.EnListenTextActivity;
import com.miteren.koudai.englishmodels.enlistentext.EnListenTextPlayingActivity;
import com.miteren.koudai.englishmodels.enlistentext.bean.EnListenTextCatelogueListBean;
import com.miteren.koudai.fragment.home.HomeEnglishFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import static com.miteren.koudai.Ui.follow;
import static com.miteren.koudai.Ui.tapWhenIdle;
import static com.miteren.koudai.Ui.text;
import static com.miteren.koudai.english.listening.Steps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: listening to the unit's texts, started from the English home's "听课文". */
@RunWith(RobolectricTestRunner.class)
public class ListenTextTest {

    /**
     * Runs Ui.fresh() before and after every test.
     */
    @Before
    @After
    public void fresh() {
        Ui.fresh();
    }

    @Test
    public void lessonsListedPlayedChosenFromTheMenuAndRecorded() throws Exception {
        Steps.login();
        // a user who has granted the microphone and storage before; every lesson plays 9 s
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        // Every media source reports 9000 ms, so the total time reads "00:09" and each lesson ends
        // 9 s after it starts.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(9000, 0));
        HomeEnglishFragment home = Ui.englishPage();
        String unit = text(home.getView(), R.id.tv_unit_name);
        // The unit name read from the home just before this must reappear on the lesson list that
        // this entry opens.
        tapWhenIdle(row(home.getView().findViewById(R.id.recyclerView_pre), 3, 2));
        EnListenTextActivity lessons = follow(home.getActivity(), EnListenTextActivity.class);
        RecyclerView list = lessons.findViewById(R.id.recyclerView);
        // The list shows each lesson's name; the screen also shows the number of exercises and the
        // unit name.
        View second = row(list, 2, 1);
        assertEquals("Lesson 2 My school", text(second, R.id.tv_name));
        assertEquals("2个专项练习", text(lessons.findViewById(android.R.id.content), R.id.tv_exercise_number));
        assertEquals(unit, text(lessons.findViewById(android.R.id.content), R.id.tv_unit));
        tapWhenIdle(row(list, 2, 0));

        // The player is built from the exact intent the list started, through a controller that is
        // kept for the pause and resume later on.
        ActivityController<EnListenTextPlayingActivity> playing = Robolectric.buildActivity(EnListenTextPlayingActivity.class,
                Ui.started(lessons, EnListenTextPlayingActivity.class)).setup();
        EnListenTextPlayingActivity player = playing.get();
        View screen = player.findViewById(android.R.id.content);
        RecyclerView sentences = player.findViewById(R.id.recyclerView);
        // The lesson title and its three sentences load asynchronously, and both are awaited
        // before any time is played.
        Async.waitFor(() -> text(screen, R.id.tvMiddleTitle).equals("Lesson 1 Hello!") && sentences.getAdapter().getItemCount() == 3);
        // At 4 s into a 9 s lesson the clock reads "00:04", and the sentence at index 1 is
        // highlighted in #2B7BFF.
        play(4000);
        assertEquals("00:04", text(screen, R.id.tv_current_time));
        assertEquals("00:09", text(screen, R.id.tv_total_time));
        assertEquals(Color.parseColor("#2B7BFF"), ((TextView) row(sentences, 3, 1).findViewById(R.id.tv_content)).getCurrentTextColor());

        // played to its end, the next lesson follows (order play)
        play(6000);
        // 4000 + 6000 = 10000 ms is past the 9000 ms end, so order play moves on to lesson 2.
        Async.waitFor(() -> text(screen, R.id.tvMiddleTitle).equals("Lesson 2 My school"));
        // Sentence text is shown indented by two full-width spaces.
        assertEquals("　　This is my school.", text(row(sentences, 2, 0), R.id.tv_content));

        // a replay before anything is recorded does nothing; then a recording of lesson 2
        ImageView replay = player.findViewById(R.id.playing_play_record);
        // With nothing recorded yet, a tap leaves the replay button on its expend_mysound2 icon.
        tapWhenIdle(replay);
        assertEquals(R.mipmap.expend_mysound2, shadowOf(replay.getDrawable()).getCreatedFromResId());
        // Record shows the voice line; the file below is written before the recording ends,
        // because the replay state that follows depends on a recording existing at that path.
        tapWhenIdle(player.findViewById(R.id.playing_record));
        assertEquals(View.VISIBLE, player.findViewById(R.id.re_voicLine).getVisibility());
        File recording = new File(Environment.getExternalStorageDirectory(), "sgs/record/chineseYueduRecord802.m4a");
        Files.write(recording.toPath(), new byte[64]);   // what the microphone gave (Robolectric's recorder writes none)
        // Ending the recording shows the play group and switches the replay icon to
        // expend_mysound.
        tapWhenIdle(player.findViewById(R.id.re_voicLine));
        assertEquals(View.VISIBLE, player.findViewById(R.id.ll_play_group).getVisibility());
        assertEquals(R.mipmap.expend_mysound, shadowOf(replay.getDrawable()).getCreatedFromResId());

        // the play menu: lesson 1, then lesson 2 again, which shows its recording still there
        DrawerLayout drawer = player.findViewById(R.id.root_drawerLayout);
        tapWhenIdle(player.findViewById(R.id.tvRightTitle));
        for (int i = 0; i < 30; i++) {   // frames drawn while the drawer slides in
            play(16);
            View window = player.getWindow().getDecorView();
            // Drawing the whole window into a bitmap the size of the decor view makes one frame;
            // 30 rounds of 16 ms give about 480 ms of clock for the drawer to finish opening.
            window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
        }
        assertTrue(drawer.isDrawerOpen(Gravity.RIGHT));
        RecyclerView menu = player.findViewById(R.id.right_recyclerView);
        assertEquals("Lesson 1 Hello!", text(row(menu, 2, 0), R.id.item_textview));
        // Switching to lesson 1 shows the no-recording icon, and switching back to lesson 2 shows
        // the recording icon again, so the recording state follows the lesson shown.
        tapWhenIdle(row(menu, 2, 0));
        Async.waitFor(() -> text(screen, R.id.tvMiddleTitle).equals("Lesson 1 Hello!"));
        assertEquals(R.mipmap.expend_mysound2, shadowOf(replay.getDrawable()).getCreatedFromResId());
        tapWhenIdle(row(menu, 2, 1));
        Async.waitFor(() -> text(screen, R.id.tvMiddleTitle).equals("Lesson 2 My school"));
        assertEquals(R.mipmap.expend_mysound, shadowOf(replay.getDrawable()).getCreatedFromResId());

        // the screen turned off and on again; single-lesson loop: played to its end, the same
        // lesson (lesson 2, not the one the screen was opened with) starts over
        playing.pause().resume();
        // One tap on the mode button switches to single-lesson loop, which its toast confirms.
        tapWhenIdle(player.findViewById(R.id.playing_mode));
        assertEquals("单篇循环", ShadowToast.getTextOfLatestToast());
        // 9500 ms is past the 9000 ms end; the clock must come back to "00:00" while the title
        // stays on lesson 2.
        play(9500);
        Async.waitFor(() -> text(screen, R.id.tv_current_time).equals("00:00"));
        assertEquals("Lesson 2 My school", text(screen, R.id.tvMiddleTitle));
    }

    @Test
    public void leavingWhileRecordingReleasesTheRecorder() throws Exception {
        Steps.login();
        // Only the microphone permission is granted here, which is all that starting a recording
        // needs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
        // A one-lesson list (id 801) is passed in the "mDatas" extra together with "from", so the
        // player starts without the lesson list screen.
        EnListenTextCatelogueListBean.ListBean lesson = new EnListenTextCatelogueListBean.ListBean();
        lesson.setId(801);
        ArrayList<EnListenTextCatelogueListBean.ListBean> lessons = new ArrayList<>();
        lessons.add(lesson);
        ActivityController<EnListenTextPlayingActivity> playing = Robolectric.buildActivity(EnListenTextPlayingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EnListenTextPlayingActivity.class)
                        .putExtra("from", "EnListenTextActivity").putExtra("mDatas", lessons)).setup();
        // The title is loaded asynchronously and awaited before recording starts.
        Async.waitFor(() -> text(playing.get(), R.id.tvMiddleTitle).equals("Lesson 1 Hello!"));
        tapWhenIdle(playing.get().findViewById(R.id.playing_record));
        // The recorder is read by reflection from the activity's mMediaRecorder field so that its
        // shadow state can be checked.
        MediaRecorder recorder = ReflectionHelpers.getField(playing.get(), "mMediaRecorder");
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(recorder).getState());
        // Leaving through pause, stop and destroy, as closing the screen does, must end with the
        // recorder in STATE_RELEASED.
        playing.pause().stop().destroy();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
    }

    /** runs the main looper while the clock moves on by ms milliseconds */
    private static void play(long ms) {
        // idleFor moves the shadow clock forward by the given span and runs every main-looper task
        // that falls due within it, in time order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
