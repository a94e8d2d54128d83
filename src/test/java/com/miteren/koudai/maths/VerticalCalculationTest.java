/*
 * Drives the vertical-calculation screens under Robolectric: the newer unit list with its VIP
 * lock, the native sum screen worked through its on-screen keypad, and the older unit list that
 * opens a web page. Each test reaches a screen through the Screens helpers, taps keys and the
 * confirm key, then reads the outcome from toasts, the progress counter, the digit cells and the
 * result popup. The test methods use `key` to tap the keypad and `cells` to gather the digit
 * cells, which come back in view-tree order.
 */
package com.miteren.koudai.maths;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.miteren.koudai.Async;
import com.miteren.koudai.R;
import com.miteren.koudai.Session;
import com.miteren.koudai.Ui;
import com.miteren.koudai.mathmodels.verticalcalculation.MathCalculationActivity;
import com.miteren.koudai.mathmodels.verticalcalculation.VerticalCalculationActivity;
import com.miteren.koudai.mathmodels.verticalcalculation.VerticalCalculationListActivity;
import com.miteren.koudai.mathmodels.verticalcalculation.VerticalCalculationListNewActivity;
import com.miteren.koudai.mathmodels.verticalcalculation.js.VerticalCalculationJs;
import com.miteren.koudai.mathmodels.verticalcalculation.widget.CalculationEditText;
import com.miteren.koudai.widget.VipDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.miteren.koudai.Ui.tap;
import static com.miteren.koudai.Ui.text;
import static com.miteren.koudai.maths.Screens.follow;
import static com.miteren.koudai.maths.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 2: vertical calculation - the units listed, the digits of each sum entered and checked, the lesson posted. */
@RunWith(RobolectricTestRunner.class)
public class VerticalCalculationTest {

    @After
    public void close() {
        // Runs after every test, whether it passed or failed, so each test begins by opening its
        // own screens.
        Screens.closeAll();
    }

    @Test
    public void sumsAreCheckedDigitByDigit() throws Exception {
        // the maths home's 竖式计算 entry
        VerticalCalculationListNewActivity units = Screens.enter(Screens.home(), R.id.recyclerView, 2, VerticalCalculationListNewActivity.class);
        RecyclerView list = units.findViewById(R.id.mRecyclerView);
        // The name assertion below confirms that this row is the multiplication unit; its lessons
        // are then used for the VIP check.
        View unit2 = row(list, 2, 1);
        assertEquals("第二单元 表内乘法", text(unit2, R.id.tv_name));
        // A lesson that is not open brings up a VipDialog instead of starting the sum screen, as
        // the next assertion shows.
        tap(row(unit2.findViewById(R.id.recyclerView), 1, 0).findViewById(R.id.cl_bg));     // not open: VIP
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipDialog);
        // The lesson that is opened comes from a different unit row than the locked one.
        View lesson = row(row(list, 2, 0).findViewById(R.id.recyclerView), 2, 0);
        assertEquals("两位数加两位数", text(lesson, R.id.tv_name));
        tap(lesson.findViewById(R.id.cl_bg));

