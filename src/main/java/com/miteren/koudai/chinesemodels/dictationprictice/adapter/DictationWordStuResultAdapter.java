/*
 * Draws every word as a read-only tile in the unselected look: hidden check icon, muted text and
 * the sgs_121 background. It ignores the bean's select flag and attaches no click handling, so
 * these rows cannot change the list.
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

public class DictationWordStuResultAdapter extends BaseRecyclerAdapter<DictationWordBean> {
    public DictationWordStuResultAdapter(Context context, List<DictationWordBean> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, DictationWordBean item, int position, boolean isScrolling) {
        TextView tvWord = holder.getView(R.id.tv_word);
        ImageView ivSelectStatus = holder.getView(R.id.iv_select_status);

        tvWord.setText(item.getWord());

        // INVISIBLE rather than GONE keeps the icon's space, so the tile's layout does not depend
        // on it.
        ivSelectStatus.setVisibility(View.INVISIBLE);
        tvWord.setTextColor(Color.parseColor("#B3B3B3"));
        tvWord.setBackgroundResource(R.mipmap.sgs_121);
    }
}
