/*
 * Exercises oral calculation from end to end. A lesson is chosen on the setup screen, and its sums
 * are answered on the custom number keyboard or on the comparison keys. The marks are then read on
 * the result screen and in the saved record. The answering screen moves on only after a delay, so
 * every answer that should advance is followed by idle(300) before the title's counter is read.
 * Digits are entered through type, which maps each character to its key's position in KEYS.
 * MathOralActivity is also opened directly with select_id and select_num extras to reach single
 * cases quickly.
 */
package com.miteren.koudai.maths;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.miteren.koudai.R;
import com.miteren.koudai.mathmodels.oralmodel.activity.MathOralActivity;
import com.miteren.koudai.mathmodels.oralmodel.activity.MathOralRecordActivity;
import com.miteren.koudai.mathmodels.oralmodel.activity.MathOralResultActivity;
import com.miteren.koudai.mathmodels.oralmodel.activity.MathOralTestActivity;
import com.miteren.koudai.mathmodels.oralmodel.activity.SelectTopicActivity;
import com.miteren.koudai.Async;
import com.miteren.koudai.Session;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.miteren.koudai.Ui.idle;
import static com.miteren.koudai.Ui.tap;
import static com.miteren.koudai.Ui.text;
import static com.miteren.koudai.maths.Screens.follow;
import static com.miteren.koudai.maths.Screens.formula;
import static com.miteren.koudai.maths.Screens.open;
import static com.miteren.koudai.maths.Screens.row;
import static org.junit.Assert.assertEquals;

/** Job 1: oral calculation - a lesson chosen, its sums answered on the number keyboard, marked, reported and listed. */
@RunWith(RobolectricTestRunner.class)
public class OralCalculationTest {

    /** the number keyboard's keys: 1 2 3 0 / 4 5 6 . / 7 8 9 X */
    private static final String KEYS = "1230456.789X";

    @After
    public void close() {
        Screens.closeAll();
    }

