/*
 * Robolectric tests of stroke writing: the lesson list for the book id stored in shared
 * preferences, and the stroke page, whose WebView loads a local HTML page and talks to the app
 * through the JavaScriptinterface registered as JsCall. The tests act as the page by calling that
 * bridge's notify methods directly. They read the app's replies from the last JavaScript the
 * WebView evaluated.
 */
package com.miteren.koudai.chinese.characters;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.miteren.koudai.Bean.SingleWordBean;
import com.miteren.koudai.MyApplication;
import com.miteren.koudai.R;
import com.miteren.koudai.Session;
import com.miteren.koudai.Ui;
import com.miteren.koudai.chinesemodels.strokemodel.activity.ChineseStrokeActivity;
import com.miteren.koudai.chinesemodels.strokemodel.activity.ChineseStrokeListActivity;
import com.miteren.koudai.chinesemodels.strokemodel.dialog.CommonDialog;
import com.miteren.koudai.chinesemodels.strokemodel.dialog.StrokeFinishDialog;
import com.miteren.koudai.chinesemodels.strokemodel.js.JavaScriptinterface;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.widget.VipDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.miteren.koudai.Ui.follow;
import static com.miteren.koudai.Ui.tap;
import static com.miteren.koudai.chinese.characters.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 2: a book's lessons, a lesson's characters on the stroke page, the finish dialogs. */
@RunWith(RobolectricTestRunner.class)
public class StrokeTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test, ahead of any screen being opened.
        Ui.enableTaps();
    }

    @Test
    public void lessonCharactersAreWrittenStrokeByStroke() throws Exception {
        Session.login();
        // The book id has to be stored before the list opens, since the list loads the lessons of
        // that book.
        SharedPreferencesUtil.putString(MyApplication.getContext(), "chinese_home_book_id", "5");
        ChineseStrokeListActivity lessons = open(ChineseStrokeListActivity.class, null);
        RecyclerView list = lessons.findViewById(R.id.rec);
        // Six rows: 2 unit headers and 4 lessons.
        waitFor(() -> list.getAdapter().getItemCount() == 6);   // 2 units, 4 lessons

        row(list, 4).performClick();                            // locked lesson: VIP only
        assertTrue(lastDialog() instanceof VipDialog);
        // A locked lesson only shows the VIP dialog and starts nothing.
        assertNull(started(lessons));

        row(list, 2).performClick();                            // "2 姓氏歌"
        ChineseStrokeActivity page = follow(lessons, ChineseStrokeActivity.class);
        WebView web = page.findViewById(R.id.webView);
        assertEquals("file:///android_asset/html/bihua4.html", shadowOf(web).getLastLoadedUrl());
        JavaScriptinterface js = (JavaScriptinterface) shadowOf(web).getJavascriptInterface("JsCall");
        // Two things are waited for: the lesson's characters loaded into the bridge, and the page
        // told to show the first one with itemClick(0).
        waitFor(() -> js.getBean() != null && "itemClick(0)".equals(shadowOf(web).getLastEvaluatedJavascript()));
        assertEquals("李", js.getBean().get(0).getWord());
        assertEquals("张", js.getBean().get(1).getWord());

        js.mistakeOnStrokeNotify();                              // the page reports a wrong stroke
        // A wrong stroke reported by the page shows the toast asking to write in stroke order.
        assertEquals("提示：请按照笔画顺序书写", ShadowToast.getTextOfLatestToast());

        js.onCompleteNotify(1);                                  // first character written
        StrokeFinishDialog done = (StrokeFinishDialog) lastDialog();
        // Finishing one character shows the finish dialog. Its next button sends next() to the
        // page and closes the dialog.
        tap(done.findViewById(R.id.btn_next));
        waitFor(() -> "next()".equals(shadowOf(web).getLastEvaluatedJavascript()));
        assertFalse(done.isShowing());

        js.onCompleteAllNotify(2);                               // all written: leave
        CommonDialog all = (CommonDialog) lastDialog();
        // Finishing all characters shows the common dialog, whose second button closes the stroke
        // page.
        tap(all.findViewById(R.id.btn_two));
        assertTrue(page.isFinishing());

        // Opened by lesson id alone through cl_id, the page loads that lesson's own characters,
        // starting with 江.
        ChineseStrokeActivity jiangnan = open(ChineseStrokeActivity.class, new Intent().putExtra("cl_id", 5021));   // 江南: its own characters
        JavaScriptinterface js2 = (JavaScriptinterface) shadowOf((WebView) jiangnan.findViewById(R.id.webView)).getJavascriptInterface("JsCall");
        waitFor(() -> js2.getBean() != null && "江".equals(js2.getBean().get(0).getWord()));
    }

    @Test
    public void aCharacterHandedInIsDrawnOnceThePageHasLoaded() throws Exception {
        SingleWordBean word = new SingleWordBean();
        word.setWord("长");
        // A single character passed in as the bean extra needs no login and no lesson.
        ChineseStrokeActivity page = open(ChineseStrokeActivity.class, new Intent().putExtra("bean", word));
        WebView web = page.findViewById(R.id.webView);
        Ui.idle();
        // Before the page reports it has loaded, no JavaScript is sent, because the page's
        // functions would not exist yet.
        assertNull(shadowOf(web).getLastEvaluatedJavascript());    // the page's functions are not defined yet
        // The test plays the WebViewClient's load callback by hand. After it, the first character
        // is drawn with itemClick(0).
        shadowOf(web).getWebViewClient().onPageFinished(web, "file:///android_asset/html/bihua4.html");
        Ui.idle();
        assertEquals("itemClick(0)", shadowOf(web).getLastEvaluatedJavascript());
    }
}
