/*
 * Draws one word row with its text, pinyin and a selected or unselected icon taken from the item's
 * select flag.
 */
package com.miteren.koudai.chinesemodels.newwordbook.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.miteren.koudai.Bean.DictationWordBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;

import java.util.List;

public class NewWordChildAdapter extends BaseRecyclerAdapter<DictationWordBean> {


    public NewWordChildAdapter(Context context, List<DictationWordBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, DictationWordBean item, int position, boolean isScrolling) {
        TextView tvWord = holder.getView(R.id.tv_word);
        TextView tvPinyin = holder.getView(R.id.tv_pinyin);
        ImageView ivSelectStatus = holder.getView(R.id.iv_select_status);
        tvWord.setText(item.getWord());
        tvPinyin.setText(item.getPinyin());
        // Both branches set the background because holders are reused, so a row left showing the
        // selected icon would otherwise keep it for an unselected word.
        if (item.isSelect()) {
            ivSelectStatus.setBackgroundResource(R.mipmap.chinese_reading_selected);
        } else {
            ivSelectStatus.setBackgroundResource(R.mipmap.chinese_reading_unselected);
        }
    }

}
