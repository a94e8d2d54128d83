/*
 * Lists unit words with spelling, phonetic and meaning, driven by two separate item flags.
 * is_select reveals the meaning in place of the ward_img image, and isSelect tints the whole row.
 * The caller changes these flags and refreshes the adapter to update the display.
 */
package com.miteren.koudai.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miteren.koudai.Bean.WordUnitBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.callback.onItemChildListener;

import java.util.List;

public class WordUnitListAdapter extends BaseRecyclerAdapter<WordUnitBean.ListBean> {

    public WordUnitListAdapter(Context context, List<WordUnitBean.ListBean> mDatas, int layoutItemId) {
        super(context, mDatas, layoutItemId);
    }

    private onItemChildListener onItemChildListener;

    @Override
    public void convert(BaseRecyclerHolder holder, WordUnitBean.ListBean item, int position, boolean isScrolling) {
        // Concatenating with "" makes null fields show as the text "null" rather than passing null
        // to setText.
        holder.setText(R.id.word_english_tv, item.getWord() + "")
                .setText(R.id.word_read_tv, "" + item.getPhonetic())
                .setText(R.id.word_chinese_tv, item.getChinese() + "");
        LinearLayout layoutBase = holder.getView(R.id.layout_base);
        RelativeLayout re_img_click = holder.getView(R.id.re_img_click);
        ImageView ward_img = holder.getView(R.id.ward_img);
        ImageView view = holder.getView(R.id.play_img);
        TextView word_chinese_tv = holder.getView(R.id.word_chinese_tv);
        // isIs_select and isSelect are different accessors: the first decides what the meaning
        // area shows, the second only the row background.
        if (item.isIs_select()) {
            ward_img.setVisibility(View.GONE);
            word_chinese_tv.setVisibility(View.VISIBLE);
        } else {
            ward_img.setVisibility(View.VISIBLE);
            word_chinese_tv.setVisibility(View.GONE);
        }
        // Unselected rows are set back to "#FFFFFF", so a recycled row does not keep the tint of a
        // selected one.
        if (item.isSelect()) {
            layoutBase.setBackgroundColor(Color.parseColor("#10FFD000"));
        } else {
            layoutBase.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
    }

    public void setOnItemChildListener(onItemChildListener onItemChildListener) {
        this.onItemChildListener = onItemChildListener;
    }
}
