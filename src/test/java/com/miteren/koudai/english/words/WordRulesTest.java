/*
 * Checks three rules behind the word screens, using Unit 1 Hello (u_id 301) as the fixture. Stored
 * per-word scores under WordPint keys set the order in WordUnitActivity. Words added as new words
 * show in the second tab of WordListActivity only when they belong to the unit.
 * DictationDetailActivity, given two words through a sticky EventBus event, ends in a pass screen
 * when both are typed right on its letter keys.
 */
package com.miteren.koudai.english.words;

import com.miteren.koudai.Ui;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.miteren.koudai.Async;
import com.miteren.koudai.Bean.EventBusDictationBean;
import com.miteren.koudai.Bean.WordUnitBean;
import com.miteren.koudai.MyApplication;
import com.miteren.koudai.R;
import com.miteren.koudai.Session;
import com.miteren.koudai.activity.DictationDetailActivity;
import com.miteren.koudai.activity.DictationResultActivity;
import com.miteren.koudai.activity.WordListActivity;
import com.miteren.koudai.activity.WordUnitActivity;
import com.miteren.koudai.utils.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The rules the words jobs rest on: the order of a unit's words, the new-word tab, the pass mark. */
@RunWith(RobolectricTestRunner.class)
public class WordRulesTest {

    @Before
    @After
    public void fresh() {
        Ui.fresh();
    }

    /**
     * The same unit for both screen tests; a new Intent is built on each call, so no test shares
     * another's extras.
     */
    private static Intent unit() {
        return new Intent().putExtra("u_id", 301).putExtra("name", "Unit 1 Hello");
    }

    @Test
    public void unitWordsComeUnreadFirstThenFromTheLowestScore() throws Exception {
        Session.login();
        // Word 101 gets 90 and word 103 gets 40; unscored words must come first and scored ones
        // after them, lowest score first, so orange sits third and apple last.
        SharedPreferencesUtil.putInt(MyApplication.getContext(), "WordPint101", 90);
        SharedPreferencesUtil.putInt(MyApplication.getContext(), "WordPint103", 40);
        WordUnitActivity words = Ui.start(WordUnitActivity.class, unit());
        RecyclerView list = words.findViewById(R.id.recycler_view);
        Async.waitFor(() -> Ui.rows(list) == 4);
        String[] order = {"banana", "ice cream", "orange", "apple"};
        for (int i = 0; i < order.length; i++) {
            // Requiring the word plus a newline means it must end a line of the row text, so a
            // word that only starts a longer text cannot match by accident.
            assertTrue(i + ": " + Ui.text(Ui.row(list, i)), Ui.text(Ui.row(list, i)).contains(order[i] + "\n"));
        }
    }

    @Test
    public void theNewWordTabListsOnlyTheBooksWordsOfTheUnit() throws Exception {
        Session.login();
        HashMap<String, String> add = new HashMap<>();
        // Two word ids are sent as a JSON array string; the new-word tab is expected to show just
        // one of them, banana, as the only one in this unit.
        add.put("wid_list", "[102, 111]");
        Session.post("http://api.wordapp.example:81/english/strange_word/add_word/", add);
        WordListActivity words = Ui.start(WordListActivity.class, unit());
        ViewPager pager = words.findViewById(R.id.v_pager);
        Async.waitFor(() -> pager.getAdapter() != null);
        // Tab 0 lists all four words of the unit; tab 1 is the new-word list.
        assertEquals(4, Ui.rows(tab(pager, 0)));
        RecyclerView strange = tab(pager, 1);
        assertEquals(1, Ui.rows(strange));
        assertTrue(Ui.text(Ui.row(strange, 0)).contains("banana"));
    }

    @Test
    public void aDictationAllRightIsAPass() throws Exception {
        Session.login();
        List<WordUnitBean.ListBean> two = new ArrayList<>();
        for (String w : new String[]{"red", "blue"}) {
            WordUnitBean.ListBean bean = new WordUnitBean.ListBean();
            bean.setWord(w);
            bean.setChinese(w);
            two.add(bean);
        }
        // Posted sticky before the activity starts, so the dictation screen still receives the two
        // words when it subscribes later.
        EventBus.getDefault().postSticky(EventBusDictationBean.getInstance(two));
        DictationDetailActivity dictation = Ui.start(DictationDetailActivity.class, null);
        for (String w : new String[]{"red", "blue"}) {
            // Looked up inside the loop, so each word uses the key list as it stands at that
            // point.
            RecyclerView keys = dictation.findViewById(R.id.buttom_recyclerView);
            for (char c : w.toCharArray()) {
                // The first key whose trimmed text equals the letter is tapped; a letter with no
                // key is passed over here, and the result checks below catch the miss.
                for (int i = 0; i < Ui.rows(keys); i++) {
                    if (Ui.text(Ui.row(keys, i)).trim().equals(String.valueOf(c))) {
                        Ui.tapRow(keys, i);
                        break;
                    }
                }
            }
            // tv_gread_next moves on after each word; after blue it must lead to the result
            // screen.
            Ui.tap(dictation, R.id.tv_gread_next);
        }
        DictationResultActivity result = Ui.next(dictation, DictationResultActivity.class);
        assertTrue(Ui.text(result).contains("恭喜你，闯关成功"));
        assertTrue(Ui.text(result).contains("听写错0词"));
        // With no wrong words, the empty view shows and the result list is gone.
        assertEquals(View.VISIBLE, result.findViewById(R.id.ll_empty).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.result_recyclerView).getVisibility());
    }

    /**
     * The fragment comes from getItem of the FragmentPagerAdapter; its view must already exist, so
     * the tabs must be built before this is called.
     */
    private static RecyclerView tab(ViewPager pager, int i) {
        Fragment f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
        return f.getView().findViewById(R.id.wd_lst_recyclerView);
    }
}
