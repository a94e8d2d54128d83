/*
 * Drives the word dictionary screens against the backend after Session.login(). It covers the main
 * page's web view and its JavaScript bridge, and the search page with its results and history. It
 * also covers the detail screens of a character, a phrase and an idiom, and each user's
 * collections. Screens are opened and followed through the Screens and Ui helpers, and waitFor
 * covers replies that arrive on other threads. collected() reads an entry's collection state from
 * the resource its icon was drawn from.
 */
package com.miteren.koudai.chinese.characters;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import com.miteren.koudai.MyApplication;
import com.miteren.koudai.R;
import com.miteren.koudai.Session;
import com.miteren.koudai.Ui;
import com.miteren.koudai.activity.LoginNewActivity;
import com.miteren.koudai.activity.WebViewActivity;
import com.miteren.koudai.chinesemodels.strokemodel.activity.ChineseStrokeActivity;
import com.miteren.koudai.chinesemodels.worddictionary.IdiomDetailActivity;
import com.miteren.koudai.chinesemodels.worddictionary.SearchWordsActivity;
import com.miteren.koudai.chinesemodels.worddictionary.WordDetailActivity;
import com.miteren.koudai.chinesemodels.worddictionary.WordDictionaryMainActivity;
import com.miteren.koudai.chinesemodels.worddictionary.WordsDetailActivity;
import com.miteren.koudai.chinesemodels.worddictionary.js.WordDictionaryJs;
import com.miteren.koudai.utils.ACache;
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
import static com.miteren.koudai.Ui.withText;
import static com.miteren.koudai.chinese.characters.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 4: the dictionary's page, searching it with a history, a character's readings, a phrase and an idiom, collected and read back. */
@RunWith(RobolectricTestRunner.class)
public class DictionaryTest {

    @Before
    public void setUp() throws Exception {
        // A test that ends right after a tap leaves ButterKnife's static flag off, which would
        // make every tap here be ignored; this sets it back before each test.
        Ui.enableTaps();
    }

    static boolean collected(Activity a) {
        // The state is read only from the resource id the shadow recorded for the drawable; an
        // icon set any other way reads as not collected.
        return shadowOf(((ImageView) a.findViewById(R.id.iv_collection)).getDrawable()).getCreatedFromResId() == R.mipmap.zici_collected;
    }

    @Test
    public void searchedEntriesOpenAndAreCollected() throws Exception {
        Session.login();
        // The static-file key is put straight into ACache for 3600 seconds, as TabActivity would
        // keep it, so addresses built by these screens carry it.
        ACache.get(MyApplication.getContext()).put("Static_AccessKeyId", "STS.standin-access-key-id", 3600);
        WordDictionaryMainActivity main = open(WordDictionaryMainActivity.class, null);
        WebView web = main.findViewById(R.id.webView);
        // The page URL is loaded after setup returns, so the test waits for it before checking its
        // prefix.
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("http://static.cdn.example/chinese/dictionaries/index.html"));
        ((WordDictionaryJs) shadowOf(web).getJavascriptInterface("JsCall")).jumps(5);   // 反义词
        Intent antonyms = started(main);
        assertEquals(WebViewActivity.class.getName(), antonyms.getComponent().getClassName());
        assertEquals("http://static.cdn.example/chinese/dictionaries/antonym.html", antonyms.getStringExtra("url"));

        tap(main.findViewById(R.id.search_edittext));
        SearchWordsActivity search = follow(main, SearchWordsActivity.class);
        RecyclerView results = search.findViewById(R.id.recyclerView);
        ((EditText) search.findViewById(R.id.search_edittext)).setText("长城墙");    // nothing has it
        waitFor(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == 0);
        ((EditText) search.findViewById(R.id.search_edittext)).setText("长");
        waitFor(() -> results.getAdapter().getItemCount() == 6);  // 长 cháng/zhǎng, 长城 长大 长短, 长年累月

        // The click both stores the query in the history flow layout and starts the detail screen,
        // so the history is checked before the screen is followed.
        row(results, 1).performClick();                             // 长 zhǎng
        assertNotNull(withText(search.findViewById(R.id.id_flowlayout), "长"));   // kept in the history
        WordDetailActivity word = follow(search, WordDetailActivity.class);
        waitFor(() -> "zhǎng".equals(text(word, R.id.tv_pinyin)));
        assertEquals("【部首】：长", text(word, R.id.tv_radicals));
        tap(word.findViewById(R.id.iv_collection));
        waitFor(() -> collected(word));
        // A second screen built from the same intent holds no state of the first, so the collected
        // icon there must come from the backend's reply.
        WordDetailActivity again = open(WordDetailActivity.class, word.getIntent());
        waitFor(() -> "zhǎng".equals(text(again, R.id.tv_pinyin)));
        assertTrue(collected(again));                                 // kept by the backend

