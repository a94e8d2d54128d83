/*
 * Renders purchase records with the subject, amount, order number, purchase and expiry times. It
 * also shows an icon when the transaction type is 0, and a status icon chosen from the transaction
 * status and the is_right flag.
 */
package com.miteren.koudai.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.miteren.koudai.Bean.OpenVipRecordBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;

import java.util.List;

public class OpenVipRecordAdapter extends BaseRecyclerAdapter<OpenVipRecordBean.ListBean> {

    Context context;

    public OpenVipRecordAdapter(Context context, List<OpenVipRecordBean.ListBean> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
        this.context = context;
    }

    @Override
    public void convert(BaseRecyclerHolder helper, OpenVipRecordBean.ListBean item, int position, boolean isScrolling) {

        helper.setText(R.id.tv_opentime, item.getSubject());
        helper.setText(R.id.tv_money, item.getMoney() + "元");
        helper.setText(R.id.tv_order_number, "订单编号：" + item.getOut_trade_no());
        // Both times are set only when the purchase date is non-empty. Otherwise this bind leaves
        // those two views as they were.
        if(!TextUtils.isEmpty(item.getPurchase_date())){
            helper.setText(R.id.tv_pay_time, "购买时间：" + item.getPurchase_date());
            helper.setText(R.id.tv_expire_time, "到期时间：" + item.getExpires_date());
        }
        ImageView img_free = helper.getView(R.id.img_free);
        // Only type 0 shows the icon; every other type hides it.
        if (item.getTransaction_type() == 0) {
            img_free.setVisibility(View.VISIBLE);
        }else {
            img_free.setVisibility(View.GONE);
        }

        ImageView img_status = helper.getView(R.id.img_status);

        // Statuses 0, 2 and 3 each map to one fixed icon, while status 1 splits on is_right. Any
        // other status leaves the image unchanged.
        switch (item.getTransaction_status()){
            case 0:
                img_status.setImageResource(R.mipmap.sds_95);
                break;

            case 1:
                if(item.isIs_right()){
                    img_status.setImageResource(R.mipmap.sds_94);
                }else {
                    img_status.setImageResource(R.mipmap.sds_92);
                }
                break;

            case 2:
                img_status.setImageResource(R.mipmap.sds_93);
                break;

            case 3:
                img_status.setImageResource(R.mipmap.sds_91);
                break;
        }

    }

}
