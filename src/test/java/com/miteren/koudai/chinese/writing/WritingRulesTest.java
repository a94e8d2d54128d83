/*
 * Tests small rules directly on screens started with built intents. Two tests use the dictation
 * result screen's book toggle: one word is added and taken out again, and the remove-all button
 * clears words that came in marked as in the book. An empty book is confirmed from the book
 * screen's log line. The star test starts the challenge result screen several times with built
 * answer lists, waits each time for a new record log line, and reads the three star backgrounds.
 * It then opens the level map to see the stars kept for the first level.
 */
package com.miteren.koudai.chinese.writing;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.miteren.koudai.Async;
import com.miteren.koudai.Bean.DictationWordBean;
import com.miteren.koudai.R;
import com.miteren.koudai.Session;
import com.miteren.koudai.Ui;
import com.miteren.koudai.chinesemodels.dictationprictice.DictationPricticeParentResultActivity;
import com.miteren.koudai.chinesemodels.newwordbook.NewWordBookActivity;
import com.miteren.koudai.chinesemodels.wordchallenge.WordChallangeChooseLevelActivity;
import com.miteren.koudai.chinesemodels.wordchallenge.WordChallengeResultAcitivity;
import com.miteren.koudai.chinesemodels.wordchallenge.bean.ChallengeWordBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The rules the jobs rest on: a word taken out of the book on the result screen, the stars of a level. */
@RunWith(RobolectricTestRunner.class)
public class WritingRulesTest {

    /**
     * Ui.fresh runs before and after each test, so book contents and level stars don't carry from
     * one test to the next.
     */
    @Before
    @After
    public void fresh() {
        Ui.fresh();
    }

    @Test
    public void aWordTakenOutOnTheResultScreenCanBePutInAgain() throws Exception {
        Session.login();
        // With read(false) neither word is in the book yet, so both rows start with the add label.
        List<DictationWordBean> read = read(false);
        DictationPricticeParentResultActivity result = Ui.start(DictationPricticeParentResultActivity.class,
                new Intent().putExtra("mList", (Serializable) read).putExtra("from", "from_normal"));
        RecyclerView rows = result.findViewById(R.id.recyclerView);
        // Row 1 (风) is added and then removed, and each tap waits for its label to switch before
        // the next one.
        Ui.tap(Writing.row(rows, 1).findViewById(R.id.tv_add_or_remove));
        Async.waitFor(() -> "移出生字本".equals(Writing.text(Writing.row(rows, 1), R.id.tv_add_or_remove)));
        Ui.tap(Writing.row(rows, 1).findViewById(R.id.tv_add_or_remove));
        Async.waitFor(() -> "加入生字本".equals(Writing.text(Writing.row(rows, 1), R.id.tv_add_or_remove)));
        // The book screen isn't inspected; instead the wait matches its load log by tag and by a
        // message holding an empty list.
        Ui.start(NewWordBookActivity.class, null);                         // the book is empty again
        Async.waitFor(() -> ShadowLog.getLogs().stream().anyMatch(l -> l.tag.contains("获取语文生字本") && l.msg.contains("{\"list\":[]}")));
    }

    @Test
    public void removingAllTakesEveryWordOfTheNewWordBookRoundOut() throws Exception {
        Session.login();
        // With read(true) both words come in marked as in the book, so the rows start with the
        // remove label, as checked below.
        List<DictationWordBean> read = read(true);
        DictationPricticeParentResultActivity result = Ui.start(DictationPricticeParentResultActivity.class,
                new Intent().putExtra("mList", (Serializable) read).putExtra("from", "from_new_word_book"));
        RecyclerView rows = result.findViewById(R.id.recyclerView);
        assertEquals("移出生字本", Writing.text(Writing.row(rows, 1), R.id.tv_add_or_remove));
        Ui.tap(result, R.id.tv_all_remove);
        // A single remove-all tap has to switch both rows back to the add label.
        Async.waitFor(() -> "加入生字本".equals(Writing.text(Writing.row(rows, 0), R.id.tv_add_or_remove))
                && "加入生字本".equals(Writing.text(Writing.row(rows, 1), R.id.tv_add_or_remove)));
    }

