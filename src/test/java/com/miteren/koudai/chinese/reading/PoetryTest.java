/*
 * Exercises the poem screens under Robolectric: the grade lists, the poem page in a WebView, two
 * search screens, the poem player and the recitation screens. Each test logs in, usually through
 * the Chinese home. It opens screens either with enter() from a home grid or directly with open(),
 * and it follows the intents that taps start. Assertions read texts, view visibility, intent
 * extras, the HTML handed to the WebView, the audio addresses played and the latest popup. fresh()
 * runs around every test, so screens opened by one test are destroyed before the next.
 */
package com.miteren.koudai.chinese.reading;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.iflytek.cloud.SpeechEvaluator;
import com.miteren.koudai.Async;
import com.miteren.koudai.R;
import com.miteren.koudai.Session;
import com.miteren.koudai.Ui;
import com.miteren.koudai.chinesemodels.poetry.readpoetry.PoetrySearchActivity;
import com.miteren.koudai.chinesemodels.poetry.readpoetry.ReadPoetryDetailActivity;
import com.miteren.koudai.chinesemodels.poetry.readpoetry.ReadPoetryMainActivity;
import com.miteren.koudai.chinesemodels.poetry.readpoetry.js.ReadPoetryJs;
import com.miteren.koudai.chinesemodels.poetry.recitepoetry.RecitePoetryActivity;
import com.miteren.koudai.chinesemodels.poetry.recitepoetry.RecitePoetryMainActivity;
import com.miteren.koudai.chinesemodels.shicimodel.activity.ChineseShiCiPlayingActivity;
import com.miteren.koudai.chinesemodels.shicimodel.activity.ChineseShiCiSearchActivity;
import com.miteren.koudai.chinesemodels.shicimodel.bean.ChineseCategoryPoetryTotalBean;
import com.miteren.koudai.fragment.home.HomeChineseFragment;
import com.miteren.koudai.widget.lrcview.LrcView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import static com.miteren.koudai.chinese.reading.Reading.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: poems by grade, a poem's page, the poem searches and player, reciting poems. */
@RunWith(RobolectricTestRunner.class)
public class PoetryTest {

    @Before
    public void setUp() {
        fresh();
    }

    @After
    public void tearDown() {
        fresh();
    }

    @Test
    public void gradesListTheirPoemsWhosePagesOpenAndLinkOthers() throws Exception {
        HomeChineseFragment home = home();
        // Entry 4 of the training grid starts the poem-reading main screen.
        ReadPoetryMainActivity main = enter(home, R.id.recyclerView_chinese_train, 4, ReadPoetryMainActivity.class);
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        ViewPager pager = main.findViewById(R.id.view_Pager);
        // The tabs arrive with the grade data, so the count of three is polled before any tab is
        // read.
        Async.waitFor(() -> tabs.getTabCount() == 3);
        assertEquals("二年级", text(tabs.getTabAt(1).getCustomView(), R.id.tab_text));

        RecyclerView first = list(page(pager, 0).getView(), 3);
        assertEquals("静夜思", text(row(first, 0), R.id.tv_title));
        assertEquals("孟浩然", text(row(first, 1), R.id.tv_author));
        // Selecting a tab must move the pager to the same index, which is what the next assertion
        // checks.
        tabs.getTabAt(1).select();
        assertEquals(1, pager.getCurrentItem());
        // The second grade's page is built on demand and holds two poems.
        RecyclerView second = list(page(pager, 1).getView(), 2);
        assertEquals("望庐山瀑布", text(row(second, 1), R.id.tv_title));

        tapRow(first, 0);
        ReadPoetryDetailActivity poem = follow(main, ReadPoetryDetailActivity.class);
        // The poem id travels here as a string extra, while the category search further down
        // passes its id as an int.
        assertEquals("601", poem.getIntent().getStringExtra("id"));
        WebView web = poem.findViewById(R.id.mWebView);
        // The page is handed to loadDataWithBaseURL, so the shadow's last call shows which poem's
        // text was loaded.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("床前明月光"));
        // the page's link to 春晓 calls JsCall with the poem's id and page
        ReadPoetryJs js = (ReadPoetryJs) shadowOf(web).getJavascriptInterface("JsCall");
        // The JSON carries the linked poem's pid and its HTML; the detail screen it starts must
        // get 602 as its id and load that HTML.
        js.gotoByPid("{\"pid\":\"602\",\"h5_content\":\"<html><body><h3>春晓</h3></body></html>\"}");
        ReadPoetryDetailActivity linked = follow(poem, ReadPoetryDetailActivity.class);
        assertEquals("602", linked.getIntent().getStringExtra("id"));
        assertTrue(shadowOf((WebView) linked.findViewById(R.id.mWebView)).getLastLoadDataWithBaseURL().data.contains("春晓"));
    }

