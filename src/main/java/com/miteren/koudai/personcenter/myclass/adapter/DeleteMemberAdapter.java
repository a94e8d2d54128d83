/*
 * Binds class members into rows with nickname, avatar, VIP marker and a delete button, and reports
 * delete taps to a listener by row position. Rows whose member is flagged is_us show no delete
 * button.
 */
package com.miteren.koudai.personcenter.myclass.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miteren.koudai.Bean.UserDataBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.interfaces.OnDeleteClickListener;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.widget.RoundImageView;

import java.util.List;

public class DeleteMemberAdapter extends BaseRecyclerAdapter<UserDataBean> {
    /**
     * Stays null until setOnDeleteClickListener is called; delete taps are dropped until then.
     */
    private OnDeleteClickListener mOnDeleteClickListener;

    public DeleteMemberAdapter(Context context, List<UserDataBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, UserDataBean item, int position, boolean isScrolling) {
        holder.setText(R.id.tv_name, item.getNickname());
        TextView tvDelete = holder.getView(R.id.tv_delete);
        ImageView ivVipStatus = holder.getView(R.id.iv_vip_status);
        RoundImageView ivIcon = holder.getView(R.id.iv_icon);
        ConstraintLayout clIconBg = holder.getView(R.id.cl_icon_bg);

        // ShortKeyUtil.getUrl expands the avatar key to a full URL before display.
        MyBitmapUtil.display(ivIcon,ShortKeyUtil.getUrl(item.getAvatar()));

        // Visibility is set in both branches because views are recycled; a button hidden for an
        // is_us row must be shown again when the view is reused for another member.
        if (item.isIs_us()) {
            tvDelete.setVisibility(View.GONE);
        } else {
            tvDelete.setVisibility(View.VISIBLE);
        }
        // The same reuse rule applies here: background and badge are cleared explicitly for
        // non-VIP members.
        if (item.isIs_vip()){
            clIconBg.setBackgroundResource(R.mipmap.vip_head_icon);
            ivVipStatus.setVisibility(View.VISIBLE);
        }else {
            clIconBg.setBackground(null);
            ivVipStatus.setVisibility(View.GONE);
        }
        // The position captured here is the row's bind-time position, and it is what the listener
        // receives.
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDeleteClickListener!=null){
                    mOnDeleteClickListener.onDeleteClick(position);
                }
            }
        });
    }

    public void setData(List<UserDataBean> memberList) {

    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        mOnDeleteClickListener = onDeleteClickListener;
    }
}
