/*
 * Binds styled cards from ClassModelBean: the icon, text, text color, background drawable and VIP
 * badge all come from the bean, so each card's look is driven by data.
 */
package com.miteren.koudai.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miteren.koudai.Bean.ClassModelBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;

import java.util.List;

public class ClassModel3Adapter extends BaseRecyclerAdapter<ClassModelBean> {

    public ClassModel3Adapter(Context context, List<ClassModelBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, ClassModelBean classModelBean, int position, boolean isScrolling) {
        holder.setImageResource(R.id.iv_icon, classModelBean.getIcon());

        RelativeLayout rlBg = holder.getView(R.id.rl_bg);
        TextView tvText = holder.getView(R.id.tv_text);
        tvText.setText(classModelBean.getText());
        // getText_color must return a string that Color.parseColor accepts, such as "#RRGGBB" or
        // "#AARRGGBB"; any other string makes parseColor throw IllegalArgumentException and the
        // bind fails.
        tvText.setTextColor(Color.parseColor(classModelBean.getText_color()));
        // getBackground is used as a drawable resource id for the whole card container.
        rlBg.setBackgroundResource(classModelBean.getBackground());

        //显示VIP角标
        ImageView ivShowVip = holder.getView(R.id.iv_show_vip);
        // INVISIBLE keeps the badge's slot, so the card layout does not shift between VIP and
        // non-VIP items.
        ivShowVip.setVisibility(classModelBean.isIs_show_vip_icon() ? View.VISIBLE : View.INVISIBLE);
    }

    public void setData(List<ClassModelBean> list) {
        this.realDatas = list;
        notifyDataSetChanged();
    }
}
