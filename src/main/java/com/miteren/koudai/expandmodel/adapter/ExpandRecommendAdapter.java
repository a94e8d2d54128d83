/*
 * Lists recommended AVBean items with a name and a play icon; the playing item gets the expandplay
 * drawable loaded through Glide and a different text colour, while the others get a static icon.
 */
package com.miteren.koudai.expandmodel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.miteren.koudai.Bean.AVBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;

import java.util.List;

public class ExpandRecommendAdapter extends BaseRecyclerAdapter<AVBean> {

    private Context mContext;

    public ExpandRecommendAdapter(Context context, List<AVBean> datas, int layoutId) {
        super(context, datas, layoutId);
        mContext = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, AVBean item, int position, boolean isScrolling) {
        ImageView ivPlay = holder.getView(R.id.iv_play);
        TextView tvName = holder.getView(R.id.tv_name);
        if(item.isPlaying()){
            tvName.setTextColor(Color.parseColor("#E4AF0D"));
            Glide.with(mContext).load(R.drawable.expandplay).into(ivPlay);
        }else{
            // Both branches set the icon and the colour, so a recycled row that last showed the
            // playing state is reset when it is bound to another item.
            Glide.with(mContext).load(R.mipmap.index_expend_card_s_play).into(ivPlay);
            tvName.setTextColor(Color.parseColor("#333333"));
        }
        tvName.setText(item.getName());
    }
}
