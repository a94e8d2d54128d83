/*
 * Walks the app's extension part, which holds audio units with lyrics. The tests list and open
 * sections and units, collect a unit, and play items in two player activities:
 * ExpandPlayingTestActivity and ExpandPlayingActivity. They then reopen the introduction to check
 * which items were kept as learnt and where play was left. Other tests cover undoing a collection
 * and keeping it for one child only, the single-loop mode, and resuming after a pause. The helpers
 * open an introduction from its intent and read ExpandPlayingActivity's title.
 */
package com.miteren.koudai.video;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.miteren.koudai.Async;
import com.miteren.koudai.R;
import com.miteren.koudai.Ui;
import com.miteren.koudai.activity.TabActivity;
import com.miteren.koudai.expandmodel.ExpandIntroduceActivity;
import com.miteren.koudai.expandmodel.ExpandListActivity;
import com.miteren.koudai.expandmodel.ExpandPlayingActivity;
import com.miteren.koudai.expandmodel.ExpandPlayingTestActivity;
import com.miteren.koudai.widget.lrcview.LrcView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.miteren.koudai.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp") // a phone's screen, so the lists show all their rows
public class ExpandTest {

    @Test
    public void unitListedIntroducedCollectedPlayedAndItsStudyKept() throws Exception {
        Media.login();
        // Both items are registered with a length of 120000 ms, so the player shows 02:00 in
        // total.
        Media.playable("expand/audio/711.mp3", 120000);
        Media.playable("expand/audio/712.mp3", 120000);
        TabActivity tab = Robolectric.buildActivity(TabActivity.class).setup().get();
        // The text of tvLookAll is set only once the data arrives, so the test waits for a
        // non-empty value before switching tabs.
        Async.waitFor(() -> tab.findViewById(R.id.tvLookAll) != null && ((TextView) tab.findViewById(R.id.tvLookAll)).length() > 0);
        Media.tapText(tab.getWindow().getDecorView(), "拓展");
        assertEquals("查看全部(共3条)", text(tab, R.id.tvLookAll));

        // 英语启蒙 更多 -> its units
        RecyclerView sections = tab.findViewById(R.id.mRecyclerView);
        assertEquals(Arrays.asList("古诗文", "英语启蒙"), Media.texts(sections, R.id.tv_name));
        Ui.tap(sections.getChildAt(1).findViewById(R.id.tv_more));
        ExpandListActivity units = Robolectric.buildActivity(ExpandListActivity.class, shadowOf(tab).getNextStartedActivity()).setup().get();
        RecyclerView grid = units.findViewById(R.id.mRecyclerView);
        Async.waitFor(() -> grid.getChildCount() == 2);
        assertEquals(Arrays.asList("英文儿歌", "成语故事"), Media.texts(grid, R.id.tv_title));
        Ui.tap(grid.getChildAt(1));    // 成语故事: its own stories
        assertEquals(Arrays.asList("守株待兔", "亡羊补牢"), Media.texts(introduce(shadowOf(units).getNextStartedActivity()).findViewById(R.id.mRecyclerView), R.id.tv_name));

        // 英文儿歌: introduction and catalog; collected
        Ui.tap(grid.getChildAt(0));
        Intent unit = shadowOf(units).getNextStartedActivity();
        ExpandIntroduceActivity intro = Robolectric.buildActivity(ExpandIntroduceActivity.class, unit).setup().get();
        RecyclerView catalog = intro.findViewById(R.id.mRecyclerView);
        Async.waitFor(() -> catalog.getChildCount() == 2);
        assertEquals("英文儿歌", text(intro, R.id.tvMiddleTitle));
        assertEquals(Arrays.asList("Hello Song", "Colour Song"), Media.texts(catalog, R.id.tv_name));
        // The star starts out uncollected for this child.
        assertEquals(R.mipmap.uncollected, shadowOf(intro.findViewById(R.id.iv_collection).getBackground()).getCreatedFromResId());
        Ui.tap(intro.findViewById(R.id.iv_collection));
        Async.waitFor(() -> shadowOf(intro.findViewById(R.id.iv_collection).getBackground()).getCreatedFromResId() == R.mipmap.collected);

        // Hello Song plays with its lyrics
        Ui.tap(catalog.getChildAt(0));
        ExpandPlayingTestActivity player = Robolectric.buildActivity(ExpandPlayingTestActivity.class, shadowOf(intro).getNextStartedActivity()).setup().get();
        RecyclerView lyrics = player.findViewById(R.id.recyclerView);
        // The player is ready once its title and all three lyric rows are shown.
        Async.waitFor(() -> "Hello Song".equals(text(player, R.id.tvMiddleTitle)) && lyrics.getChildCount() == 3);
        Ui.idle(5000);
        assertEquals("00:05", text(player, R.id.tv_current_time));
        assertEquals("02:00", text(player, R.id.tv_total_time));
        // Row 1 is drawn in the highlight colour, because it is the lyric line that is playing.
        assertEquals(Color.parseColor("#2B7BFF"), ((TextView) lyrics.getChildAt(1).findViewById(R.id.tv_content)).getCurrentTextColor());

        // before the first item comes the last: Colour Song, played to the end, then Hello Song again
        Ui.tap(player.findViewById(R.id.playing_pre));
        Async.waitFor(() -> "Colour Song".equals(text(player, R.id.tvMiddleTitle)));
        // 121000 ms is past the 120000 ms length, so Colour Song ends and play wraps round to
        // Hello Song.
        Ui.idle(121000);
        Async.waitFor(() -> "Hello Song".equals(text(player, R.id.tvMiddleTitle)));
        Ui.idle(3000);
        Ui.tap(player.findViewById(R.id.tvLeftTitle));
        Async.waitFor(player::isFinishing);

        // opened again: Colour Song learnt, Hello Song where the child left off, still collected
        ExpandIntroduceActivity again = Robolectric.buildActivity(ExpandIntroduceActivity.class, unit).setup().get();
        RecyclerView kept = again.findViewById(R.id.mRecyclerView);
        Async.waitFor(() -> kept.getChildCount() == 2);
        // Colour Song was heard to the end, so it is marked finished and has no last position.
        assertEquals(View.VISIBLE, kept.getChildAt(1).findViewById(R.id.tv_is_finish).getVisibility());
        assertEquals(View.GONE, kept.getChildAt(1).findViewById(R.id.tv_last_position).getVisibility());
        assertEquals(View.GONE, kept.getChildAt(0).findViewById(R.id.tv_is_finish).getVisibility());
        // Hello Song was left part-way, so it shows a last position and is not marked finished.
        assertEquals(View.VISIBLE, kept.getChildAt(0).findViewById(R.id.tv_last_position).getVisibility());
        assertEquals(R.mipmap.collected, shadowOf(again.findViewById(R.id.iv_collection).getBackground()).getCreatedFromResId());
    }

