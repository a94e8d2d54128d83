/*
 * Binds class members into rows that show nickname, check-in day count, avatar and a VIP marker.
 */
package com.miteren.koudai.personcenter.myclass.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import com.miteren.koudai.Bean.UserDataBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.widget.RoundImageView;

import java.util.List;

public class ClassMemberAdapter extends BaseRecyclerAdapter<UserDataBean> {
    public ClassMemberAdapter(Context context, List<UserDataBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, UserDataBean item, int position, boolean isScrolling) {
        holder.setText(R.id.tv_name, item.getNickname());
        // The check-in total is spliced between fixed text, so a total of 12 shows as the prefix,
        // then 12, then the day unit.
        holder.setText(R.id.tv_study_day, "已学习打卡" + item.getSign_in_total() + "天");
        ImageView ivVipStatus = holder.getView(R.id.iv_vip_status);
        RoundImageView ivIcon = holder.getView(R.id.iv_icon);
        ConstraintLayout clIconBg = holder.getView(R.id.cl_icon_bg);
        // ShortKeyUtil.getUrl turns the avatar key into a full URL before the image loads.
        MyBitmapUtil.display(ivIcon, ShortKeyUtil.getUrl(item.getAvatar()));
        // Both branches set the background and badge visibility because row views are reused; if
        // only the VIP case were set, a non-VIP member could keep a recycled VIP background and
        // badge.
        if (item.isIs_vip()) {
            clIconBg.setBackgroundResource(R.mipmap.vip_head_icon);
            ivVipStatus.setVisibility(View.VISIBLE);
        } else {
            clIconBg.setBackground(null);
            ivVipStatus.setVisibility(View.GONE);
        }

    }
}
