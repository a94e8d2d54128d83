/*
 * Binds FriendBean rows into a recycler list, each showing avatar, nickname, a VIP badge and a
 * follow button whose label reflects the current follow state. Taps on that button are passed,
 * with the row position, to one listener registered on the adapter, so the host decides what
 * following or unfollowing means and updates the data.
 */
package com.miteren.koudai.personcenter.friend.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.personcenter.friend.bean.FriendBean;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.widget.RoundImageView;

import java.util.List;

public class FriendSearchAdapter extends BaseRecyclerAdapter<FriendBean> {


    /**
     * Optional; while it is null, taps on the follow button do nothing.
     */
    private OnAttentionClickListener mOnAttentionClickListener;

    public FriendSearchAdapter(Context context, List<FriendBean> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, FriendBean item, int position, boolean isScrolling) {
        RoundImageView ivIcon = holder.getView(R.id.iv_icon);

        holder.setText(R.id.tv_name, item.getNickname());

        ImageView ivIsVip = holder.getView(R.id.iv_is_vip);
        TextView tvAttention = holder.getView(R.id.tv_attention);

        MyBitmapUtil.display(ivIcon,item.getAvatar());
        if (item.isIs_vip()) {
            ivIsVip.setVisibility(View.VISIBLE);
        } else {
            ivIsVip.setVisibility(View.GONE);
        }
        // Only the label is set here; the adapter changes no state, so the row must be rebound
        // after the host updates the bean for the label to flip.
        if (item.isIs_attention()) {
            tvAttention.setText("取消关注");
        } else {
            tvAttention.setText("关注");
        }

       // A new listener is attached on every bind and replaces the one left on the recycled view;
       // it captures the position passed to this bind.
       tvAttention.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               if (mOnAttentionClickListener != null) {
                   mOnAttentionClickListener.onAttentionClick(position);
               }
           }
       });

    }

    public void setOnAttentionClickListener(OnAttentionClickListener onAttentionClickListener) {
        mOnAttentionClickListener = onAttentionClickListener;
    }

    public interface OnAttentionClickListener{
        void onAttentionClick(int position);
    }
}
