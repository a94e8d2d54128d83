/*
 * Binds each word into a selectable tile: the bean's select flag decides whether the check icon
 * shows and which text color and background the tile gets. Tapping the word flips that flag on the
 * bean itself and redraws the whole list so the new style appears.
 */
package com.miteren.koudai.chinesemodels.dictationprictice.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miteren.koudai.Bean.DictationWordBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;

import java.util.List;

public class DictationWordAdapter extends BaseRecyclerAdapter<DictationWordBean> {
    public DictationWordAdapter(Context context, List<DictationWordBean> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, DictationWordBean item, int position, boolean isScrolling) {
        TextView tvWord = holder.getView(R.id.tv_word);
        ImageView ivSelectStatus = holder.getView(R.id.iv_select_status);

        tvWord.setText(item.getWord());

        if (item.isSelect()) {
            ivSelectStatus.setVisibility(View.VISIBLE);
            tvWord.setTextColor(Color.BLACK);
            tvWord.setBackgroundResource(R.mipmap.sgs_122);
        } else {
            ivSelectStatus.setVisibility(View.INVISIBLE);
            tvWord.setTextColor(Color.parseColor("#B3B3B3"));
            tvWord.setBackgroundResource(R.mipmap.sgs_121);
        }

        // The listener is replaced on every bind and captures the bean for this row, so a tap
        // always toggles the word shown there. The full refresh that follows is what repaints the
        // tile.
        tvWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setSelect(!item.isSelect());
                notifyDataSetChanged();
            }
        });
    }
}
