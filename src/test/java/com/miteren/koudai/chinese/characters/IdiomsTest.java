/*
 * Robolectric tests of the idiom screens: each test logs in where it needs a user, opens a screen
 * with Screens.open, waits with waitFor until lists, texts or toasts arrive, then clicks rows or
 * buttons and checks the intent started or the screen opened by Ui.follow. Screens.started takes
 * the next started intent off the shadow activity's queue. Each check therefore reads the start
 * caused by the tap just before it, and null means nothing was started.
 */
package com.miteren.koudai.chinese.characters;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.miteren.koudai.MyApplication;
import com.miteren.koudai.R;
import com.miteren.koudai.Session;
import com.miteren.koudai.Ui;
import com.miteren.koudai.chinesemodels.idiomsmodel.activity.ChineseIdiomsSearchActivity;
import com.miteren.koudai.chinesemodels.idiomsmodel.activity.IdiomsDetailActivity;
import com.miteren.koudai.chinesemodels.idiomsmodel.js.IdiomsJS;
import com.miteren.koudai.chinesemodels.learnidioms.IdiomChallangeActivity;
import com.miteren.koudai.chinesemodels.learnidioms.IdiomConnectLineActivity;
import com.miteren.koudai.chinesemodels.learnidioms.LearnIdiomDetailActivity;
import com.miteren.koudai.chinesemodels.learnidioms.LearnIdiomsMainActivity;
import com.miteren.koudai.chinesemodels.learnidioms.SearchIdiomsActivity;
import com.miteren.koudai.chinesemodels.learnidioms.TodayLearnIdiomDetailActivity;
import com.miteren.koudai.chinesemodels.learnidioms.TodayLearnIdiomMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static com.miteren.koudai.Ui.follow;
import static com.miteren.koudai.Ui.tap;
import static com.miteren.koudai.Ui.text;
import static com.miteren.koudai.Ui.withText;
import static com.miteren.koudai.chinese.characters.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 5: the idiom dictionary and its pages, today's idioms, the idiom search with its history, and the game screens. */
@RunWith(RobolectricTestRunner.class)
public class IdiomsTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test, ahead of any screen being opened, since every test below taps
        // views.
        Ui.enableTaps();
    }

    @Test
    public void searchedIdiomOpensItsPageWhichLooksUpAnother() throws Exception {
        Session.login();
        // A null intent makes Screens.open build a plain intent for the class and take the screen
        // through setup to the resumed state.
        ChineseIdiomsSearchActivity search = open(ChineseIdiomsSearchActivity.class, null);
        RecyclerView hot = search.findViewById(R.id.rl_read);
        // The hot list fills asynchronously, and waiting for exactly 3 rows also makes sure row 0
        // exists before it is clicked below.
        waitFor(() -> hot.getAdapter() != null && hot.getAdapter().getItemCount() == 3);
        // The results list carries the same id, rl_read, as the hot list, so it is looked up
        // inside this overlay view to get the second list rather than the hot one.
        View box = search.findViewById(R.id.tile_drag_shadow_overlay);
        RecyclerView found = box.findViewById(R.id.rl_read);
        ((EditText) box.findViewById(R.id.textinput_counter)).setText("兔");
        // Typing 兔 starts a search, and one matching idiom is expected back.
        waitFor(() -> found.getAdapter() != null && found.getAdapter().getItemCount() == 1);

        row(hot, 0).performClick();                               // the hot list still opens its own idioms
        // The hot row starts an intent carrying id 1, and started consumes it so the detail opened
        // next is the one from the result row.
        assertEquals(1, started(search).getIntExtra("id", 0));
        row(found, 0).performClick();
        IdiomsDetailActivity page = follow(search, IdiomsDetailActivity.class);
        // The result row for 兔 opens the detail with id 2, the idiom 守株待兔.
        assertEquals(2, page.getIntent().getIntExtra("id", 0));
        WebView web = page.findViewById(R.id.mWebView);
        // The detail page is a local asset HTML page shown in a WebView.
        assertEquals("file:///android_asset/html/chengyu.html", shadowOf(web).getLastLoadedUrl());
        // The idiom data reaches the page as evaluated JavaScript once loaded, so the test waits
        // for it and then checks that the JSON name is 守株待兔.
        waitFor(() -> shadowOf(web).getLastEvaluatedJavascript() != null);
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("\"name\":\"守株待兔\""));

        ((IdiomsJS) shadowOf(web).getJavascriptInterface("JsCall")).anotherChengYuNotify("亡羊补牢");
        // Calling the page's JsCall bridge with another idiom makes this detail finish and start a
        // new detail for that idiom, here id 3. The test waits because this happens
        // asynchronously.
        waitFor(page::isFinishing);
        assertEquals(3, started(page).getIntExtra("id", 0));
    }

    @Test
    public void todaysIdiomsAreStudiedOneAfterAnother() throws Exception {
        Session.login();
        LearnIdiomsMainActivity main = open(LearnIdiomsMainActivity.class, null);
        // The main screen has loaded once its name field shows today's idiom 画龙点睛.
        waitFor(() -> "画龙点睛".equals(text(main, R.id.tvName)));
        tap(main.findViewById(R.id.tv_goto_study));
        TodayLearnIdiomMainActivity today = follow(main, TodayLearnIdiomMainActivity.class);
        RecyclerView list = today.findViewById(R.id.mRecyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // The practice button only shows the "stay tuned" toast and opens nothing.
        tap(today.findViewById(R.id.rl_goto_prictice));
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());

        // Row 1 is the second of today's 3 idioms. Its detail shows the second character in
        // tv_word2, 株 of 守株待兔, and the third's pinyin in tv_pinyin3, dài for 待.
        row(list, 1).performClick();
        TodayLearnIdiomDetailActivity detail = follow(today, TodayLearnIdiomDetailActivity.class);
        waitFor(() -> "株".equals(text(detail, R.id.tv_word2)));
        assertEquals("dài", text(detail, R.id.tv_pinyin3));
        // tv_next moves to the next idiom, 亡羊补牢, whose second character is 羊.
        tap(detail.findViewById(R.id.tv_next));
        waitFor(() -> "羊".equals(text(detail, R.id.tv_word2)));
        tap(detail.findViewById(R.id.iv_next));                  // the last one: nothing further
        // tv_last steps back, and seeing 株 again shows that the iv_next tap on the last idiom did
        // not move past the end.
        tap(detail.findViewById(R.id.tv_last));
        waitFor(() -> "株".equals(text(detail, R.id.tv_word2)));
    }

    @Test
    public void theSoundTapWaitsForAnIdiomNotFound() throws Exception {
        Session.login();
        // Audio handling is set up before the screen opens, so Ui.played below can report what the
        // screen played.
        Ui.audio();
        LearnIdiomDetailActivity detail = open(LearnIdiomDetailActivity.class,
                new Intent(MyApplication.getContext(), LearnIdiomDetailActivity.class).putExtra("content", "一心一意"));
        // The content extra names an idiom the lookup does not find, and the screen answers with
        // the "idiom not found" toast.
        waitFor(() -> "没有找到这个成语".equals(ShadowToast.getTextOfLatestToast()));
        tap(detail.findViewById(R.id.img_original_sound));
        // With no idiom loaded, tapping the sound button plays nothing, so the played record stays
        // empty.
        assertEquals("", Ui.played());
    }

    @Test
    public void searchKeepsAHistoryOfOpenedIdioms() throws Exception {
        Session.login();
        LearnIdiomsMainActivity main = open(LearnIdiomsMainActivity.class, null);
        // The search field on the main screen opens SearchIdiomsActivity.
        tap(main.findViewById(R.id.ll_search));
        SearchIdiomsActivity search = follow(main, SearchIdiomsActivity.class);
        RecyclerView hot = search.findViewById(R.id.recyclerView_hot);
        RecyclerView found = search.findViewById(R.id.recyclerView);
        ViewGroup history = search.findViewById(R.id.id_flowlayout);
        ((EditText) search.findViewById(R.id.search_edittext)).setText("长");
        // Typing 长 returns one idiom, 长年累月.
        waitFor(() -> found.getAdapter() != null && found.getAdapter().getItemCount() == 1);

        row(found, 0).performClick();
        LearnIdiomDetailActivity detail = follow(search, LearnIdiomDetailActivity.class);
        // Opening the result shows its definition, and the opened idiom is recorded in the history
        // flow layout.
        waitFor(() -> "形容经历了很长的时间。".equals(text(detail, R.id.tv_definition)));
        row(hot, 2).performClick();                                  // 亡羊补牢
        // Hot rows open the detail by name in the content extra, not by id.
        assertEquals("亡羊补牢", started(search).getStringExtra("content"));
        // Two opened idioms give two history entries, and the newer one, 亡羊补牢, comes first at
        // index 0.
        assertEquals(2, history.getChildCount());
        assertNotNull(withText(history.getChildAt(0), "亡羊补牢"));

        history.getChildAt(1).performClick();
        // The older entry at index 1 reopens 长年累月 by name.
        assertEquals("长年累月", started(search).getStringExtra("content"));
        tap(search.findViewById(R.id.iv_delete_history));
        // The delete button empties the history. The null start afterwards shows that clearing
        // opened nothing, since earlier starts were all consumed.
        assertEquals(0, history.getChildCount());
        assertNull(started(search));
    }

    @Test
    public void aSearchReplyForTextTheBoxNoLongerHoldsIsNotShown() throws Exception {
        Session.login();
        SearchIdiomsActivity search = open(SearchIdiomsActivity.class, null);
        RecyclerView hot = search.findViewById(R.id.recyclerView_hot);
        RecyclerView found = search.findViewById(R.id.recyclerView);
        EditText box = search.findViewById(R.id.search_edittext);
        // Waiting for the hot list first keeps its reply out of the main-thread queue stepped
        // through below.
        waitFor(() -> Ui.rows(hot) == 3);                            // the hot list is in first
        box.setText("长");
        shadowOf(Looper.getMainLooper()).runOneTask();               // the request for 长 goes out
        Ui.awaitQueued();                                            // the reply for 长 waits on the main thread
        box.setText("兔");
        shadowOf(Looper.getMainLooper()).runOneTask();               // it comes in after the box has moved on
        // The reply for 长 arrived while the box held 兔, so it is dropped and the results list
        // stays empty.
        assertEquals(0, Ui.rows(found));
        waitFor(() -> Ui.rows(found) == 1);
        // The later reply for 兔 fills the list with its one idiom.
        assertEquals("守株待兔", text(row(found, 0), R.id.tv_idiom));
    }

    @Test
    public void gameScreensOpenAndTheConnectLineModelLoads() throws Exception {
        Session.login();
        // Both game screens must open without failing. For the connect-line screen, success is a
        // log line that mentions loading the model and contains 春暖花开.
        open(IdiomChallangeActivity.class, null);
        open(IdiomConnectLineActivity.class, null);
        waitFor(() -> ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("获取成语连连看模型") && l.msg.contains("春暖花开")));
    }
}
