/*
 * Drives the reading-books screens under Robolectric. Each test logs in through home(), opens the
 * books main screen and follows the intent each tap starts with Reading.follow. It then asserts on
 * row texts, the audio addresses played and the latest toast. setUp and tearDown both call
 * fresh(), so every screen a test opened is destroyed and the shared player is reset on both sides
 * of each test. The first test goes from the hot list into the player and through next, previous,
 * the drawer and the play modes; the second goes through the "more" page and the search screen.
 */
package com.miteren.koudai.chinese.reading;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.miteren.koudai.Async;
import com.miteren.koudai.R;
import com.miteren.koudai.Ui;
import com.miteren.koudai.chinesemodels.yuedemodel.activity.ChineseYueDuListActivity;
import com.miteren.koudai.chinesemodels.yuedemodel.activity.ChineseYueDuMainActivity;
import com.miteren.koudai.chinesemodels.yuedemodel.activity.ChineseYueDuPlayingActivity;
import com.miteren.koudai.chinesemodels.yuedemodel.activity.ChineseYueDuSearchActivity;
import com.miteren.koudai.widget.lrcview.LrcView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.miteren.koudai.chinese.reading.Reading.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 3: the reading books: the hot list, its "more" page, the search, and the player. */
@RunWith(RobolectricTestRunner.class)
public class BooksTest {

    @Before
    public void setUp() {
        // Resetting before as well as after each test means a test starts from the same state
        // whatever ran earlier in this JVM.
        fresh();
    }

    @After
    public void tearDown() {
        fresh();
    }

    @Test
    public void aBookOfTheHotListPlaysWithItsLyricsAndTheOthersInTurn() throws Exception {
        home();                                                    // the home keeps the static files' key
        ChineseYueDuMainActivity main = open(ChineseYueDuMainActivity.class, null);
        RecyclerView books = main.findViewById(R.id.right_tv2);
        // Rows load asynchronously, so the count is polled; the hot list must hold exactly three
        // books, and index 1 is the middle one.
        Async.waitFor(() -> Ui.rows(books) == 3);
        assertEquals("小马过河", text(row(books, 1), R.id.tv_name));

        // The tap only records a started intent; follow() takes that intent and builds the player
        // from it, so the player gets exactly what the list put in.
        tapRow(books, 1);
        ChineseYueDuPlayingActivity player = follow(main, ChineseYueDuPlayingActivity.class);
        assertTrue(Ui.text(player).contains("小马过河"));
        // The player loads its audio after it opens, so this waits until the chosen book's clip
        // address appears among the played addresses.
        Async.waitFor(() -> Ui.played().contains("chinese/listen_book/502.mp3"));
        LrcView lyrics = player.findViewById(R.id.one_class_type);
        // Lyrics load separately from the audio, so hasLrc is polled rather than asserted once.
        Async.waitFor(lyrics::hasLrc);

        // Starting from the second of three books, one tap of next lands on the third, 乌鸦喝水, and
        // the next tap wraps from there.
        Ui.tap(player, R.id.re_icon);
        assertTrue(Ui.text(player).contains("乌鸦喝水"));
        Ui.tap(player, R.id.re_icon);                             // the last one: next wraps to the first
        assertTrue(Ui.text(player).contains("小蝌蚪找妈妈"));
        // The wrap must switch the audio as well as the title, so the first book's clip is
        // expected.
        Async.waitFor(() -> Ui.played().contains("chinese/listen_book/501.mp3"));
        Ui.tap(player, R.id.re_one_1);                            // the first one: previous wraps to the last
        assertTrue(Ui.text(player).contains("乌鸦喝水"));

        RecyclerView menu = player.findViewById(R.id.rl_top);     // the drawer lists the same books
        assertEquals(3, Ui.rows(menu));
        // The drawer has the same three rows, so index 0 is the first book, 小蝌蚪找妈妈.
        tapRow(menu, 0);
        assertTrue(Ui.text(player).contains("小蝌蚪找妈妈"));
        Ui.idle(1500);                                             // one book replays by default
        assertTrue(Ui.text(player).contains("小蝌蚪找妈妈"));
        // This control switches from single-book replay to in-order play and announces the new
        // mode in a toast.
        Ui.tap(player, R.id.re_gread);
        assertEquals("顺序播放", ShadowToast.getTextOfLatestToast());
        Ui.idle(1500);                                             // in order: the next book follows
        // In order, the first book is followed by the second, 小马过河; the switch comes only when the
        // clip ends, so it is polled.
        Async.waitFor(() -> Ui.text(player).contains("小马过河"));
    }

    @Test
    public void moreListsTheHotBooksAndTheSearchFindsBooksByName() throws Exception {
        home();
        ChineseYueDuMainActivity main = open(ChineseYueDuMainActivity.class, null);
        // This control starts the list screen of hot books; follow() asserts the class of the
        // started screen.
        Ui.tap(main, R.id.tv_record);
        ChineseYueDuListActivity more = follow(main, ChineseYueDuListActivity.class);
        assertTrue(Ui.text(more).contains("热门推荐"));
        ViewPager pager = more.findViewById(R.id.viewpager);
        // The fragment on the pager's first page is fetched, and its pull-to-refresh list is
        // waited on until it has three rows.
        RecyclerView books = list(page(pager, 0).getView(), 3);
        // Row 2 is the third book, which the player must show as 乌鸦喝水.
        tapRow(books, 2);
        ChineseYueDuPlayingActivity player = follow(more, ChineseYueDuPlayingActivity.class);
        assertTrue(Ui.text(player).contains("乌鸦喝水"));

        // The search is started from the list screen, so its intent is followed from there; the
        // player's intent was already taken by the earlier follow.
        Ui.tap(more, R.id.tvRightTitle);
        ChineseYueDuSearchActivity search = follow(more, ChineseYueDuSearchActivity.class);
        // The result list and the text box are found inside this container, but the empty view is
        // looked up on the whole activity.
        View box = search.findViewById(R.id.tile_drag_shadow_overlay);
        RecyclerView found = box.findViewById(R.id.rl_read);
        EditText name = box.findViewById(R.id.textinput_counter);
        View empty = search.findViewById(R.id.save_image_matrix);
        // 小 matches two of the three books, and row 1 of the results is 小马过河.
        name.setText("小");
        Async.waitFor(() -> Ui.rows(found) == 2);
        assertEquals("小马过河", text(row(found, 1), R.id.tv_name));
        name.setText("大灰狼");                                    // no such book: the empty view
        Async.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        name.setText("乌鸦");
        // Both conditions together show that the empty view hides again as soon as a match exists.
        Async.waitFor(() -> empty.getVisibility() == View.GONE && Ui.rows(found) == 1);
        tapRow(found, 0);
        ChineseYueDuPlayingActivity found0 = follow(search, ChineseYueDuPlayingActivity.class);
        assertTrue(Ui.text(found0).contains("乌鸦喝水"));
        // Opened from the search, the player plays the third book's clip.
        Async.waitFor(() -> Ui.played().contains("chinese/listen_book/503.mp3"));
    }
}