    /** the words 春 (301) and 风 (302) as a dictation read them, in the new-word book or not */
    private static List<DictationWordBean> read(boolean strange) {
        // Sets only id, word and the book flag; id 301 becomes 春 and any other id becomes 风.
        List<DictationWordBean> read = new ArrayList<>();
        for (int id : new int[]{301, 302}) {
            DictationWordBean w = new DictationWordBean();
            w.setId(id);
            w.setWord(id == 301 ? "春" : "风");
            w.setIs_strange(strange);
            read.add(w);
        }
        return read;
    }

    /**
     * id 401 becomes 春 and any other id becomes 风, and every answer carries the same fixed
     * word_path.
     */
    private static ChallengeWordBean.ListBean answer(int id, boolean right) {
        ChallengeWordBean.ListBean w = new ChallengeWordBean.ListBean();
        w.setId(id);
        w.setWord(id == 401 ? "春" : "风");
        w.setTrue(right);
        w.setWord_path("10,10,90,14,-1,0,-1,-1");
        return w;
    }

    /**
     * The log keeps growing across calls, so this count acts as a before-and-after counter for
     * record submissions.
     */
    private static long answers() {
        return ShadowLog.getLogs().stream().filter(l -> l.msg.contains("获取提交闯关记录")).count();
    }

    /** the star images the result screen shows for the first level written with these results (0: none) */
    private static int[] stars(boolean... right) throws Exception {
        // Answers are numbered by position: 401, 402, 403.
        ArrayList<ChallengeWordBean.ListBean> words = new ArrayList<>();
        for (int i = 0; i < right.length; i++) {
            words.add(answer(401 + i, right[i]));
        }
        long before = answers();
        // Level id 1 at order 0 is the first level, the one whose tile the map check reads
        // afterwards.
        WordChallengeResultAcitivity result = Ui.start(WordChallengeResultAcitivity.class,
                new Intent().putExtra("wordbeans", words).putExtra("id", 1).putExtra("order", 0));
        // Waiting for the count to rise means the stars read below come from this run and not from
        // an earlier one.
        Async.waitFor(() -> answers() > before);                           // the stand-in's answer has arrived
        int[] shown = new int[3];
        int[] ids = {R.id.iv_star_one, R.id.iv_star_two, R.id.iv_star_three};
        for (int i = 0; i < 3; i++) {
            View v = result.findViewById(ids[i]);
            // A star with no background reads as 0.
            shown[i] = v.getBackground() == null ? 0 : shadowOf(v.getBackground()).getCreatedFromResId();
        }
        return shown;
    }

    @Test
    public void aLevelEarnsStarsByItsShareOfRightAnswersAndTheMapKeepsTheBest() throws Exception {
        Session.login();
        int gold = R.mipmap.words_passthrough_bg1_star1;
        int grey = R.mipmap.words_passthrough_bg1_star2;
        // None of two right leaves even the first star slot without an image.
        assertEquals(0, stars(false, false)[0]);                           // none right: no stars drawn
        // Two of three right gives a gold second star and a grey third star.
        int[] two = stars(true, true, false);
        assertEquals(gold, two[1]);
        assertEquals(grey, two[2]);
        // Two of two right fills the third star with gold.
        int[] three = stars(true, true);
        assertEquals(gold, three[2]);
        // One of two right comes after the full-marks run, so the map has to keep the earlier
        // three stars.
        stars(true, false);                                                // one star: not below the best

        // The map is started directly, with no intent extras.
        WordChallangeChooseLevelActivity map = Ui.start(WordChallangeChooseLevelActivity.class, null);
        ViewGroup content = map.findViewById(R.id.content);
        Async.waitFor(() -> content.getChildCount() == 3);                 // drawn again on resume, not added twice
        View first = content.getChildAt(0);                                // the first level
        // A yellow third star shows that the first level keeps its three stars from the full-marks
        // run despite the later one-star run.
        assertEquals(R.mipmap.zicipk_btn_staryellow1, shadowOf(first.findViewById(R.id.iv_star_three).getBackground()).getCreatedFromResId());
    }
}
