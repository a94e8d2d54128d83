/*
 * Builds a ranked hot-search list. Each row shows the idiom name, followed by its pinyin when
 * there is one, beside a rank badge. The badge number is the position plus one, and its background
 * sets the first three rows apart from the rest. The Context is kept so the badge drawables can be
 * loaded.
 */
package com.miteren.koudai.chinesemodels.idiomsmodel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.chinesemodels.idiomsmodel.bean.IdiomsDetailsBean;

import java.util.List;

public class IdiomsHotSearchAdapter extends BaseRecyclerAdapter<IdiomsDetailsBean.ListBean> {
    private Context context;

    public IdiomsHotSearchAdapter(Context context, List<IdiomsDetailsBean.ListBean> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, IdiomsDetailsBean.ListBean item, int position, boolean isScrolling) {
        if (TextUtils.isEmpty(item.getPinyin())) {
            holder.setText(R.id.tv_right_anwser, item.getName());
        }else {
            // Three spaces separate the name from the pinyin; an empty or null pinyin shows the
            // name alone.
            holder.setText(R.id.tv_right_anwser, item.getName() + "   " + item.getPinyin());
        }
        TextView tvNum = holder.getView(R.id.tv_sentence);
        // Rows 0, 1 and 2 each get their own background, and every later position shares a single
        // one.
        if (position == 0) {
            tvNum.setBackground(context.getResources().getDrawable(R.drawable.shape_gradient_red));
        } else if (position == 1) {
            tvNum.setBackground(context.getResources().getDrawable(R.drawable.shape_oral_blue));
        } else if (position == 2) {
            tvNum.setBackground(context.getResources().getDrawable(R.drawable.shape_oval_blue));
        } else {
            tvNum.setBackground(context.getResources().getDrawable(R.drawable.shape_little_bule_15_only_top));
        }
        // Position is zero-based, so row 0 reads "1". The empty string forces string
        // concatenation, so the plain setText(int) overload, which expects a resource id, is not
        // called.
        tvNum.setText("" + (position+1));
    }
}