        // `follow` picks up the MathCalculationActivity that the tap on the lesson started.
        MathCalculationActivity sums = follow(units, MathCalculationActivity.class);
        // The counter reads 1/2 only once the lesson's two sums have loaded, so typing before this
        // point could hit an empty screen.
        Async.waitFor(() -> text(sums, R.id.tv_current_num).equals("1/2"));
        // Confirming with every cell empty only shows a toast; the counter stays where it was.
        tap(sums.findViewById(R.id.tv_text13));                                // 确定 with empty cells
        assertEquals("请填写完整的答案", ShadowToast.getTextOfLatestToast());
        key(sums, R.id.tv_text6);
        // The keys type 6 and 3, which gives 63 where 35+27 is 62.
        key(sums, R.id.tv_text3);                                              // 35+27 = 63: wrong
        tap(sums.findViewById(R.id.tv_text13));
        // A wrong answer keeps the counter on the same sum.
        assertEquals("1/2", text(sums, R.id.tv_current_num));
        // Cell 0 is the tens digit: the correct 6 is kept, and only the wrong ones digit is
        // emptied.
        assertEquals("6", cells(sums).get(0).getText().toString());
        assertEquals("", cells(sums).get(1).getText().toString());           // the wrong digit is cleared
        // Only the emptied ones cell needs a digit now, so one key press makes 62.
        key(sums, R.id.tv_text2);
        tap(sums.findViewById(R.id.tv_text13));
        assertEquals("2/2", text(sums, R.id.tv_current_num));
        key(sums, R.id.tv_text6);
        key(sums, R.id.tv_text4);                                              // 48+16 = 64
        tap(sums.findViewById(R.id.tv_text13));
        // The result popup appears asynchronously after the last sum is confirmed, so the test
        // waits for it before reading it.
        Async.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow done = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The count is 2 even though the first sum needed a second try.
        assertEquals("答对2题", text(done.getContentView(), R.id.tv_num));
    }

    @Test
    public void aDeletedDigitIsNoAnswer() throws Exception {
        // The screen is opened straight from an intent rather than through the home page, so login
        // and audio are set up here first.
        Session.login();
        Ui.audio();
        Intent lesson = new Intent(RuntimeEnvironment.getApplication(), MathCalculationActivity.class).putExtra("lid", 201);
        MathCalculationActivity sums = Screens.open(MathCalculationActivity.class, lesson);
        Async.waitFor(() -> text(sums, R.id.tv_current_num).equals("1/2"));
        key(sums, R.id.tv_text6);
        key(sums, R.id.tv_text2);                                              // 35+27 = 62
        // rl_text12 removes the last digit typed, which empties the second cell again.
        tap(sums.findViewById(R.id.rl_text12));                               // the 2 deleted
        // With one cell empty the confirm key gives the same toast as an all-empty answer, and the
        // sum does not advance.
        tap(sums.findViewById(R.id.tv_text13));
        assertEquals("请填写完整的答案", ShadowToast.getTextOfLatestToast());
        assertEquals("1/2", text(sums, R.id.tv_current_num));
    }

    @Test
    public void webVersionLoadsItsPageAndAnswersTheBridge() throws Exception {
        Session.login();
        // the older unit list: nothing in the app starts it, so it is opened as its sibling is
        VerticalCalculationListActivity units = Screens.open(VerticalCalculationListActivity.class, null);
        RecyclerView list = units.findViewById(R.id.mRecyclerView);
        tap(row(row(list, 2, 0).findViewById(R.id.recyclerView), 2, 1));
        VerticalCalculationActivity page = follow(units, VerticalCalculationActivity.class);
        WebView web = page.findViewById(R.id.mWebView);
        // The page loads asynchronously; the URL is only read once one has been recorded.
        Async.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals("http://www.pages.example/math/vertical_calculation.html", shadowOf(web).getLastLoadedUrl());
        // The test fetches the object registered under "JsCall" and calls it directly, the way the
        // page's script would.
        VerticalCalculationJs bridge = (VerticalCalculationJs) shadowOf(web).getJavascriptInterface("JsCall");
        // goback finishes the web activity, which the assertion checks.
        bridge.goback();
        assertTrue(page.isFinishing());
    }

    private static void key(MathCalculationActivity sums, int id) {
        // Each keypad key is one tap on its view; a digit key fills the next empty cell.
        tap(sums.findViewById(id));
    }

    /** the cells of the sum on screen that take digits */
    private static List<CalculationEditText> cells(MathCalculationActivity sums) {
        // Walks the view tree under ll_content, so digit cells elsewhere on the screen are left
        // out.
        List<CalculationEditText> found = new ArrayList<>();
        collect(sums.findViewById(R.id.ll_content), found);
        return found;
    }

    /**
     * Depth-first walk in child-index order, which gives the left-to-right cell order that
     * `cells(...).get(0)` relies on. Nothing below a CalculationEditText is visited, and a view
     * that is neither a cell nor a group adds nothing.
     */
    private static void collect(View v, List<CalculationEditText> found) {
        if (v instanceof CalculationEditText) {
            found.add((CalculationEditText) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), found);
            }
        }
    }
}
