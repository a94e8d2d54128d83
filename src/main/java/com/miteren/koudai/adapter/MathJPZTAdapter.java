/*
 * Shows a fixed menu of up to four cards. Each card's title and picture come from two parallel
 * arrays, picked by row position, so the String items passed in only set how many rows there are.
 */
package com.miteren.koudai.adapter;

import android.content.Context;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;

import java.util.List;

public class MathJPZTAdapter extends BaseRecyclerAdapter<String> {

    /**
     * Indexed in step with texts, so entry i of both arrays forms one card. The data list must
     * hold no more than their four entries, or binding a fifth row indexes past the arrays.
     */
    private int[] images = {R.mipmap.material_classification_card7,
            R.mipmap.material_classification_card8, R.mipmap.material_classification_card9, R.mipmap.matts_blue};

    private String[] texts = {"小升初阶段","奥数培优","60天应用题训练营","30天数学破冰计划"};


    public MathJPZTAdapter(Context context, List<String> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder helper, String item, int position, boolean isScrolling) {
        helper.setText(R.id.tv_pinyin3, texts[position]);
        helper.setImageResource(R.id.iv_play, images[position]);
    }
}
