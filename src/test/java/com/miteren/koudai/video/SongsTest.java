/*
 * Drives the children's-song screens in order under Robolectric: login with the static-file key,
 * three MP3s made playable by the MediaPlayer shadow, then the song home, the full list and the
 * player. Each later screen is built from the intent the previous one recorded on its shadow, so
 * it gets exactly the extras that screen sent. Async.waitFor covers the asynchronous loading of
 * rows and lyrics, and Ui.idle moves the clock so the elapsed-time label and the current lyric
 * line can be checked. Media.login must run first, because the media URLs need the key it keeps.
 */
package com.miteren.koudai.video;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.miteren.koudai.Async;
import com.miteren.koudai.R;
import com.miteren.koudai.Ui;
import com.miteren.koudai.activity.ChildSongActivity;
import com.miteren.koudai.activity.SongListActivity;
import com.miteren.koudai.activity.SongPlayingActivity;
import com.miteren.koudai.widget.lrcview.LrcView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static com.miteren.koudai.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Children's songs. Nothing in the app opens ChildSongActivity (HomeEnglishNewFragment is not shown), so it is started directly. */
@RunWith(RobolectricTestRunner.class)
public class SongsTest {

    @Test
    public void songsListedThenPlayedWithLyricsAndSkippedRoundTheList() throws Exception {
        Media.login();
        // Ids 601 to 603 are the three listed songs; each gets 20000 ms, which is why the
        // total-duration label later reads 00:20.
        for (int id = 601; id <= 603; id++) {
            Media.playable("song/audio/" + id + ".mp3", 20000);
        }
        ChildSongActivity home = Robolectric.buildActivity(ChildSongActivity.class).setup().get();
        RecyclerView songs = home.findViewById(R.id.song_recyclerview);
        // The rows are filled asynchronously, so the count of 3 is awaited before any text is
        // read; reading earlier would find fewer rows.
        Async.waitFor(() -> songs.getChildCount() == 3);
        assertEquals(Arrays.asList("小星星", "两只老虎", "ABC Song"), Media.texts(songs, R.id.tv_name));

        // 更多 -> the whole list
        Ui.tap(home.findViewById(R.id.child_song_more));
        SongListActivity list = Robolectric.buildActivity(SongListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView all = ((SwipeRefreshRecyclerView) list.findViewById(R.id.swipeRefreshRecyclerView)).getScrollView();
        Async.waitFor(() -> all.getChildCount() == 3);
        assertEquals("经典儿歌", text(list, R.id.tvMiddleTitle));
        assertEquals(Arrays.asList("小星星", "两只老虎", "ABC Song"), Media.texts(all, R.id.tv_name));

        // the first song plays with its lyrics
        Ui.tap(all.getChildAt(0));
        Intent song = shadowOf(list).getNextStartedActivity();
        assertEquals(601, song.getIntExtra("cs_id", 0));
        SongPlayingActivity player = Robolectric.buildActivity(SongPlayingActivity.class, song).setup().get();
        LrcView lyrics = player.findViewById(R.id.lrc_view);
        // The lyrics load separately from the song, so current-line checks before hasLrc would
        // look at an empty lyric view.
        Async.waitFor(lyrics::hasLrc);
        assertEquals("小星星", text(player, R.id.tvMiddleTitle));
        Ui.idle(7000);
        assertEquals("00:06", text(player, R.id.music_duration_played));
        assertEquals("00:20", text(player, R.id.music_duration));
        assertEquals(2, lyrics.getCurrentLine()); // [00:06.00]满天都是小星星

        // before the first song comes the last one, after the last the first
        Ui.tap(player.findViewById(R.id.playing_pre));
        // Going back from the first song wraps round to the last one.
        assertEquals("ABC Song", text(player, R.id.tvMiddleTitle));
        Ui.tap(player.findViewById(R.id.playing_next));
        // Two steps forward from the last song: the first wraps to 小星星, the second reaches 两只老虎.
        Ui.tap(player.findViewById(R.id.playing_next));
        assertEquals("两只老虎", text(player, R.id.tvMiddleTitle));
        // Changing songs loads new lyrics, so they are awaited again before the clock is moved.
        Async.waitFor(lyrics::hasLrc);
        Ui.idle(4000);
        assertEquals("00:03", text(player, R.id.music_duration_played));
        assertEquals(1, lyrics.getCurrentLine()); // [00:03.00]两只老虎，两只老虎
    }
}