    @Test
    public void lessonIsAnsweredMarkedAndRecorded() throws Exception {
        // the maths home's 口算训练 entry
        MathOralTestActivity setup = Screens.enter(Screens.home(), R.id.recyclerView, 1, MathOralTestActivity.class);
        // The setup screen loads its default lesson asynchronously, so the test waits for the
        // lesson name before reading the sum count beside it.
        Async.waitFor(() -> text(setup, R.id.tv_class).equals("20以内的进位加法"));
        assertEquals("5题", text(setup, R.id.tv_num));

        tap(setup.findViewById(R.id.ll_class));
        SelectTopicActivity select = follow(setup, SelectTopicActivity.class);
        // Each unit row holds its own nested list of lessons; the second unit is taken, and the
        // only lesson in it is tapped.
        View unit2 = row(select.findViewById(R.id.recyclerView), 2, 1);
        assertEquals("第二单元 分数的初步认识", text(unit2, R.id.tv_name));
        tap(row(unit2.findViewById(R.id.recyclerView), 1, 0));             // 同分母分数加法
        // Choosing a lesson updates the setup screen in place, which is why these assertions read
        // setup and not a new activity.
        assertEquals("同分母分数加法", text(setup, R.id.tv_class));
        assertEquals("2题", text(setup, R.id.tv_num));

        tap(setup.findViewById(R.id.btn_commit));
        MathOralActivity oral = follow(setup, MathOralActivity.class);
        // The sum is drawn in a rich-text view, and formula reads the text of its first child, so
        // the test waits until 1/5+2/5= is shown.
        Async.waitFor(() -> formula(oral.findViewById(R.id.top_frtv_left)).equals("1/5+2/5="));
        assertEquals("1/2题", text(oral, R.id.tvMiddleTitle));
        RecyclerView keys = oral.findViewById(R.id.recyclerView);
        // Fraction answers fill this numerator field; after a wrong answer it is emptied and the
        // counter stays at 1/2.
        EditText numerator = oral.findViewById(R.id.numerator_none);
        // Two key taps fill numerator and denominator: 2 then 5 gives 2/5, which does not equal
        // 3/5, so it is cleared without moving on.
        type(keys, "25");                                                    // 2/5: wrong, cleared
        assertEquals("", numerator.getText().toString());
        assertEquals("1/2题", text(oral, R.id.tvMiddleTitle));
        type(keys, "35");                                                    // 3/5
        // The move to the next sum happens after a delay, so the scheduler is advanced 300 ms
        // before the counter is expected to read 2/2.
        idle(300);
        assertEquals("2/2题", text(oral, R.id.tvMiddleTitle));
        // 3/4 answers the second and last sum, so after the delay the screen goes on to the result
        // instead of to another sum.
        type(keys, "34");                                                    // 3/4
        idle(300);

        MathOralResultActivity result = follow(oral, MathOralResultActivity.class);
        // One sum is right and one is wrong. The first sum counts as wrong because its first try
        // was 2/5, even though 3/5 was then accepted. The second sum, answered 3/4, counts as
        // right.
        assertEquals("共2题，答对", text(result, R.id.tv_total_topic_num));
        assertEquals("1", text(result, R.id.tv_true_topic_num));
        assertEquals("1", text(result, R.id.tv_error_topic_num));
        RecyclerView topics = result.findViewById(R.id.recyclerView);
        // The report keeps the first answer typed for each sum, so row 0 shows 2/5 and not the
        // later 3/5.
        assertEquals("2/5", formula(row(topics, 2, 0).findViewById(R.id.frtv_right)));
        assertEquals("3/4", formula(row(topics, 2, 1).findViewById(R.id.frtv_right)));

        // the record list (练习记录 on the setup screen) reads the practice back, and a record opens its report
        tap(setup.findViewById(R.id.btn_record));
        // The record button belongs to the setup screen, which is still open beneath the result,
        // so follow reads the next started activity from setup.
        MathOralRecordActivity records = follow(setup, MathOralRecordActivity.class);
        // The records sit in a SwipeRefreshRecyclerView; its inner RecyclerView is taken so that
        // row can wait on its adapter.
        RecyclerView list = ((SwipeRefreshRecyclerView) records.findViewById(R.id.swipeRefresh_recyclerView)).getScrollView();
        View record = row(list, 1, 0);
        assertEquals("同分母分数加法", text(record, R.id.tv_name));
        assertEquals("答对1/2题", text(record, R.id.tv_num));
        tap(record);
        // A record opens the same report again, with the first answer 2/5 and the one error just
        // marked.
        MathOralResultActivity again = follow(records, MathOralResultActivity.class);
        RecyclerView reread = again.findViewById(R.id.recyclerView);
        assertEquals("2/5", formula(row(reread, 2, 0).findViewById(R.id.frtv_right)));
        assertEquals("1", text(again, R.id.tv_error_topic_num));
    }

