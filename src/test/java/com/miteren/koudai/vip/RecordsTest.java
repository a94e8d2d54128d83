/*
 * Checks the VIP order records from the user's side with Robolectric. The test logs in through
 * Vip.mine and places two orders through PayActivity: 3个月 by WeChat, which stops at a "not
 * installed" toast, and then 1个月 by Alipay, which ends at PayFailActivity. It then opens the
 * record list from the Mine tab. Each row must show its plan, price and an order number, with the
 * later order first, and both rows must show the unpaid status image.
 */
package com.miteren.koudai.vip;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.miteren.koudai.Async;
import com.miteren.koudai.R;
import com.miteren.koudai.Ui;
import com.miteren.koudai.activity.OpenVipRecordActivity;
import com.miteren.koudai.activity.PayActivity;
import com.miteren.koudai.activity.PayFailActivity;
import com.miteren.koudai.fragment.MineFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The VIP records: the user's orders kept at the backend stand-in, unpaid. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    @Before
    @After
    public void fresh() {
        Ui.fresh();
    }

    @Test
    public void ordersMadeAreListedNewestFirstAsUnpaid() throws Exception {
        MineFragment mine = Vip.mine();
        // 3个月 by WeChat (not installed, the order stays unpaid), then 1个月 by Alipay (cancelled)
        PayActivity wechat = Vip.pay("2", 68.0, "3个月");
        Ui.tap(wechat, R.id.btn_open);
        // This waits for the toast rather than a new screen, because the WeChat attempt opens no
        // activity here.
        Async.waitFor(() -> "您未安装微信".equals(ShadowToast.getTextOfLatestToast()));
        PayActivity ali = Vip.pay("1", 30.0, "1个月");
        // Alipay is chosen before btn_open, so this second order takes the path that the next line
        // expects to end at PayFailActivity.
        Ui.tap(ali, R.id.ll_ali);
        Ui.tap(ali, R.id.btn_open);
        Ui.awaitNext(ali, PayFailActivity.class);

        Ui.tap(mine.getView().findViewById(R.id.ll_vip_record));
        OpenVipRecordActivity records = Ui.next(mine.getActivity(), OpenVipRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.recyclerView);
        // The list fills in asynchronously, so the test waits until both orders have arrived
        // before reading the rows.
        Async.waitFor(() -> Ui.rows(list) == 2);
        View first = Ui.row(list, 0);
        View second = Ui.row(list, 1);
        // The order number changes on every run, so only its form is checked: M followed by
        // exactly 18 digits.
        assertTrue(Ui.text(first), Ui.text(first).matches("VIP会员1个月\n30.0元\n订单编号：M\\d{18}\n"));
        assertTrue(Ui.text(second), Ui.text(second).matches("VIP会员3个月\n68.0元\n订单编号：M\\d{18}\n"));
        // unpaid, bought (not given free)
        assertEquals(R.mipmap.sds_95, Vip.image((ImageView) first.findViewById(R.id.img_status)));
        assertEquals(R.mipmap.sds_95, Vip.image((ImageView) second.findViewById(R.id.img_status)));
        assertEquals(View.GONE, first.findViewById(R.id.img_free).getVisibility());
    }
}
