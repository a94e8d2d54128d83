package com.miteren.koudai.vip;

import android.content.Intent;
import android.view.View;

import com.miteren.koudai.Async;
import com.miteren.koudai.MyApplication;
import com.miteren.koudai.R;
import com.miteren.koudai.Session;
import com.miteren.koudai.Ui;
import com.miteren.koudai.activity.CoursePayActivity;
import com.miteren.koudai.activity.PayActivity;
import com.miteren.koudai.activity.PayFailActivity;
import com.miteren.koudai.activity.PaySuccessActivity;
import com.miteren.koudai.activity.TabActivity;
import com.miteren.koudai.excellentcoursesmodel.ExcellentCoursesIntroduceActivity;
import com.miteren.koudai.utils.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paying for a plan or a course: the order is made at the backend stand-in, the billing stand-ins answer unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    /**
     * Run both before and after, so a login or stored preference from one test cannot reach the
     * next.
     */
    @Before
    @After
    public void fresh() {
        Ui.fresh();
    }

    @Test
    public void planPaidByWeChatOrAlipayIsNotPaidAndTheFailPageShows() throws Exception {
        Session.login();
        // Product id "2", price 68.0 and name "3个月" are passed in; the screen only echoes them
        // back.
        PayActivity pay = Vip.pay("2", 68.0, "3个月");
        assertEquals("3个月", Ui.text(pay, R.id.tv_name));
        assertEquals("68.0", Ui.text(pay, R.id.tv_money));
        assertEquals("微信付款：68.0元", Ui.text(pay, R.id.btn_open));

        // WeChat is not installed here: the user is told so and stays
        Ui.tap(pay, R.id.btn_open);
        // The toast comes asynchronously, so its text is awaited rather than read at once.
        Async.waitFor(() -> "您未安装微信".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());

        Ui.tap(pay, R.id.ll_ali);
        assertEquals("支付宝付款：68.0元", Ui.text(pay, R.id.btn_open));
        // Choosing Alipay swaps the two payment icons as well as the button text.
        assertEquals(R.mipmap.sds_82, Vip.image(pay.findViewById(R.id.img_ali)));
        assertEquals(R.mipmap.sds_81, Vip.image(pay.findViewById(R.id.img_wchat)));
        Ui.tap(pay, R.id.btn_open);
        // The unpaid Alipay answer leads to PayFailActivity, awaited because the result arrives
        // asynchronously, and the pay screen finishes.
        PayFailActivity fail = Ui.awaitNext(pay, PayFailActivity.class);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());
        // The fail page's button closes it.
        Ui.tap(fail, R.id.btn_open);
        assertTrue(fail.isFinishing());
    }

    @Test
    public void courseBoughtFromItsIntroductionIsNotPaidAndStaysForSale() throws Exception {
        Session.login();
        // Course 902 is not yet bought; the progress text starting with 已学到 signals the page has
        // loaded.
        ExcellentCoursesIntroduceActivity intro = Ui.start(ExcellentCoursesIntroduceActivity.class, new Intent().putExtra("id", 902));
        Async.waitFor(() -> Ui.text(intro, R.id.tv_study_progress).startsWith("已学到"));
        Ui.tap(intro, R.id.tv_buy);
        // The buy tap starts CoursePayActivity at once, so Ui.next is used here with no wait.
        CoursePayActivity pay = Ui.next(intro, CoursePayActivity.class);
        assertEquals("图形推理", Ui.text(pay, R.id.tv_name));
        assertEquals("微信付款：19.9元", Ui.text(pay, R.id.btn_open));

        Ui.tap(pay, R.id.btn_open);
        Async.waitFor(() -> "您未安装微信".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
        Ui.tap(pay, R.id.ll_ali);
        assertEquals("支付宝付款：19.9元", Ui.text(pay, R.id.btn_open));
        Ui.tap(pay, R.id.btn_open);
        Ui.awaitNext(pay, PayFailActivity.class);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

        // not bought: opened again, it is still for sale
        ExcellentCoursesIntroduceActivity again = Ui.start(ExcellentCoursesIntroduceActivity.class, new Intent().putExtra("id", 902));
        Async.waitFor(() -> Ui.text(again, R.id.tv_study_progress).startsWith("已学到"));
        // The price block still showing means the course was not recorded as bought.
        assertEquals(View.VISIBLE, again.findViewById(R.id.rl_price).getVisibility());
    }

    /** only a test can set the Alipay stand-in to paid; even then the backend makes no one VIP */
    @Test
    @Config(shadows = PaidPayTask.class)
    public void paidAlipayShowsTheSuccessPageButTheBackendGrantsNoMembership() throws Exception {
        Session.login();
        // The level is set to -1 first, so the wait for 0 below can only pass once the success
        // page's reload writes it.
        SharedPreferencesUtil.putInt(MyApplication.getContext(), "User_level", -1);
        PayActivity pay = Vip.pay("4", 198.0, "12个月");
        Ui.tap(pay, R.id.ll_ali);
        Ui.tap(pay, R.id.btn_open);
        PaySuccessActivity success = Ui.awaitNext(pay, PaySuccessActivity.class);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("您已成支付198.0元", Ui.text(success, R.id.tv_money));
        // the member data it reloads: rank 0, no expiry date
        Async.waitFor(() -> SharedPreferencesUtil.getInt(MyApplication.getContext(), "User_level", -1) == 0);
        // With "x" as default, this passes only if an empty expiry date was stored.
        assertEquals("", SharedPreferencesUtil.getString(MyApplication.getContext(), "User_expires_date", "x"));

        Ui.tap(success, R.id.btn_open);
        assertEquals(TabActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
        // The button starts TabActivity and nothing else; the second read finds no further started
        // activity.
        assertNull(shadowOf(success).getNextStartedActivity());
    }
}