    /** ExpandPlayingActivity: nothing opens it; it is started with the extras ExpandIntroduceActivity gives its sibling player */
    @Test
    public void olderPlayerPlaysTheCatalogWithLyricsAndKeepsWhatWasLearnt() throws Exception {
        Media.login();
        for (int id = 701; id <= 703; id++) {
            Media.playable("expand/audio/" + id + ".mp3", 120000);
        }
        // "tid" 71 is the unit whose catalog holds the three items 701 to 703.
        Intent unit = new Intent().putExtra("tid", 71);
        ExpandIntroduceActivity intro = Robolectric.buildActivity(ExpandIntroduceActivity.class, unit).setup().get();
        RecyclerView catalog = intro.findViewById(R.id.mRecyclerView);
        Async.waitFor(() -> catalog.getChildCount() == 3);
        assertEquals(Arrays.asList("静夜思", "春晓", "咏鹅"), Media.texts(catalog, R.id.tv_name));
        Ui.tap(catalog.getChildAt(0));
        // setClass keeps the extras the introduction put in the intent, and retargets it at
        // ExpandPlayingActivity.
        Intent play = shadowOf(intro).getNextStartedActivity().setClass(intro, ExpandPlayingActivity.class);

        ExpandPlayingActivity player = Robolectric.buildActivity(ExpandPlayingActivity.class, play).setup().get();
        LrcView lyrics = player.findViewById(R.id.matrix);
        Async.waitFor(lyrics::hasLrc);
        assertEquals("静夜思", title(player));
        Ui.idle(7000);
        assertEquals("00:06", text(player, R.id.myview));
        assertEquals(1, lyrics.getCurrentLine()); // [00:04.00]床前明月光

        // before the first comes the last; after it the first again
        Ui.tap(player.findViewById(R.id.preview_layout));
        Async.waitFor(() -> "咏鹅".equals(title(player)));
        Ui.idle(1000);
        // pns_nav_title moves on: from the last item it wraps round to the first, and then goes to
        // the second.
        Ui.tap(player.findViewById(R.id.pns_nav_title));
        Async.waitFor(() -> "静夜思".equals(title(player)));
        Ui.tap(player.findViewById(R.id.pns_nav_title));
        Async.waitFor(() -> "春晓".equals(title(player)));

        // 春晓 heard to the end: kept as learnt, and it plays again
        Ui.idle(121000);
        ExpandIntroduceActivity again = Robolectric.buildActivity(ExpandIntroduceActivity.class, unit).setup().get();
        RecyclerView kept = again.findViewById(R.id.mRecyclerView);
        Async.waitFor(() -> kept.getChildCount() == 3 && kept.getChildAt(1).findViewById(R.id.tv_is_finish).getVisibility() == View.VISIBLE);
        // 春晓 is both finished and has a last position, because play went on after its end.
        assertEquals(View.VISIBLE, kept.getChildAt(1).findViewById(R.id.tv_last_position).getVisibility());
        assertEquals(View.GONE, kept.getChildAt(0).findViewById(R.id.tv_is_finish).getVisibility());
        // This player stays on 春晓 after it ends.
        assertEquals("春晓", title(player));
    }