    @Test
    public void searchFindsPoemsByAuthorOrVerseAndOpensThem() throws Exception {
        HomeChineseFragment home = home();
        ReadPoetryMainActivity main = enter(home, R.id.recyclerView_chinese_train, 4, ReadPoetryMainActivity.class);
        // The search control starts PoetrySearchActivity, whose result list and input box are used
        // below.
        Ui.tap(main, R.id.rl_search);
        PoetrySearchActivity search = follow(main, PoetrySearchActivity.class);
        RecyclerView found = search.findViewById(R.id.recyclerView);
        EditText box = search.findViewById(R.id.search_edittext);

        // An author search: two poems are by 李白, and the second row's title comes back wrapped in
        // 《》 with the author prefixed by the dynasty.
        box.setText("李白");
        Async.waitFor(() -> Ui.rows(found) == 2);
        assertEquals("《望庐山瀑布》", text(row(found, 1), R.id.tv_title));
        assertEquals("唐·李白", text(row(found, 1), R.id.tv_author));
        box.setText("");                                          // cleared: the list hides, nothing is asked
        // This is checked at once with no wait, so the list must hide as soon as the box is
        // emptied.
        assertEquals(View.GONE, found.getVisibility());
        box.setText("黄鹂");
        // The title is checked inside the wait because the old rows may still show until the new
        // reply arrives.
        Async.waitFor(() -> Ui.rows(found) == 1 && text(row(found, 0), R.id.tv_title).equals("《绝句》"));
        assertEquals(View.VISIBLE, found.getVisibility());

        tapRow(found, 0);
        ReadPoetryDetailActivity poem = follow(search, ReadPoetryDetailActivity.class);
        // Opened from the search, the detail screen gets id 607 and loads the page that contains
        // the searched verse.
        assertEquals("607", poem.getIntent().getStringExtra("id"));
        assertTrue(shadowOf((WebView) poem.findViewById(R.id.mWebView)).getLastLoadDataWithBaseURL().data.contains("两个黄鹂鸣翠柳"));
    }

    @Test
    public void aSearchReplyForTextTheBoxNoLongerHoldsIsNotShown() throws Exception {
        // Logs in and opens the search screen directly, without going through the home.
        Session.login();
        PoetrySearchActivity search = open(PoetrySearchActivity.class, null);
        RecyclerView found = search.findViewById(R.id.recyclerView);
        EditText box = search.findViewById(R.id.search_edittext);
        // Lets the screen finish its start-up work before anything is typed.
        Ui.idle();
        box.setText("李白");
        Ui.awaitQueued();                                          // the reply for 李白 waits on the main thread
        box.setText("黄鹂");
        shadowOf(Looper.getMainLooper()).runOneTask();             // it comes in after the box has moved on
        // The late reply for 李白 must not fill the list, because the box now holds different text.
        assertEquals(0, Ui.rows(found));
        // Only the reply that matches 黄鹂 is shown, and it has one row.
        Async.waitFor(() -> Ui.rows(found) == 1);
        assertEquals("《绝句》", text(row(found, 0), R.id.tv_title));
    }

    @Test
    public void poemSearchOfACategoryPlaysTheFoundPoemsInTurn() throws Exception {
        home();
        // The category search reads an int id extra, here 1.
        ChineseShiCiSearchActivity search = open(ChineseShiCiSearchActivity.class, new Intent().putExtra("id", 1));
        View box = search.findViewById(R.id.tile_drag_shadow_overlay);
        RecyclerView found = box.findViewById(R.id.rl_read);
        EditText text = box.findViewById(R.id.textinput_counter);
        text.setText("春");
        Async.waitFor(() -> Ui.rows(found) == 2);
        // The row fields are read by the ids that this list's row layout uses for the title and
        // the author.
        assertEquals("春夜喜雨", text(row(found, 1), R.id.up_tabLayout));
        assertEquals("孟浩然", text(row(found, 0), R.id.tv_right_anwser));
        text.setText("");                                          // cleared: the list gives way to the empty view
        assertEquals(View.GONE, found.getVisibility());
        assertEquals(View.VISIBLE, box.findViewById(R.id.save_image_matrix).getVisibility());
        text.setText("春");
        // Typing again must bring the list back with the same two matches.
        Async.waitFor(() -> found.getVisibility() == View.VISIBLE && Ui.rows(found) == 2);

        tapRow(found, 1);
        ChineseShiCiPlayingActivity player = follow(search, ChineseShiCiPlayingActivity.class);
        // Row 1 is 春夜喜雨: the player receives its id 606 as an int extra and plays its clip.
        assertEquals(606, player.getIntent().getIntExtra("id", 0));
        assertTrue(Ui.text(player).contains("春夜喜雨"));
        Async.waitFor(() -> Ui.played().contains("chinese/poetry/606.mp3"));
        LrcView lyrics = player.findViewById(R.id.one_class_type);
        Async.waitFor(lyrics::hasLrc);

        Ui.tap(player, R.id.re_icon);                              // the last one: next wraps to the first
        assertTrue(Ui.text(player).contains("春晓"));
        Async.waitFor(() -> Ui.played().contains("chinese/poetry/602.mp3"));
        Ui.tap(player, R.id.re_one_1);                             // the first one: previous wraps to the last
        assertTrue(Ui.text(player).contains("春夜喜雨"));
        // In in-order mode, once the last found poem ends, play goes on with the first one, 春晓,
        // and its clip.
        Ui.tap(player, R.id.re_gread);
        assertEquals("顺序播放", ShadowToast.getTextOfLatestToast());
        Ui.idle(1500);                                             // the poem ends: the list goes on
        Async.waitFor(() -> Ui.text(player).contains("春晓") && Ui.played().contains("chinese/poetry/602.mp3"));
    }

