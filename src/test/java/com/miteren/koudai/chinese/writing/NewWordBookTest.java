/*
 * Drives the new-word book end to end. A dictation result screen, started with three words, adds
 * the first and third to the book. The home page's unit list then opens the book, where selection
 * is toggled and one word is dictated. The parent-led dictation runs on the idled clock, and its
 * result screen takes that word out again. A fresh book screen then shows only the other word.
 * Every step waits on the screen rather than on timing, because adding, loading and removing
 * finish asynchronously.
 */
package com.miteren.koudai.chinese.writing;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.miteren.koudai.Async;
import com.miteren.koudai.Bean.DictationWordBean;
import com.miteren.koudai.R;
import com.miteren.koudai.Session;
import com.miteren.koudai.Ui;
import com.miteren.koudai.activity.TabActivity;
import com.miteren.koudai.chinesemodels.dictationprictice.DictationPricticeMainActivity;
import com.miteren.koudai.chinesemodels.dictationprictice.DictationPricticeParentActivity;
import com.miteren.koudai.chinesemodels.dictationprictice.DictationPricticeParentResultActivity;
import com.miteren.koudai.chinesemodels.newwordbook.NewWordBookActivity;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Job 6: the new-word book - the words put in by a dictation, chosen for another one and taken out again. */
@RunWith(RobolectricTestRunner.class)
public class NewWordBookTest {

    /**
     * Ui.fresh runs on both sides of the test, so whatever it resets is cleared before the words
     * are added and again after the test has left them in the book.
     */
    @Before
    @After
    public void fresh() {
        Ui.fresh();
    }

    /**
     * Looks the id up from the window's decor view, so a TextView anywhere in the activity's
     * layout is found.
     */
    private static String text(android.app.Activity a, int id) {
        return Writing.text(a.getWindow().getDecorView(), id);
    }

    /**
     * Builds a dictation word whose audio path is made from its id; for example, id 301 gives
     * "chinese/word/audio/301.mp3".
     */
    private static DictationWordBean word(int id, String word, String pinyin) {
        DictationWordBean w = new DictationWordBean();
        w.setId(id);
        w.setWord(word);
        w.setPinyin(pinyin);
        w.setAudio("chinese/word/audio/" + id + ".mp3");
        return w;
    }

    @Test
    public void wordsPutInTheBookAreChosenForADictationAndTakenOut() throws Exception {
        // Logging in first means the add, load and remove calls below all act on this user's book.
        Session.login();
        // a lesson dictation's result, as the dictation screens open it: two words put into the book
        List<DictationWordBean> read = new ArrayList<>();
        read.add(word(301, "春", "chūn"));
        read.add(word(302, "风", "fēng"));
        read.add(word(303, "花", "huā"));
        // The list goes in under "mList" as a Serializable with "from" set to "from_normal", so
        // the rows follow list order: 0 is 春, 1 is 风 and 2 is 花.
        DictationPricticeParentResultActivity result = Ui.start(DictationPricticeParentResultActivity.class,
                new Intent().putExtra("mList", (Serializable) read).putExtra("from", "from_normal"));
        RecyclerView rows = result.findViewById(R.id.recyclerView);
        // The label switches to the remove text only after the add has gone through, so the wait
        // keeps the next tap from racing the first request.
        Ui.tap(Writing.row(rows, 0).findViewById(R.id.tv_add_or_remove));
        Async.waitFor(() -> "移出生字本".equals(Writing.text(Writing.row(rows, 0), R.id.tv_add_or_remove)));
        // 花 is added second and so becomes the newest entry, while 风 stays out of the book.
        Ui.tap(Writing.row(rows, 2).findViewById(R.id.tv_add_or_remove));
        Async.waitFor(() -> "移出生字本".equals(Writing.text(Writing.row(rows, 2), R.id.tv_add_or_remove)));

        TabActivity tab = Writing.home();
        Ui.tapRow(Writing.chinese(tab).findViewById(R.id.recyclerView_unit), 2);       // 生字本
        NewWordBookActivity book = Ui.next(tab, NewWordBookActivity.class);
        RecyclerView days = ((SwipeRefreshRecyclerView) book.findViewById(R.id.swipeRefresh_recyclerView)).getScrollView();
        // Words put in on the same day share one day row, so a single outer row means both
        // additions were grouped together.
        Async.waitFor(() -> Ui.rows(days) == 1);
        // Both words in the book start out selected, which makes the button count 2.
        assertEquals("开始听写(2个)", text(book, R.id.tv_start_dictation));  // up to ten chosen
        RecyclerView today = Writing.row(days, 0).findViewById(R.id.recyclerView);
        // The day's inner list shows the newest first, so 花 is at position 0 and 春 at position 1.
        assertEquals("花", Writing.text(Writing.row(today, 0), R.id.tv_word)); // the last put in first
        // The right title item toggles select-all, so two taps leave no word selected.
        Ui.tap(book.findViewById(R.id.titleBar).findViewById(R.id.tvRightTitle));        // 全选
        Ui.tap(book.findViewById(R.id.titleBar).findViewById(R.id.tvRightTitle));        // 取消全选
        Ui.tap(book, R.id.tv_start_dictation);
        // With nothing selected, the start button only shows this toast and opens no dictation.
        assertEquals("没有可听写的生字哦", ShadowToast.getTextOfLatestToast());
        // Given the newest-first order, position 1 of today's inner list is 春.
        Ui.tap(Writing.row(Writing.row(days, 0).<RecyclerView>findViewById(R.id.recyclerView), 1));   // 春
        assertEquals("开始听写(1个)", text(book, R.id.tv_start_dictation));
        Ui.tap(book, R.id.tv_start_dictation);

        // Only the selected word is carried into the dictation, so the total reads one character.
        DictationPricticeMainActivity main = Ui.next(book, DictationPricticeMainActivity.class);
        assertEquals("本次练习共1 个字", text(main, R.id.tv_content));
        Ui.tap(main, R.id.iv_parent);
        DictationPricticeParentActivity parent = Ui.next(main, DictationPricticeParentActivity.class);
        // Idling through both periods lets the parent screen move on to the result screen without
        // any tap.
        Ui.idle(3000 + 5500);                                              // the count down, then 春 once
        DictationPricticeParentResultActivity done = Ui.next(parent, DictationPricticeParentResultActivity.class);
        assertEquals("本次练习共1字", text(done, R.id.tv_content2));
        // The remove-all button takes the dictated word out of the book, and success shows only as
        // a toast, which is why the wait checks the toast.
        Ui.tap(done, R.id.tv_all_remove);                                  // 春 out of the book
        Async.waitFor(() -> "移出所有生字".equals(ShadowToast.getTextOfLatestToast()));

        // A new book screen loads its contents afresh, so the check below reflects the stored book
        // and not the earlier screen.
        NewWordBookActivity again = Ui.start(NewWordBookActivity.class, null);
        Async.waitFor(() -> "开始听写(1个)".equals(text(again, R.id.tv_start_dictation)));
        RecyclerView left = Writing.row(((SwipeRefreshRecyclerView) again.findViewById(R.id.swipeRefresh_recyclerView)).getScrollView(), 0)
                .findViewById(R.id.recyclerView);
        // Only 花 is left, because it was never part of this dictation.
        assertEquals(1, Ui.rows(left));
        assertEquals("花", Writing.text(Writing.row(left, 0), R.id.tv_word));
    }
}