    /** a second tap uncollects; what one child collects is not another's */
    @Test
    public void collectingAgainUncollectsAndOnlyForThatChild() throws Exception {
        Media.login();
        Intent unit = new Intent().putExtra("tid", 71);
        ExpandIntroduceActivity intro = introduce(unit);
        View star = intro.findViewById(R.id.iv_collection);
        Ui.tap(star);
        // Each tap toggles the star once the server has replied, so the test waits after every tap
        // before it taps again.
        Async.waitFor(() -> shadowOf(star.getBackground()).getCreatedFromResId() == R.mipmap.collected);
        Ui.tap(star);
        Async.waitFor(() -> shadowOf(star.getBackground()).getCreatedFromResId() == R.mipmap.uncollected);
        Ui.tap(star);
        Async.waitFor(() -> shadowOf(star.getBackground()).getCreatedFromResId() == R.mipmap.collected);
        // A freshly opened introduction also shows the collection, so it was saved and is not just
        // drawn on screen.
        assertEquals(R.mipmap.collected, shadowOf(introduce(unit).findViewById(R.id.iv_collection).getBackground()).getCreatedFromResId());

        // Logging in again switches to another child, whose star for the same unit is not
        // collected.
        Media.login(); // another child on this phone
        assertEquals(R.mipmap.uncollected, shadowOf(introduce(unit).findViewById(R.id.iv_collection).getBackground()).getCreatedFromResId());
    }