    @Test
    public void recitationsAreMarkedPostedAndListedWithTheirRecordings() throws Exception {
        HomeChineseFragment home = home();
        // Entry 5 of the same grid starts the recite main screen.
        RecitePoetryMainActivity main = enter(home, R.id.recyclerView_chinese_train, 5, RecitePoetryMainActivity.class);
        TabLayout tabs = main.findViewById(R.id.mTabLayout);
        Async.waitFor(() -> tabs.getTabCount() == 3);
        RecyclerView poems = list(page((ViewPager) main.findViewById(R.id.mViewPager), 0).getView(), 3);
        // Each row shows its recitation count, and nothing has been recited yet.
        assertEquals("0个背诵记录", text(row(poems, 0), R.id.tv_recite_record_count));

        tapRow(poems, 0);
        RecitePoetryActivity recite = follow(main, RecitePoetryActivity.class);
        // The title loads after the screen opens, so it is polled.
        Async.waitFor(() -> text(recite, R.id.tv_title).equals("静夜思"));
        assertEquals("唐·李白", text(recite, R.id.tv_author));

        Ui.microphone(0);                                          // nothing said: the recitation fails
        Ui.tap(recite, R.id.img_record_sound);
        // A failure shows a popup that has a retry control; the wait also requires the latest
        // popup to be that one.
        Async.waitFor(() -> pop() != null && pop().getContentView().findViewById(R.id.tv_again) != null);
        // The finished mark stays hidden after a failed attempt.
        assertEquals(View.INVISIBLE, recite.findViewById(R.id.iv_isfinish).getVisibility());
        Ui.tap(pop().getContentView().findViewById(R.id.tv_iknow));
        // A failed attempt still counts: after the popup is closed, the list row shows one record.
        Async.waitFor(() -> text(row(poems, 0), R.id.tv_recite_record_count).equals("1个背诵记录"));
        assertEquals(View.INVISIBLE, row(poems, 0).findViewById(R.id.iv_isfinish).getVisibility());

        Ui.microphone(3000);                                       // recited aloud: it passes
        Ui.tap(recite, R.id.img_record_sound);
        // A pass shows a popup without the retry control but with the acknowledge control.
        Async.waitFor(() -> pop() != null && pop().getContentView().findViewById(R.id.tv_again) == null
                && pop().getContentView().findViewById(R.id.tv_iknow) != null);
        assertEquals(View.VISIBLE, recite.findViewById(R.id.iv_isfinish).getVisibility());
        Ui.tap(pop().getContentView().findViewById(R.id.tv_iknow));
        // Acknowledging a pass closes the recite screen.
        assertTrue(recite.isFinishing());
        Async.waitFor(() -> text(row(poems, 0), R.id.tv_recite_record_count).equals("2个背诵记录"));
        assertEquals(View.VISIBLE, row(poems, 0).findViewById(R.id.iv_isfinish).getVisibility());
        // Only the recited poem's row changes; the next row still shows zero.
        assertEquals("0个背诵记录", text(row(poems, 1), R.id.tv_recite_record_count));

        // Expanding the record area shows the poem's two recordings, the failed one and the passed
        // one.
        Ui.tap(row(poems, 0).findViewById(R.id.rl_recite_record));
        RecyclerView records = row(poems, 0).findViewById(R.id.recyclerView);
        assertEquals(2, Ui.rows(records));
        Ui.tap(row(records, 1).findViewById(R.id.layout_base));
        // Tapping a recording plays an address under the poem-recordings folder.
        Async.waitFor(() -> Ui.played().contains("record/chinese_poetry/"));
    }