    @Test
    public void comparisonsSkippedSumsAndRepeats() throws Exception {
        // This test opens the setup screen directly, so it logs the user in itself instead of
        // going through Screens.home.
        Session.login();
        MathOralTestActivity setup = open(MathOralTestActivity.class, null);
        Async.waitFor(() -> text(setup, R.id.tv_class).length() > 0);
        tap(setup.findViewById(R.id.ll_class));
        SelectTopicActivity select = follow(setup, SelectTopicActivity.class);
        View unit1 = row(select.findViewById(R.id.recyclerView), 2, 0);
        // Before any practice, the comparison lesson's count reads 已练0次; the end of the test
        // checks that it became 1.
        assertEquals("已练0次", text(row(unit1.findViewById(R.id.recyclerView), 2, 1), R.id.tv_num));
        tap(row(unit1.findViewById(R.id.recyclerView), 2, 1));             // 比较大小
        assertEquals("3题", text(setup, R.id.tv_num));
        tap(setup.findViewById(R.id.btn_commit));

        MathOralActivity oral = follow(setup, MathOralActivity.class);
        // A comparison sum first shows only its left number, so 12 marks the first sum as loaded;
        // the size keyboard then replaces the number keys.
        Async.waitFor(() -> formula(oral.findViewById(R.id.top_frtv_left)).equals("12"));
        assertEquals(View.VISIBLE, oral.findViewById(R.id.ll_size_keybord).getVisibility());
        // Comparisons are answered by tapping <, > or = instead of typing.
        tap(oral.findViewById(R.id.rl_small_than));                          // 12 < 9: wrong, cleared
        assertEquals("", ((EditText) oral.findViewById(R.id.edt_size)).getText().toString());
        tap(oral.findViewById(R.id.rl_big_than));
        idle(300);
        assertEquals("2/3题", text(oral, R.id.tvMiddleTitle));
        // The right title button skips the current sum, which the report later shows with ? as its
        // answer.
        tap(oral.findViewById(R.id.tvRightTitle));                           // skipped
        idle(300);
        assertEquals("3/3题", text(oral, R.id.tvMiddleTitle));
        tap(oral.findViewById(R.id.rl_equal));                               // 8+2 = 10
        idle(300);

        MathOralResultActivity result = follow(oral, MathOralResultActivity.class);
        assertEquals("1", text(result, R.id.tv_true_topic_num));            // a sum first answered wrongly counts as wrong
        // There are two errors: the first sum, which was wrong on its first try, and the skipped
        // second sum. Only the third sum counts as right.
        assertEquals("2", text(result, R.id.tv_error_topic_num));
        RecyclerView topics = result.findViewById(R.id.recyclerView);
        // Row 0 keeps the first, wrong choice <, and row 1 shows ? for the skipped sum.
        assertEquals("<", formula(row(topics, 3, 0).findViewById(R.id.frtv_middle)));
        assertEquals("?", formula(row(topics, 3, 1).findViewById(R.id.frtv_middle)));
        // Doing the lesson again starts a new MathOralActivity carrying the same lesson id and sum
        // count as extras.
        tap(result.findViewById(R.id.tv_do_again));
        MathOralActivity repeat = follow(result, MathOralActivity.class);
        // The defaults of 0 make an absent extra fail; 102 and 3 must equal the lesson just chosen
        // and its three sums.
        assertEquals(102, repeat.getIntent().getIntExtra("select_id", 0));
        assertEquals(3, repeat.getIntent().getIntExtra("select_num", 0));

        // the lesson now counts one practice
        MathOralTestActivity later = open(MathOralTestActivity.class, null);
        Async.waitFor(() -> text(later, R.id.tv_class).length() > 0);
        tap(later.findViewById(R.id.ll_class));
        SelectTopicActivity again = follow(later, SelectTopicActivity.class);
        RecyclerView lessons = row(again.findViewById(R.id.recyclerView), 2, 0).findViewById(R.id.recyclerView);
        // After one finished practice, the same lesson row in the first unit reads 已练1次.
        assertEquals("已练1次", text(row(lessons, 2, 1), R.id.tv_num));
    }

    @Test
    public void aLoneDecimalPointInAFractionIsJudgedWrong() throws Exception {
        Session.login();
        // Built with the extras the setup screen passes, so the fraction lesson opens without the
        // selection steps.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MathOralActivity.class).putExtra("select_id", 103).putExtra("select_num", 2);
        MathOralActivity oral = open(MathOralActivity.class, intent);
        Async.waitFor(() -> formula(oral.findViewById(R.id.top_frtv_left)).equals("1/5+2/5="));
        // A decimal point typed as the numerator, followed by 5, makes ./5, which must be marked
        // wrong and cleared, leaving the counter at 1/2.
        type(oral.findViewById(R.id.recyclerView), ".5");                   // ./5: wrong, cleared
        assertEquals("", text(oral, R.id.numerator_none));
        assertEquals("1/2题", text(oral, R.id.tvMiddleTitle));
    }

    @Test
    public void aSecondSkipWithinTheDelaySkipsNoSumUnseen() throws Exception {
        Session.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MathOralActivity.class).putExtra("select_id", 102).putExtra("select_num", 3);
        MathOralActivity oral = open(MathOralActivity.class, intent);
        Async.waitFor(() -> formula(oral.findViewById(R.id.top_frtv_left)).equals("12"));
        // Two skips inside the delay must move on by only one sum: after the pause the counter
        // reads 2/3, not 3/3.
        tap(oral.findViewById(R.id.tvRightTitle));
        tap(oral.findViewById(R.id.tvRightTitle));                           // pressed again within the 300 ms
        idle(300);
        assertEquals("2/3题", text(oral, R.id.tvMiddleTitle));
    }

    /** taps the keys of the digits on the number keyboard */
    private static void type(RecyclerView keys, String digits) throws Exception {
        // Each character is mapped to its key by its index in KEYS, and row waits for all 12 keys.
        // A character not in KEYS gives -1, so row finds no holder and its assertion fails.
        for (char d : digits.toCharArray()) {
            tap(row(keys, 12, KEYS.indexOf(d)));
        }
    }
}
