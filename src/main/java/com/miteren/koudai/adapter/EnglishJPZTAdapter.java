/*
 * Binds a four-row list in which each row takes its title and picture from parallel arrays at the
 * same position; the list's String values only set the row count.
 */
package com.miteren.koudai.adapter;

import android.content.Context;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;

import java.util.List;

public class EnglishJPZTAdapter extends BaseRecyclerAdapter<String> {

    private int[] images={
            R.mipmap.material_classification_card4,
            R.mipmap.index_math_zxtx_card5,
            R.mipmap.index_math_zxtx_card6,
            R.mipmap.index_vip_arrow
    };
    private String[] texts={
            "自然拼读",
            "科学记忆140个英语核心词汇",
            "1000个英语单词分类速记",
            "60天英语情景口语能力训练营"
    };

    public EnglishJPZTAdapter(Context context, List<String> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, String s, int position, boolean isScrolling) {
        // Keep texts and images the same length and in the same order: position 3 pairs
        // "60天英语情景口语能力训练营" with index_vip_arrow, and a fifth item throws.
        holder.setText(R.id.tv_pinyin3, texts[position]);
        holder.setImageResource(R.id.iv_play, images[position]);
    }
}