    /** in single loop (单篇循环) an item heard to the end plays again instead of the next */
    @Test
    public void singleLoopReplaysTheItemInsteadOfGoingOn() throws Exception {
        Media.login();
        Media.playable("expand/audio/701.mp3", 120000);
        Intent unit = new Intent().putExtra("tid", 71);
        ExpandIntroduceActivity intro = introduce(unit);
        Ui.tap(((RecyclerView) intro.findViewById(R.id.mRecyclerView)).getChildAt(0));
        ExpandPlayingTestActivity player = Robolectric.buildActivity(ExpandPlayingTestActivity.class, shadowOf(intro).getNextStartedActivity()).setup().get();
        // The player is ready once it shows the title and the poem's five lyric rows.
        Async.waitFor(() -> "静夜思".equals(text(player, R.id.tvMiddleTitle)) && ((RecyclerView) player.findViewById(R.id.recyclerView)).getChildCount() == 5);
        // One tap on playing_mode switches to single loop, which the toast confirms.
        Ui.tap(player.findViewById(R.id.playing_mode));
        assertEquals("单篇循环", ShadowToast.getTextOfLatestToast());
        Ui.idle(121000);
        // After the end the item starts again. 00:00 and 00:01 are both accepted to allow for the
        // second that play may already have run.
        Async.waitFor(() -> "00:00".equals(text(player, R.id.tv_current_time)) || "00:01".equals(text(player, R.id.tv_current_time)));
        assertEquals("静夜思", text(player, R.id.tvMiddleTitle));

        RecyclerView kept = introduce(unit).findViewById(R.id.mRecyclerView);
        assertEquals(View.VISIBLE, kept.getChildAt(0).findViewById(R.id.tv_is_finish).getVisibility());
        // The replayed item counts as finished and also keeps a last position. Row 1 was never
        // played.
        assertEquals(View.VISIBLE, kept.getChildAt(0).findViewById(R.id.tv_last_position).getVisibility());
        assertEquals(View.GONE, kept.getChildAt(1).findViewById(R.id.tv_last_position).getVisibility());
    }

    /** back from the home screen the item plays on where it was, not from the start */
    @Test
    public void backFromTheHomeScreenTheItemPlaysOn() throws Exception {
        Media.login();
        Media.playable("expand/audio/702.mp3", 120000);
        ExpandIntroduceActivity intro = introduce(new Intent().putExtra("tid", 71));
        // Row 1 of unit 71 is 春晓.
        Ui.tap(((RecyclerView) intro.findViewById(R.id.mRecyclerView)).getChildAt(1));
        ActivityController<ExpandPlayingTestActivity> controller = Robolectric.buildActivity(ExpandPlayingTestActivity.class,
                shadowOf(intro).getNextStartedActivity()).setup();
        ExpandPlayingTestActivity player = controller.get();
        Async.waitFor(() -> "春晓".equals(text(player, R.id.tvMiddleTitle)));
        Ui.idle(5000);
        // Takes the player through a full pause, stop, restart and resume, as when the user goes
        // to the home screen and comes back.
        controller.pause().stop().restart().start().resume();
        Ui.idle(1000);
        // 5 s before the pause plus 1 s after it gives 00:06, so play went on and did not restart.
        assertEquals("00:06", text(player, R.id.tv_current_time));
    }

    private static ExpandIntroduceActivity introduce(Intent unit) throws Exception {
        ExpandIntroduceActivity intro = Robolectric.buildActivity(ExpandIntroduceActivity.class, unit).setup().get();
        // Returns only once the catalog shows at least one row.
        Async.waitFor(() -> ((RecyclerView) intro.findViewById(R.id.mRecyclerView)).getChildCount() > 0);
        return intro;
    }

    /** the title of ExpandPlayingActivity's bar (bound to R.id.tv5 in the layout it shares) */
    private static String title(ExpandPlayingActivity player) {
        // The title view sits inside the bar bound to R.id.tv5, so the search starts from tv5.
        return ((TextView) player.findViewById(R.id.tv5).findViewById(R.id.tvMiddleTitle)).getText().toString();
    }
}
