/*
 * Lists the words of a unit for dictation, each with a check icon. The selection lives in the
 * item's is_check flag, so toggling that flag and refreshing the adapter swaps the icon.
 */
package com.miteren.koudai.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.miteren.koudai.Bean.WordUnitBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;

import java.util.List;

public class WordDictationAdapter extends BaseRecyclerAdapter<WordUnitBean.ListBean> {
    private Context context;

    public WordDictationAdapter(Context context, List<WordUnitBean.ListBean> mDatas, int layoutItemId) {
        super(context, mDatas, layoutItemId);
        this.context = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, WordUnitBean.ListBean item, int position, boolean isScrolling) {
        ImageView img_check = holder.getView(R.id.img_check);
        TextView tv_name = holder.getView(R.id.tv_name);
        if (item.isIs_check()) {
            img_check.setImageResource(R.mipmap.worddictation_seleted);
        } else {
            img_check.setImageResource(R.mipmap.sds_27);
        }
        // Appending "" makes a null word show as the text "null" rather than passing null to
        // setText.
        tv_name.setText(item.getWord() + "");
    }
}
