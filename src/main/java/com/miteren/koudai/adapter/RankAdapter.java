/*
 * Binds the leader board: rank (a medal for the first three, the number from the fourth on),
 * avatar, name, score and a follow button. Rank comes from the position, so the list must already
 * be in ranking order. Follow taps go by position to the OnAddClick listener; the host sets
 * is_attention and redraws, the adapter only shows it.
 */
package com.miteren.koudai.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miteren.koudai.Bean.RankBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.widget.RoundImageView;

import java.util.List;

public class RankAdapter extends BaseRecyclerAdapter<RankBean> {

    public RankAdapter(Context context, List<RankBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, RankBean item, final int position, boolean isScrolling) {
        ImageView img_left = holder.getView(R.id.img_left);
        TextView tv_rank = holder.getView(R.id.tv_rank);
        RoundImageView round_img = holder.getView(R.id.round_img);
        TextView tv_add = holder.getView(R.id.tv_add);
        if (position < 3) {
            img_left.setVisibility(View.VISIBLE);
            tv_rank.setVisibility(View.GONE);
            if (position == 0) {
                img_left.setImageResource(R.mipmap.index_fans_no1);
            } else if (position == 1) {
                img_left.setImageResource(R.mipmap.index_fans_no2);
            } else {
                img_left.setImageResource(R.mipmap.index_fans_no3);
            }
        } else {
            img_left.setVisibility(View.INVISIBLE);
            tv_rank.setVisibility(View.VISIBLE);
            tv_rank.setText(position + 1 + "");
        }
        if (item.getAvatar() != null && !item.getAvatar().isEmpty()) {
            MyBitmapUtil.display(round_img, ShortKeyUtil.getUrl(item.getAvatar()));
        } else {
            MyBitmapUtil.display(round_img, R.mipmap.login_logo);
        }
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_point, item.getFraction() + "分");
        if (item.isIs_attention()) {
            tv_add.setText("已关注");
            tv_add.setOnClickListener(null);
        } else {
            tv_add.setText("加好友");
            tv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onAddClick != null) {
                        onAddClick.setOnAddClick(position);
                    }
                }
            });
        }
    }

    OnAddClick onAddClick;

    public void setOnAddClick(OnAddClick onAddClick) {
        this.onAddClick = onAddClick;
    }

    public interface OnAddClick {
        void setOnAddClick(int position);
    }
}
