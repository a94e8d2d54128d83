/*
 * Renders a ranking of works with each author's avatar, name, score, commit time, like count and a
 * follow button. The first three positions get medal artwork, and the rest show a numeric rank.
 * Rank comes from the adapter position, not from the item, so the list must already be sorted in
 * ranking order. Follow taps go by position to the OnAddClick listener. The is_attention flag only
 * sets the button's look and is never updated here.
 */
package com.miteren.koudai.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miteren.koudai.Bean.GoodworksBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.widget.RoundImageView;

import java.util.List;

public class GoodWorksAdapter extends BaseRecyclerAdapter<GoodworksBean.ListBean> {
    public GoodWorksAdapter(Context context, List<GoodworksBean.ListBean> list, int layoutId) {
        super(context, list, layoutId);
        // context is kept for loading the medal drawables in convert.
        this.context = context;
    }

    Context context;

    @Override
    public void convert(BaseRecyclerHolder holder, GoodworksBean.ListBean item, final int position, boolean isScrolling) {
        ImageView img_left = holder.getView(R.id.img_left);
        ImageView iv_head_bg = holder.getView(R.id.iv_head_bg);
        RoundImageView roud_img = holder.getView(R.id.roud_img);
        TextView tv_rank = holder.getView(R.id.tv_rank);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_point = holder.getView(R.id.tv_point);
        TextView tv_date = holder.getView(R.id.tv_date);
        TextView tv_awesome_number = holder.getView(R.id.tv_awesome_number);
        TextView tv_add = holder.getView(R.id.tv_add);
        RelativeLayout rl_add = holder.getView(R.id.rl_add);
        ImageView iv_add = holder.getView(R.id.iv_add);
        TextView tv_plate = holder.getView(R.id.tv_plate);
        // Every branch sets the visibility of img_left, tv_rank, tv_plate and iv_head_bg because
        // holders are recycled. Without that, a top-three row reused at position 5 would keep its
        // medal.
        if (position == 0) {
            img_left.setVisibility(View.VISIBLE);
            tv_rank.setVisibility(View.GONE);
            img_left.setImageDrawable(context.getResources().getDrawable(R.mipmap.index_fans_no1));
            tv_plate.setBackgroundResource(R.mipmap.sgs_184);
            tv_plate.setVisibility(View.VISIBLE);
            iv_head_bg.setBackgroundResource(R.mipmap.index_fans_head1);
            iv_head_bg.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            tv_rank.setVisibility(View.GONE);
            img_left.setVisibility(View.VISIBLE);
            img_left.setImageDrawable(context.getResources().getDrawable(R.mipmap.index_fans_no2));
            tv_plate.setBackgroundResource(R.mipmap.sgs_185);
            tv_plate.setVisibility(View.VISIBLE);
            iv_head_bg.setBackgroundResource(R.mipmap.index_fans_head2);
            iv_head_bg.setVisibility(View.VISIBLE);
        } else if (position == 2) {
            img_left.setVisibility(View.VISIBLE);
            tv_rank.setVisibility(View.GONE);
            img_left.setImageDrawable(context.getResources().getDrawable(R.mipmap.index_fans_no3));
            tv_plate.setBackgroundResource(R.mipmap.sgs_186);
            tv_plate.setVisibility(View.VISIBLE);
            iv_head_bg.setBackgroundResource(R.mipmap.index_fans_head3);
            iv_head_bg.setVisibility(View.VISIBLE);

        } else {
            // INVISIBLE rather than GONE keeps the medal slot's space in the layout, while the
            // numeric rank takes over.
            img_left.setVisibility(View.INVISIBLE);
            tv_rank.setVisibility(View.VISIBLE);
            // Rank is position plus one, so the row at position 3 shows 4, and positions 0 to 2
            // never show a number.
            tv_rank.setText(position + 1 + "");
            tv_plate.setVisibility(View.GONE);
            iv_head_bg.setVisibility(View.INVISIBLE);
        }
        // The avatar is always loaded from ShortKeyUtil.getUrl of the item's path, with no
        // fallback image in this adapter.
        MyBitmapUtil.display(roud_img, ShortKeyUtil.getUrl(item.getAvatar()));
        tv_name.setText(item.getName());
        tv_point.setText(item.getFraction() + "分");
        tv_date.setText(item.getCommit_time());
        tv_awesome_number.setText("" + item.getAwesome_number());
        // Followed authors get a blue 已关注 button with a check icon. Others get an orange 加好友
        // button with an arrow.
        if (item.isIs_attention()) {
            rl_add.setBackgroundResource(R.drawable.shape_corner_5_5dadff);
            tv_add.setText("已关注");
            iv_add.setBackgroundResource(R.mipmap.right_white_gou);
        } else {
            rl_add.setBackgroundResource(R.drawable.shape_corner_5_f5a623);
            tv_add.setText("加好友");
            iv_add.setBackgroundResource(R.mipmap.right_white_arrow);
        }
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnAddClick must be called before any tap, and position is the value captured
                // when the row was bound.
                onAddClick.setOnAddClick(position);
            }
        });
    }

    OnAddClick onAddClick;

    public void setOnAddClick(OnAddClick onAddClick) {
        this.onAddClick = onAddClick;
    }

    public interface OnAddClick {
        void setOnAddClick(int position);
    }
}
