/*
 * Lists friends with avatar and name, plus a delete control on each row. Avatars load through
 * ShortKeyUtil.getUrl and MyBitmapUtil, falling back to the app logo when the path is null or
 * empty. Deletion is not done here: a tap passes the row position to the OnDeleteListener. The
 * host must register that listener, remove the item itself and refresh the list.
 */
package com.miteren.koudai.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.miteren.koudai.Bean.FriendBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.widget.RoundImageView;

import java.util.List;

public class FriendsAdapter extends BaseRecyclerAdapter<FriendBean.ListBean> {
    public FriendsAdapter(Context context, List<FriendBean.ListBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, FriendBean.ListBean item, final int position, boolean isScrolling) {
        RoundImageView round_img = holder.getView(R.id.round_img);
        TextView tv_delete = holder.getView(R.id.tv_delete);
        if (item.getAvatar() != null && !item.getAvatar().isEmpty()) {
            MyBitmapUtil.display(round_img, ShortKeyUtil.getUrl(item.getAvatar()));
        } else {
            MyBitmapUtil.display(round_img, R.mipmap.login_logo);
        }
        holder.setText(R.id.tv_name, item.getName());
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is the value passed when this row was bound, and the listener is called
                // without a null check.
                onDeleteListener.DeleteListener(position);
            }
        });

    }

    OnDeleteListener onDeleteListener;

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    public interface OnDeleteListener {
        void DeleteListener(int position);
    }
}
