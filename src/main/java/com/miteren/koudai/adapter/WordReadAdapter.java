/*
 * Shows new words with their spelling, phonetic and meaning, where the meaning is hidden behind
 * ward_img until the item's is_select flag is set. Taps on the image area and on the play icon are
 * reported by row position to the listener given through setOnItemChildListener. Flipping
 * is_select and refreshing the adapter swaps the image for the meaning.
 */
package com.miteren.koudai.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miteren.koudai.Bean.NewWordListBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.callback.onItemChildListener;

import java.util.List;

public class WordReadAdapter extends BaseRecyclerAdapter<NewWordListBean.ListBean.WordListBean> {
    private onItemChildListener onItemChildListener;

    public WordReadAdapter(Context context, List<NewWordListBean.ListBean.WordListBean> mDatas, int layoutItemId) {
        super(context, mDatas, layoutItemId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, NewWordListBean.ListBean.WordListBean item, int position, boolean isScrolling) {
        // Each value is concatenated with "", so a null field shows as "null" instead of reaching
        // setText as null.
        holder.setText(R.id.word_english_tv, item.getWord() + "")
                .setText(R.id.word_read_tv, "" + item.getPhonetic())
                .setText(R.id.word_chinese_tv, item.getChinese() + "");
        RelativeLayout re_img_click = holder.getView(R.id.re_img_click);
        ImageView ward_img = holder.getView(R.id.ward_img);
        ImageView play_img = holder.getView(R.id.play_img);
        TextView word_chinese_tv = holder.getView(R.id.word_chinese_tv);
        if (item.isIs_select()) {
            ward_img.setVisibility(View.GONE);
            word_chinese_tv.setVisibility(View.VISIBLE);
        } else {
            ward_img.setVisibility(View.VISIBLE);
            word_chinese_tv.setVisibility(View.GONE);
        }
        // Fresh click listeners are attached on every bind, replacing those left on a recycled
        // row. Each listener captures this row's position, which is the value the callback
        // receives.
        re_img_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so setOnItemChildListener has to be
                // called before rows receive taps.
                onItemChildListener.OnImgListener(position);
            }
        });
        play_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemChildListener.OnPlayListener(position);
            }
        });
    }

    public void setOnItemChildListener(onItemChildListener onItemChildListener) {
        this.onItemChildListener = onItemChildListener;
    }
}
