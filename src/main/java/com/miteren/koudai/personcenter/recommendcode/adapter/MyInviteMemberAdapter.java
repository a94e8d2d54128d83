/*
 * Binds one invite record into a recycler row, filling the nickname, a labelled commit time, the
 * content text and an avatar image. The BaseRecyclerAdapter base calls convert for each position,
 * passing the item from the list given to the constructor.
 */
package com.miteren.koudai.personcenter.recommendcode.adapter;

import android.content.Context;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.personcenter.recommendcode.bean.RecommendInfo;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.widget.RoundImageView;

import java.util.List;

public class MyInviteMemberAdapter extends BaseRecyclerAdapter<RecommendInfo.ListBean> {

    public MyInviteMemberAdapter(Context context, List<RecommendInfo.ListBean> mList, int layoutId) {
        super(context, mList, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, RecommendInfo.ListBean itemData, int position, boolean isScrolling) {
        RoundImageView round_img = holder.getView(R.id.round_img);
        holder.setText(R.id.tv_name, itemData.getNickname());
        holder.setText(R.id.tv_commit_time, "获得时间：" + itemData.getCommit_time());
        holder.setText(R.id.tv_content, itemData.getContent());
        // A null or empty avatar string falls back to the bundled login_logo mipmap, so no URL is
        // built for a missing avatar.
        if (itemData.getAvatar() == null || itemData.getAvatar().isEmpty())
            MyBitmapUtil.display(round_img, R.mipmap.login_logo);
        else {
            MyBitmapUtil.display(round_img, ShortKeyUtil.getUrl(itemData.getAvatar()));
        }
    }
}