        ((ViewGroup) again.findViewById(R.id.flowlayout_start)).getChildAt(0).performClick();   // 长大
        WordsDetailActivity phrase = follow(again, WordsDetailActivity.class);
        waitFor(() -> "拼音：zhǎng dà".equals(text(phrase, R.id.tv_pinyin)));
        ((ViewGroup) phrase.findViewById(R.id.flowlayout_synonym)).getChildAt(0).performClick();   // 成长: not in the dictionary
        // The phrase screen still opens for a word the backend lacks, and only the toast tells the
        // user.
        follow(phrase, WordsDetailActivity.class);
        waitFor(() -> "没有找到这个词语".equals(ShadowToast.getTextOfLatestToast()));

        tap(again.findViewById(R.id.tv_go_stroke));
        assertEquals(ChineseStrokeActivity.class.getName(), started(again).getComponent().getClassName());

        // Earlier screens are never destroyed here, so the search list from above is still live
        // and its sixth row can be clicked.
        row(results, 5).performClick();                              // 长年累月
        IdiomDetailActivity idiom = follow(search, IdiomDetailActivity.class);
        waitFor(() -> "形容经历了很长的时间。".equals(text(idiom, R.id.tv_explain)));
        tap(idiom.findViewById(R.id.iv_collection));
        waitFor(() -> collected(idiom));
    }

    @Test
    public void aSearchReplyForTextTheBoxNoLongerHoldsIsNotShown() throws Exception {
        Session.login();
        SearchWordsActivity search = open(SearchWordsActivity.class, null);
        RecyclerView results = search.findViewById(R.id.recyclerView);
        EditText box = search.findViewById(R.id.search_edittext);
        Ui.idle();
        box.setText("长");
        // Ui.awaitQueued polls for up to 500 × 20 ms without running the looper, so the reply for
        // the first query is held until the box has changed.
        Ui.awaitQueued();                                           // the reply for 长 waits on the main thread
        box.setText("长城墙");
        // runOneTask runs only that held reply, and the list must stay empty because the reply's
        // query no longer matches the box.
        shadowOf(Looper.getMainLooper()).runOneTask();              // it comes in after the box has moved on
        assertEquals(0, Ui.rows(results));
        // The reply for the newer text then arrives and leaves the list empty as well.
        waitFor(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == 0);
    }

    @Test
    public void soundAndCollectionTapsWaitForAnEntryNotFound() throws Exception {
        Session.login();
        // Ui.audio clears PLAYED and records every MediaPlayer source, so an empty played() at the
        // end shows neither sound tap started playback.
        Ui.audio();
        WordsDetailActivity phrase = open(WordsDetailActivity.class,
                new Intent(MyApplication.getContext(), WordsDetailActivity.class).putExtra("words", "成长"));
        // The taps come only after the not-found toast, so they reach screens that know their
        // entry is missing.
        waitFor(() -> "没有找到这个词语".equals(ShadowToast.getTextOfLatestToast()));
        tap(phrase.findViewById(R.id.img_original_sound));
        tap(phrase.findViewById(R.id.iv_collection));
        IdiomDetailActivity idiom = open(IdiomDetailActivity.class,
                new Intent(MyApplication.getContext(), IdiomDetailActivity.class).putExtra("words", "一心一意"));
        waitFor(() -> "没有找到这个成语".equals(ShadowToast.getTextOfLatestToast()));
        tap(idiom.findViewById(R.id.img_original_sound));
        tap(idiom.findViewById(R.id.iv_collection));
        assertEquals("", Ui.played());
    }

    /**
     * The "拼音：" prefix in the pinyin field marks an idiom whose details have loaded, so callers
     * get a filled screen.
     */
    private static IdiomDetailActivity idiom(String words) throws Exception {
        Intent intent = new Intent(MyApplication.getContext(), IdiomDetailActivity.class).putExtra("words", words);
        IdiomDetailActivity a = open(IdiomDetailActivity.class, intent);
        waitFor(() -> text(a, R.id.tv_pinyin).startsWith("拼音："));
        return a;
    }

    @Test
    public void collectionsAreEachUsersOwnAndToggle() throws Exception {
        // The first user's token is kept so the test can switch back to that user without another
        // login.
        String first = Session.login().getToken();
        IdiomDetailActivity a = idiom("守株待兔");
        tap(a.findViewById(R.id.iv_collection));
        waitFor(() -> collected(a));

        Session.login();                                              // another user has not collected it
        assertFalse(collected(idiom("守株待兔")));

        // Writing the token into preferences switches the user for every screen opened afterwards.
        SharedPreferencesUtil.putString(MyApplication.getContext(), "User_Token", first);
        IdiomDetailActivity b = idiom("守株待兔");
        assertTrue(collected(b));
        // Tapping an entry that is already collected removes it, and the reopened screen below
        // confirms the backend dropped it.
        tap(b.findViewById(R.id.iv_collection));                     // collected again: given back
        waitFor(() -> !collected(b));
        assertFalse(collected(idiom("守株待兔")));

        SharedPreferencesUtil.putString(MyApplication.getContext(), "User_Token", "");   // logged out: to the login
        IdiomDetailActivity c = idiom("画龙点睛");
        tap(c.findViewById(R.id.iv_collection));
        waitFor(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // The login is started from the application context, so it is read from the application's
        // shadow, not from c.
        assertEquals(LoginNewActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertFalse(collected(c));
    }
}
