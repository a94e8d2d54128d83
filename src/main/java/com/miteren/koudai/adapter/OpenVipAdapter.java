/*
 * Lists membership plans, highlighting the selected plan and showing its effective price beside
 * the list price.
 */
package com.miteren.koudai.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.miteren.koudai.Bean.VipMsgBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;

import java.util.List;

public class OpenVipAdapter extends BaseRecyclerAdapter<VipMsgBean.ListBean> {

    public OpenVipAdapter(Context context, List<VipMsgBean.ListBean> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder helper, VipMsgBean.ListBean item, int position, boolean isScrolling) {
        LinearLayout llBg= helper.getView(R.id.ll_bg);
        if(item.isSelect()){
            llBg.setBackgroundResource(R.drawable.shape_circinate_1_corners_8yellow);
        }else {
            llBg.setBackgroundResource(R.drawable.shape_circinate_1_corners_8ffffff);
        }
        helper.setText(R.id.tv_name, item.getName());
        double money;
        // A discount price of zero means there is no discount, so the list price is shown. With a
        // price of 30 and a discount of 0, the money field reads "30.0", because a double is
        // turned into text.
        if(item.getDiscount_price()==0){
            money=item.getPrice();
        }else {
            money=item.getDiscount_price();
        }
        helper.setText(R.id.tv_money, money+"");
        // This line always shows the undiscounted price, whether or not a discount applies.
        helper.setText(R.id.tv_original_money,"原价:"+item.getPrice()+"元");
    }

}
