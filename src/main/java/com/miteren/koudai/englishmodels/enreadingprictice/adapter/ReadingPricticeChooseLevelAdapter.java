/*
 * Binds difficulty choices, each with a name and a content text. The entry whose is_select flag is
 * true gets the yellow icon, the selected background, white text and a visible check mark; the
 * others are drawn grey. The selection state lives only in the DifficultyBean items and is read
 * again on every bind. Moving the highlight therefore means changing those flags and refreshing
 * the list.
 */
package com.miteren.koudai.englishmodels.enreadingprictice.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.englishmodels.enreadingprictice.bean.DifficultyBean;

import java.util.List;

public class ReadingPricticeChooseLevelAdapter extends BaseRecyclerAdapter<DifficultyBean> {

    public ReadingPricticeChooseLevelAdapter(Context context, List<DifficultyBean> list, int itemLayoutId) {
        super(context, list, itemLayoutId);

    }

    @Override
    public void convert(BaseRecyclerHolder holder, DifficultyBean difficultyBean, int position, boolean isScrolling) {
        ConstraintLayout cl_bg = holder.getView(R.id.cl_bg);
        ImageView iv_icon = holder.getView(R.id.iv_icon);
        ImageView iv_gou = holder.getView(R.id.iv_gou);
        TextView tv_content = holder.getView(R.id.tv_content);
        TextView tv_name = holder.getView(R.id.tv_name);
        tv_content.setText(difficultyBean.getContent());
        tv_name.setText(difficultyBean.getName());
        // Each branch sets every styled view, so a recycled row never keeps the look of its
        // previous item.
        if (difficultyBean.isIs_select()) {
            iv_icon.setImageResource(R.mipmap.exchange_practice_yellow);
            cl_bg.setBackgroundResource(R.drawable.shape_en_reading_prictice_select);
            tv_content.setTextColor(Color.parseColor("#FFFFFF"));
            tv_name.setTextColor(Color.parseColor("#FFFFFF"));
            iv_gou.setVisibility(View.VISIBLE);
        } else {
            iv_icon.setImageResource(R.mipmap.exchange_practice_grey);
            cl_bg.setBackgroundResource(R.drawable.shape_en_reading_prictice_unselect);
            tv_content.setTextColor(Color.parseColor("#666666"));
            tv_name.setTextColor(Color.parseColor("#666666"));
            // INVISIBLE rather than GONE keeps the check mark's space, so the row's layout does
            // not shift when the selection changes.
            iv_gou.setVisibility(View.INVISIBLE);
        }
    }
}
