package com.miteren.koudai.vip;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.miteren.koudai.Async;
import com.miteren.koudai.R;
import com.miteren.koudai.Session;
import com.miteren.koudai.Ui;
import com.miteren.koudai.activity.OpenVipActivity;
import com.miteren.koudai.activity.OpenVipNewActivity;
import com.miteren.koudai.activity.PayActivity;
import com.miteren.koudai.fragment.MineFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The VIP plans, listed from the backend stand-in, and the chosen one handed to payment. */
@RunWith(RobolectricTestRunner.class)
public class PlansTest {

    @Before
    @After
    public void fresh() {
        Ui.fresh();
    }

    @Test
    public void plansFromTheMineTabAreListedAndTheChosenOneGoesToPayment() throws Exception {
        MineFragment mine = Vip.mine();
        Ui.tap(mine.getView().findViewById(R.id.re_open_vip));
        OpenVipNewActivity open = Ui.next(mine.getActivity(), OpenVipNewActivity.class);
        RecyclerView plans = open.findViewById(R.id.mRecyclerView);
        // The rows come from the backend asynchronously, so their count is awaited before any is
        // read.
        Async.waitFor(() -> Ui.rows(plans) == 4);
        // no discount: the list price; else the discount price, the list price beside it
        assertEquals("1个月\n30.0\n原价:30.0元\n", Ui.text(Ui.row(plans, 0)));
        assertEquals("3个月\n68.0\n原价:88.0元\n", Ui.text(Ui.row(plans, 1)));
        assertEquals("12个月\n198.0\n原价:298.0元\n", Ui.text(Ui.row(plans, 3)));
        // Before any tap the first plan is the marked one.
        assertEquals(R.drawable.shape_circinate_1_corners_8yellow, Vip.background(Ui.row(plans, 0).findViewById(R.id.ll_bg)));

        // 3个月 chosen, then 6个月 instead: only that one is marked, and it goes to payment
        Ui.tapRow(plans, 1);
        Ui.tapRow(plans, 2);
        assertEquals(R.drawable.shape_circinate_1_corners_8ffffff, Vip.background(Ui.row(plans, 0).findViewById(R.id.ll_bg)));
        assertEquals(R.drawable.shape_circinate_1_corners_8ffffff, Vip.background(Ui.row(plans, 1).findViewById(R.id.ll_bg)));
        // After tapping row 1 and then row 2, only row 2 keeps the yellow mark, so the selection
        // is single.
        assertEquals(R.drawable.shape_circinate_1_corners_8yellow, Vip.background(Ui.row(plans, 2).findViewById(R.id.ll_bg)));
        Ui.tap(open, R.id.btn_open);
        Intent pay = shadowOf(open).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("3", pay.getStringExtra("product_id"));
        // Row 2 is 6个月 at 128.0 with product id "3"; these are what PayActivity receives.
        assertEquals(128.0, pay.getDoubleExtra("money", 0), 0.001);
        assertEquals("6个月", pay.getStringExtra("name"));
    }

    /** the older plan page (nothing in the app opens it now): four fixed plan boxes and a floating button for the first plan */
    @Test
    public void olderPlanPageShowsFourPlansAndItsFloatingButtonPaysTheFirst() throws Exception {
        Session.login();
        OpenVipActivity open = Ui.start(OpenVipActivity.class, null);
        // The year price appearing signals that the plans have loaded.
        Async.waitFor(() -> Ui.text(open, R.id.tv_year_money).equals("198.0"));
        assertEquals("1个月", Ui.text(open, R.id.tv_name1));
        assertEquals("12个月", Ui.text(open, R.id.tv_name4));
        assertEquals("30.0", Ui.text(open, R.id.tv_onemonth_money));
        assertEquals("原价:88.0元", Ui.text(open, R.id.tv_two_original));
        // Discounts are list minus sale price: 88.0 - 68.0 = 20.0 for three months, 298.0 - 198.0
        // = 100.0 for the year.
        assertEquals("20.0", Ui.text(open, R.id.tv_discounts_threemonth));
        assertEquals("100.0", Ui.text(open, R.id.tv_discounts_year));

        Ui.tap(open, R.id.ll_year);
        // The tapped year box turns red and the one-month box goes white.
        assertEquals(R.drawable.shape_circinate_1_corners_8red, Vip.background(open.findViewById(R.id.ll_year)));
        assertEquals(R.drawable.shape_circinate_1_corners_8ffffff, Vip.background(open.findViewById(R.id.ll_one_month)));
        Ui.tap(open, R.id.btn_open);
        Intent pay = shadowOf(open).getNextStartedActivity();
        // The main button pays the marked plan: year, id "4", 198.0.
        assertEquals("4", pay.getStringExtra("product_id"));
        assertEquals(198.0, pay.getDoubleExtra("money", 0), 0.001);
        assertEquals("12个月", pay.getStringExtra("name"));

        // the floating button pays the first plan, whichever is marked
        Ui.tap(open, R.id.btn_commit);
        pay = shadowOf(open).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("1", pay.getStringExtra("product_id"));
        assertEquals(30.0, pay.getDoubleExtra("money", 0), 0.001);
        assertEquals("1个月", pay.getStringExtra("name"));
        // Each tap started exactly one activity; none is left over.
        assertNull(shadowOf(open).getNextStartedActivity());
    }
}
