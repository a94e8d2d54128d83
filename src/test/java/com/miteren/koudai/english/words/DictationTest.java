/*
 * Covers the student's dictation and the screens fed by its result under Robolectric. The first
 * test chooses two words from the English home and spells them on the on-screen keyboard through
 * spell(), one right and one wrong. It then adds the wrong word from the result, reads the kept
 * history through the records screen, and removes the word again through the new-word book's card.
 * The second test posts a sticky result, takes the result screen through two leave-and-return
 * lifecycles, and asks the server's history list, which must hold one entry. Ui.fresh() runs
 * before and after each test.
 */
package com.miteren.koudai.english.words;

import com.miteren.koudai.Ui;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.miteren.koudai.Async;
import com.miteren.koudai.Bean.DictationResultBean;
import com.miteren.koudai.Bean.WordUnitBean;
import com.miteren.koudai.R;
import com.miteren.koudai.Session;
import com.miteren.koudai.activity.AllTestDetailActivity;
import com.miteren.koudai.activity.DictationDetailActivity;
import com.miteren.koudai.activity.DictationResultActivity;
import com.miteren.koudai.activity.NewWordActivity;
import com.miteren.koudai.activity.WordDetailListActivity;
import com.miteren.koudai.activity.WordResultActivity;
import com.miteren.koudai.englishmodels.englishdictationprictice.EnglishDictationPricticeMainActivity;
import com.miteren.koudai.fragment.home.HomeEnglishFragment;
import com.miteren.koudai.utils.AesUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 2: the student's dictation of the chosen words, marked right and wrong, its history kept,
 * the wrong word into the new-word book and out again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class DictationTest {

    /**
     * Runs both before and after each test so saved words and histories do not carry over.
     */
    @Before
    @After
    public void fresh() {
        Ui.fresh();
    }

    @Test
    public void dictationMarksWordsKeepsTheHistoryAndTheWrongWord() throws Exception {
        Session.login();
        HomeEnglishFragment home = Ui.homeEnglish();
        // 单词听写
        Ui.tapRow(home.getView().findViewById(R.id.recyclerView_after), 1);
        // Row 1 of the home's list opens the word dictation screen.
        EnglishDictationPricticeMainActivity main = Ui.next(home.getActivity(), EnglishDictationPricticeMainActivity.class);
        RecyclerView words = main.findViewById(R.id.recyclerView);
        // Four words in the unit.
        Async.waitFor(() -> Ui.rows(words) == 4);
        // nothing chosen: refused
        Ui.tap(main, R.id.tv_select_all);
        Ui.tap(main, R.id.iv_student);
        // The student button refuses to start while no word is chosen.
        assertEquals("你还没选择拼写的单词哦", ShadowToast.getTextOfLatestToast());
        // Rows 0 and 1 are apple and banana, dictated in that order.
        Ui.tapRow(words, 0);
        Ui.tapRow(words, 1);
        Ui.tap(main, R.id.iv_student);

        DictationDetailActivity dictation = Ui.next(main, DictationDetailActivity.class);
        // The first word shows its Chinese meaning and plays its sound; the played address doubles
        // as the failure message.
        assertTrue(Ui.text(dictation).contains("苹果"));
        assertTrue(Ui.played(), Ui.played().contains("english/word/apple.mp3"));
        spell(dictation, "apple");
        // A right spelling shows the right panel with its own next button.
        assertEquals(View.VISIBLE, dictation.findViewById(R.id.re_gread).getVisibility());
        Ui.tap(dictation, R.id.tv_gread_next);
        assertTrue(Ui.text(dictation).contains("香蕉"));
        // A spelling of letters only from the keyboard that differs from banana is marked wrong.
        spell(dictation, "aaaaaa");
        assertEquals(View.VISIBLE, dictation.findViewById(R.id.ll_wrong).getVisibility());
        // The wrong panel shows the right spelling.
        assertEquals("banana", ((TextView) dictation.findViewById(R.id.tv_wrong_getright)).getText().toString());
        Ui.tap(dictation, R.id.tv_wrong_next);

        DictationResultActivity result = Ui.next(dictation, DictationResultActivity.class);
        // One of two words wrong, listed alone in the result.
        assertTrue(Ui.text(result).contains("听写错1词"));
        RecyclerView wrong = result.findViewById(R.id.result_recyclerView);
        assertEquals(1, Ui.rows(wrong));
        assertTrue(Ui.text(Ui.row(wrong, 0)).contains("banana"));
        // the wrong words come chosen
        Ui.tap(result, R.id.tv_addwrong);
        // The add is confirmed by toast once the server replies.
        Async.waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));

        // the kept history, read back as the parents centre's word test records show it
        AllTestDetailActivity records = Ui.start(AllTestDetailActivity.class, new Intent().putExtra("type", 2));
        RecyclerView histories = records.findViewById(R.id.recyclerView);
        Async.waitFor(() -> Ui.rows(histories) == 1);
        // One of two right gives 50 points.
        assertTrue(Ui.text(Ui.row(histories, 0)).contains("50分"));
        Ui.tap(Ui.row(histories, 0).findViewById(R.id.tv_detail));
        WordResultActivity history = Ui.next(records, WordResultActivity.class);
        RecyclerView marked = history.findViewById(R.id.recyclerView);
        // The kept history lists both words; banana is row 1.
        Async.waitFor(() -> Ui.rows(marked) == 2);
        assertTrue(Ui.text(Ui.row(marked, 1)).contains("banana"));

        // the new-word book lists the wrong word; its card takes it out again
        Ui.tapRow(home.getView().findViewById(R.id.recyclerView_unit), 2);
        // Row 2 of this home list opens the new-word book.
        NewWordActivity book = Ui.next(home.getActivity(), NewWordActivity.class);
        RecyclerView listed = book.findViewById(R.id.recycler_view);
        Async.waitFor(() -> Ui.rows(listed) == 1);
        // Only the wrong word was added.
        assertTrue(Ui.text(Ui.row(listed, 0)).contains("banana"));
        Ui.tapRow(listed, 0);
        WordDetailListActivity card = Ui.next(book, WordDetailListActivity.class);
        // The card's add button removes a word that is already in the book.
        Ui.tap(card.findViewById(R.id.ll_add));
        Async.waitFor(() -> "移除成功".equals(ShadowToast.getTextOfLatestToast()));
        NewWordActivity again = Ui.start(NewWordActivity.class, null);
        // A fresh book shows the empty message.
        Async.waitFor(() -> Ui.text(again).contains("生词本里还没有单词"));
    }

    @Test
    public void aResultLeftAndOpenedAgainKeepsOneHistory() throws Exception {
        Session.login();
        List<WordUnitBean.ListBean> words = new ArrayList<>();
        String[] spelled = {"apple", "banana"};
        // Two words, ids 101 and 102: apple right and banana wrong.
        for (int i = 0; i < spelled.length; i++) {
            WordUnitBean.ListBean bean = new WordUnitBean.ListBean();
            bean.setId(101 + i);
            bean.setWord(spelled[i]);
            bean.setIs_right(i == 0);
            words.add(bean);
        }
        // Posted sticky because the result activity subscribes only after it is built.
        EventBus.getDefault().postSticky(DictationResultBean.getInstance(words, 1, 30));
        // Built and resumed once here, before the two returns below.
        ActivityController<DictationResultActivity> result = Robolectric.buildActivity(DictationResultActivity.class).setup();
        // the user leaves the result twice and comes back to it
        result.pause().stop().restart().resume();
        // A second return; each resume must not save the result again.
        result.pause().stop().restart().resume();
        // Waits one second of wall-clock time so that saving started by the resumes can finish
        // before the server is asked.
        long until = System.currentTimeMillis() + 1000;
        Async.waitFor(() -> System.currentTimeMillis() > until);
        // The history list comes back encrypted and is decrypted before parsing; the empty map
        // sends no extra parameters.
        String histories = AesUtils.getDecrypt(Session.post("http://api.wordapp.example:81/e/get_word_history_list/", new HashMap<>()));
        // A total of 1 shows the result was saved once despite two returns.
        assertEquals(1, new JsonParser().parse(histories).getAsJsonObject().get("total").getAsInt());
    }

    /** taps the keyboard's letters one by one */
    private static void spell(Activity dictation, String letters) {
        // The keyboard's keys are rows of this list.
        RecyclerView keys = dictation.findViewById(R.id.buttom_recyclerView);
        // For each letter, the rows are scanned for one whose trimmed text is exactly that letter;
        // found < 0 stops the scan at the first match.
        for (char c : letters.toCharArray()) {
            int found = -1;
            for (int i = 0; i < Ui.rows(keys) && found < 0; i++) {
                if (Ui.text(Ui.row(keys, i)).trim().equals(String.valueOf(c))) {
                    found = i;
                }
            }
            // Fails with the missing letter named, so a word spelled with absent keys stops the
            // test.
            assertTrue("no key " + c, found >= 0);
            // Taps go in letter order, building the spelling.
            Ui.tapRow(keys, found);
        }
    }
}
