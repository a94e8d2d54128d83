/*
 * Shows vocabulary rows with the word, its phonetic text and its Chinese meaning. A tap on a row's
 * play icon is passed, with the row position, to a listener set from outside.
 */
package com.miteren.koudai.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miteren.koudai.Bean.WordUnitBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.callback.onItemChildListener;

import java.util.List;

public class NewWordsAdapter extends BaseRecyclerAdapter<WordUnitBean.ListBean> {


    public NewWordsAdapter(Context context, List<WordUnitBean.ListBean> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder helper, WordUnitBean.ListBean item,
                        int position, boolean isScrolling) {
        // Prefixing "" turns each value into a string, so a null field shows as the text "null"
        // rather than throwing.
        helper.setText(R.id.word_english_tv, "" + item.getWord())
                .setText(R.id.word_read_tv, "" + item.getPhonetic())
                .setText(R.id.word_chinese_tv, "" + item.getChinese());
        RelativeLayout view = helper.getView(R.id.re_img_click);
        ImageView ward_img = helper.getView(R.id.ward_img);
        ImageView play_img = helper.getView(R.id.play_img);

        TextView word_chinese_tv = helper.getView(R.id.word_chinese_tv);
        // The word picture is always hidden and the meaning always shown, whatever the item holds.
        ward_img.setVisibility(View.GONE);
        word_chinese_tv.setVisibility(View.VISIBLE);
        play_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field has the same name as its interface type, and Java resolves the name to
                // the field here. It must be set before any tap, since it is called without a null
                // check. The position passed is the one captured when the row was bound.
                onItemChildListener.OnPlayListener(position);
            }
        });
    }


    private onItemChildListener onItemChildListener;

    public void setOnItemChildListener(onItemChildListener onItemChildListener) {
        this.onItemChildListener = onItemChildListener;
    }
}