    @Test
    public void aRecitationCutShortIsStillScoredAndPosted() throws Exception {
        Session.login();
        // Opens the recite screen directly for the poem with id 604.
        RecitePoetryActivity recite = open(RecitePoetryActivity.class, new Intent().putExtra("id", 604));
        Async.waitFor(() -> text(recite, R.id.tv_title).equals("登鹳雀楼"));
        // reciting on and on, a tenth of a second every 20 ms
        AtomicInteger heard = new AtomicInteger();
        // The source feeds AudioRecord a sine wave as 16-bit little-endian samples: the low byte
        // first, then the high byte taken from v >> 8.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                // The loop fills byte pairs and skips an odd trailing byte: with offset 0 and size
                // 5 it fills bytes 0 to 3 only.
                for (int i = offset; i + 1 < offset + size; i += 2) {
                    short v = (short) (12000 * Math.sin(i * 0.1));
                    data[i] = (byte) v;
                    data[i + 1] = (byte) (v >> 8);
                }
                // size / 2 counts samples of two bytes each, so the 5 * 16000 in the wait below
                // means five seconds at 16000 samples a second.
                heard.addAndGet(size / 2);
                return size;
            }
        });
        Ui.tap(recite, R.id.img_record_sound);
        // While the recording runs, a countdown popup with a finish control is shown.
        Async.waitFor(() -> pop() != null && pop().getContentView().findViewById(R.id.tv_finish_recite) != null);
        assertEquals("登鹳雀楼背诵倒计时", text(pop().getContentView(), R.id.tv_title));
        Async.waitFor(() -> heard.get() > 5 * 16000);               // five seconds of it
        // Midway through, the popup must still be showing and the evaluation still running, so the
        // recording has not stopped by itself.
        assertTrue(pop().isShowing() && SpeechEvaluator.createEvaluator(recite, null).isEvaluating());
        Ui.tap(pop().getContentView().findViewById(R.id.tv_finish_recite));   // 完成背诵: the recording ends
        // Even though it was cut short, the recitation is scored: the finished mark appears and
        // the popup has the acknowledge control.
        Async.waitFor(() -> recite.findViewById(R.id.iv_isfinish).getVisibility() == View.VISIBLE);
        assertTrue(pop().getContentView().findViewById(R.id.tv_iknow) != null);
    }

    @Test
    public void aPoemsRecordingIsKeptUntilDeleted() throws Exception {
        home();
        // A single poem bean is built by hand and passed to the player as its list, together with
        // id 605 and position 0.
        ChineseCategoryPoetryTotalBean.ChineseCategoryPoetryBean.ListBean poem =
                new ChineseCategoryPoetryTotalBean.ChineseCategoryPoetryBean.ListBean();
        poem.setId(605);
        poem.setTitle("望庐山瀑布");
        poem.setAudio_path("chinese/poetry/605.mp3");
        poem.setLrc_path("chinese/poetry/605.lrc");
        ArrayList<Object> poems = new ArrayList<>();
        poems.add(poem);
        ChineseShiCiPlayingActivity player = open(ChineseShiCiPlayingActivity.class,
                new Intent().putExtra("mDatas", poems).putExtra("id", 605).putExtra("position", 0));
        View playRecord = player.findViewById(R.id.re_left);
        Ui.tap(player, R.id.re_img_click);                         // the recording controls
        assertEquals(View.VISIBLE, player.findViewById(R.id.btnSubmit).getVisibility());
        assertTrue(!playRecord.isEnabled());                        // nothing recorded yet
        // After this tap right_re_text4 must be visible; tapping it later enables playback once a
        // recording file exists.
        Ui.tap(player, R.id.re_one_2);
        assertEquals(View.VISIBLE, player.findViewById(R.id.right_re_text4).getVisibility());
        // what the recorder wrote (Robolectric's MediaRecorder writes nothing)
        File recording = new File(Environment.getExternalStorageDirectory(), "sgs/record/chineseShiciRecord605.m4a");
        // The file name carries the poem id 605, and playback is enabled only after the file
        // exists.
        Files.write(recording.toPath(), new byte[]{1, 2, 3});
        Ui.tap(player, R.id.right_re_text4);
        assertTrue(playRecord.isEnabled());
        Ui.tap(playRecord);
        // Playback goes to that same file path.
        assertTrue(Ui.played().endsWith("sgs/record/chineseShiciRecord605.m4a"));
        Ui.tap(player, R.id.re_four);                              // deleted
        // Deleting removes the file and disables playback again.
        assertTrue(!recording.exists() && !playRecord.isEnabled());
        Ui.tap(player, R.id.re_clearcache);
        assertEquals(View.VISIBLE, player.findViewById(R.id.btnCancel).getVisibility());
    }

    /**
     * Returns the latest popup the application has shown, which can be null before any popup
     * appears; that is why the waits above check for null first.
     */
    private static PopupWindow pop() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
