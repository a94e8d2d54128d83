/*
 * Checks the word classification screen reached from row 3 of the English training list. It starts
 * with three categories beside three words. Picking category 1 brings in panda, and its words play
 * their audio. Category 2 raises VipDialog while the word list keeps the earlier words. The search
 * screen is then checked to match both an English fragment typed in capitals and a Chinese
 * meaning.
 */
package com.miteren.koudai.english.words;

import com.miteren.koudai.Ui;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.miteren.koudai.Async;
import com.miteren.koudai.R;
import com.miteren.koudai.Session;
import com.miteren.koudai.englishmodels.wordclassify.WordClassifyMainActivity;
import com.miteren.koudai.englishmodels.wordclassify.WordClassifySearchActivity;
import com.miteren.koudai.fragment.home.HomeEnglishFragment;
import com.miteren.koudai.widget.VipDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 4: word categories on the left, their words on the right, and the search by text. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class WordClassifyTest {

    @Before
    @After
    public void fresh() {
        Ui.fresh();
    }

    @Test
    public void categoriesShowTheirWordsAndTheSearchFindsByText() throws Exception {
        Session.login();
        HomeEnglishFragment home = Ui.homeEnglish();
        // 单词分类
        Ui.tapRow(home.getView().findViewById(R.id.recyclerView_english_train), 3);
        WordClassifyMainActivity classify = Ui.next(home.getActivity(), WordClassifyMainActivity.class);
        RecyclerView types = classify.findViewById(R.id.recyclerView_left);
        RecyclerView words = classify.findViewById(R.id.recyclerView_right);
        // Both lists are awaited together; checking only one could pass while the other is still
        // empty.
        Async.waitFor(() -> Ui.rows(types) == 3 && Ui.rows(words) == 3);
        assertTrue(Ui.text(words).contains("apple"));

        Ui.tapRow(types, 1);
        Async.waitFor(() -> Ui.text(words).contains("panda"));
        // With category 1 picked, row 0 of the words must be cat, so its audio file is the one
        // expected.
        Ui.tapRow(words, 0);
        assertTrue(Ui.played(), Ui.played().contains("english/word/cat.mp3"));
        // a category not open to this user: the VIP offer, the words stay
        Ui.tapRow(types, 2);
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipDialog);
        assertTrue(Ui.text(words).contains("panda"));

        Ui.tap(classify, R.id.cl_search);
        WordClassifySearchActivity search = Ui.next(classify, WordClassifySearchActivity.class);
        RecyclerView found = search.findViewById(R.id.recyclerView);
        ((EditText) search.findViewById(R.id.search_edittext)).setText("PA");
        Async.waitFor(() -> Ui.rows(found) == 1);
        assertTrue(Ui.text(Ui.row(found, 0)).contains("熊猫"));
        ((EditText) search.findViewById(R.id.search_edittext)).setText("狗");
        Async.waitFor(() -> Ui.rows(found) == 1 && Ui.text(Ui.row(found, 0)).contains("dog"));
        Ui.tapRow(found, 0);
        assertTrue(Ui.played(), Ui.played().contains("english/word/dog.mp3"));
        // After the search, 狗 must be the whole text of id_flowlayout once it is trimmed.
        assertEquals("狗", Ui.text(search.findViewById(R.id.id_flowlayout)).trim());
    }
}
