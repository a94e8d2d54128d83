/*
 * Drives the textbook click-read screen under Robolectric. The first test starts from the English
 * home page. It taps sentence areas on the first page image and checks the Chinese shown and the
 * sound played, then uses the catalog to open a free unit and to reach the membership dialog on a
 * unit past the free pages. The second test starts the reader directly with a book id, a free-page
 * count and a total, turns past the free pages, and checks that a tap there shows and plays
 * nothing. Both tests call Screens.login() before any screen is built so the session and
 * static-file key exist.
 */
package com.miteren.koudai.english.textbook;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miteren.koudai.Async;
import com.miteren.koudai.MyApplication;
import com.miteren.koudai.R;
import com.miteren.koudai.Ui;
import com.miteren.koudai.activity.ClickReadActivity;
import com.miteren.koudai.fragment.home.HomeEnglishFragment;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.widget.VipDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Job 1: click-reading a textbook, started from the English home's "课本点读". */
@RunWith(RobolectricTestRunner.class)
public class ClickReadTest {

    /**
     * Host prefix that Screens.lastPlayed joins with a sound path and the kept access key,
     * rebuilding the exact address the player is expected to receive.
     */
    private static final String SOUNDS = "http://static.service.example/";

    @Test
    public void sentencesPlayAndUnitsPastTheFreePagesAskForMembership() throws Exception {
        // Must run before any playback so that played addresses are noted in Ui.PLAYED; the size
        // comparisons below depend on it.
        Ui.audio();
        Screens.login();
        // the click-read switch that MineFragment keeps from the user's data
        SharedPreferencesUtil.putBoolean(MyApplication.getContext(), "click_to_read", true);
        HomeEnglishFragment home = Ui.englishPage();
        RecyclerView entries = home.getView().findViewById(R.id.recyclerView_pre);
        // Row 3 of the four entries in the home's list is the click-read entry; Screens.row waits
        // until exactly four rows are bound before returning it.
        Screens.row(entries, 4, 3).performClick();
        ClickReadActivity read = Ui.follow(home.getActivity(), ClickReadActivity.class);
        ViewPager pages = read.findViewById(R.id.position_number);

        // page 1: a sentence tapped shows its Chinese and plays its sound; a tap beside them plays nothing
        View page1 = Screens.page(read, R.id.position_number, 0).getView();
        ImageView image = page1.findViewById(R.id.anchor_iv);
        TextView chinese = page1.findViewById(R.id.tv_chinese);
        // The tap is repeated inside the wait because the page image and its sentence areas load
        // asynchronously, so early taps can land before any area exists.
        Async.waitFor(() -> {
            Screens.tapImage(image, 100, 160);
            return chinese.getVisibility() == View.VISIBLE;
        });
        // Point (100, 160) falls in the sentence whose sound is 1002; the next tap at (100, 80)
        // hits the one before it, sound 1001.
        assertEquals("我是莉莉。", chinese.getText().toString());
        Async.waitFor(() -> Screens.lastPlayed(SOUNDS, "textbook/sound/1002.mp3"));
        Screens.tapImage(image, 100, 80);
        assertEquals("你好！", chinese.getText().toString());
        Async.waitFor(() -> Screens.lastPlayed(SOUNDS, "textbook/sound/1001.mp3"));
        // Snapshot of the played count, so the tap at (100, 230), beside every sentence, can be
        // shown to add no address.
        int count = Ui.PLAYED.size();
        Screens.tapImage(image, 100, 230);
        assertEquals(count, Ui.PLAYED.size());

        // the catalog: unit 2 (page 3, free) opens its page; unit 3 (page 6, past the 4 free ones) asks for membership
        Ui.tapWhenIdle(read.findViewById(R.id.iv_menu));
        RecyclerView catalog = read.findViewById(R.id.rightRecyclerView);
        // Row 1 of the three catalog rows is unit 2, whose page (pager index 2) lies inside the
        // four free pages.
        assertEquals("Unit 2 My family", Ui.text(Screens.row(catalog, 3, 1), R.id.item_textview));
        Screens.row(catalog, 3, 1).performClick();
        // Choosing a free unit turns the pager to its page, index 2, the third page.
        Async.waitFor(() -> pages.getCurrentItem() == 2);
        // A free unit must not raise the membership dialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof VipDialog);
        // Row 2 is unit 3, starting on page 6, which is past the four free pages.
        Screens.row(catalog, 3, 2).performClick();
        Async.waitFor(() -> ShadowDialog.getLatestDialog() instanceof VipDialog && ShadowDialog.getLatestDialog().isShowing());
        // The pager stays on index 2, so the locked page is never shown.
        assertEquals(2, pages.getCurrentItem());
    }

    @Test
    public void pagesPastTheFreeOnesStayLockedWhenTurnedTo() throws Exception {
        Ui.audio();
        Screens.login();
        // Book 21 has 4 free pages of 20. This makes index 4, the fifth page, the first locked
        // one.
        Intent book = new Intent(MyApplication.getContext(), ClickReadActivity.class)
                .putExtra("cid", 21).putExtra("free_page", 4).putExtra("Total_Page", 20);   // as the Chinese home passes its book
        ClickReadActivity read = Robolectric.buildActivity(ClickReadActivity.class, book).setup().get();
        ViewPager pages = read.findViewById(R.id.position_number);
        // Turning to index 4 makes the pager also build its neighbour at index 3, so both pages
        // can be looked up below.
        pages.setCurrentItem(4);
        View page4 = Screens.page(read, R.id.position_number, 3).getView();
        View page5 = Screens.page(read, R.id.position_number, 4).getView();
        TextView chinese4 = page4.findViewById(R.id.tv_chinese);
        Async.waitFor(() -> {
            Screens.tapImage(page4.findViewById(R.id.anchor_iv), 100, 80);
            return chinese4.getVisibility() == View.VISIBLE;
        });
        // The fourth page is still free, so its sentence shows as usual.
        assertEquals("我在小小的船里坐，", chinese4.getText().toString());
        // Count taken before tapping the locked page, to prove that the tap plays nothing.
        int count = Ui.PLAYED.size();
        Screens.tapImage(page5.findViewById(R.id.anchor_iv), 100, 80);
        // On the locked page the same point keeps the Chinese hidden.
        assertEquals(View.GONE, page5.findViewById(R.id.tv_chinese).getVisibility());
        assertEquals(count, Ui.PLAYED.size());
    }
}
