/*
 * Binds one answered word in a challenge result. It sets the pinyin and the word, passes the
 * word's path to a PointView, and styles the row black on a yellow mat when the answer is correct
 * or red on a red mat when it is wrong.
 */
package com.miteren.koudai.chinesemodels.wordchallenge.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.chinesemodels.wordchallenge.bean.ChallengeWordBean;
import com.miteren.koudai.widget.PointView;

import java.util.List;

public class WordChallengeAdapter extends BaseRecyclerAdapter<ChallengeWordBean.ListBean> {
    public WordChallengeAdapter(Context context, List<ChallengeWordBean.ListBean> mItemDataList, int mLayoutId) {
        super(context, mItemDataList, mLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, final ChallengeWordBean.ListBean item, int position, boolean isScrolling) {
        TextView tvPinyin=holder.getView(R.id.tv_pinyin);
        TextView tvWord=holder.getView(R.id.tv_word);
        // The PointView is found under the id tv_my_word, and it receives item.getWord_path()
        // unchanged.
        PointView pointView=holder.getView(R.id.tv_my_word);
        tvPinyin.setText(item.getPinyin());
        tvWord.setText(item.getWord());
        pointView.setPointPath(item.getWord_path());
        // A single isTrue check picks both text colours and the background, so the pinyin and the
        // word always share a colour. For example, a wrong item shows both in #FF4026 over the red
        // mat.
        if (item.isTrue()){
            tvPinyin.setTextColor(Color.parseColor("#000000"));
            tvWord.setTextColor(Color.parseColor("#000000"));
            tvWord.setBackgroundResource(R.mipmap.words_passthrough_yellow_matts_small);
        }else {
            tvPinyin.setTextColor(Color.parseColor("#FF4026"));
            tvWord.setTextColor(Color.parseColor("#FF4026"));
            tvWord.setBackgroundResource(R.mipmap.words_passthrough_matts_red);
        }
    }
}
