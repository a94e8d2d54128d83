/*
 * Binds each of the user's works into a list row showing name, score with a 分 suffix, commit time,
 * like count and a publish toggle button. The base adapter calls convert once per row with a
 * recycled holder, so both release states set every view they touch. Taps on the button are passed
 * by row position to the single OnAddClick listener the host registers. The adapter never changes
 * is_release itself, so the host must update the bean and rebind for the button to change.
 */
package com.miteren.koudai.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miteren.koudai.Bean.EnglishMyWorksBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;

import java.util.List;

public class EnglishMyWorksAdapter extends BaseRecyclerAdapter<EnglishMyWorksBean.ListBean> {
    Context context;

    public EnglishMyWorksAdapter(Context context, List<EnglishMyWorksBean.ListBean> list, int layoutId) {
        super(context, list, layoutId);
        this.context = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, EnglishMyWorksBean.ListBean item, final int position, boolean isScrolling) {
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_point = holder.getView(R.id.tv_point);
        TextView tv_date = holder.getView(R.id.tv_date);
        TextView tv_awesome_number = holder.getView(R.id.tv_awesome_number);
        TextView tv_add = holder.getView(R.id.tv_add);
        RelativeLayout rl_add = holder.getView(R.id.rl_add);
        ImageView iv_add = holder.getView(R.id.iv_add);
        tv_name.setText(item.getName());
        tv_point.setText(item.getFraction() + "分");
        tv_date.setText(item.getCommit_time());
        tv_awesome_number.setText("" + item.getAwesome_number());
        // Released works show a blue 撤销发布 button with a visible check icon; unreleased works show
        // an orange 发布 button and hide the icon.
        if (item.isIs_release()) {
            rl_add.setBackgroundResource(R.drawable.shape_corner_5_5dadff);
            tv_add.setText("撤销发布");
            iv_add.setBackgroundResource(R.mipmap.right_white_gou);
            iv_add.setVisibility(View.VISIBLE);
        } else {
            rl_add.setBackgroundResource(R.drawable.shape_corner_5_f5a623);
            tv_add.setText("发布");
            iv_add.setBackgroundResource(R.mipmap.right_white_arrow);
            iv_add.setVisibility(View.GONE);
        }

        // A new listener is attached on every bind and captures that bind's position. It calls
        // onAddClick without a null check, so setOnAddClick must run before the first tap.
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
