/*
 * Fills one catalogue row per list item with the item's name and an icon chosen by whether the
 * item is open. The base adapter supplies the holder and calls convert for each visible position.
 */
package com.miteren.koudai.englishmodels.enspokenprictice.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.englishmodels.enspokenprictice.bean.EnSpokenIntroduceListBean;

import java.util.List;

public class EnSpokenCatalogAdapter extends BaseRecyclerAdapter<EnSpokenIntroduceListBean.ListBean> {
    public EnSpokenCatalogAdapter(Context context, List<EnSpokenIntroduceListBean.ListBean> datas, int layoutId) {
        super(context, datas, layoutId);

    }

    @Override
    public void convert(BaseRecyclerHolder holder, EnSpokenIntroduceListBean.ListBean datas, int postition, boolean isScrolling) {
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvIsFinish = holder.getView(R.id.tv_is_finish);
        TextView tvLastPosition = holder.getView(R.id.tv_last_position);
        ImageView ivPlay = holder.getView(R.id.iv_play);
        ImageView ivIsVip = holder.getView(R.id.iv_is_vip);

        tvName.setText(datas.getName());
        // Both branches set an image, so a recycled holder never keeps the previous row's icon.
        // Open items get the arrow resource and all others get the lock.
        if (datas.isIs_open()) {
            ivIsVip.setImageResource(R.mipmap.classdetails_inter_arrow);
        }else{
            ivIsVip.setImageResource(R.mipmap.red_lock);
        }


    }

}
