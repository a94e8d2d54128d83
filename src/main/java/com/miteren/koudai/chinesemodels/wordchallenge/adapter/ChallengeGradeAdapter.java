/*
 * Binds one grade choice label, setting its text and then a selected or unselected style based on
 * the item's select flag.
 */
package com.miteren.koudai.chinesemodels.wordchallenge.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.chinesemodels.wordchallenge.bean.ChallengGradeBean;

import java.util.List;

public class ChallengeGradeAdapter extends BaseRecyclerAdapter<ChallengGradeBean> {

    public ChallengeGradeAdapter(Context context, List<ChallengGradeBean> mItemDataList, int layoutId) {
        super(context, mItemDataList, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, final ChallengGradeBean item, int position, boolean isScrolling) {
        TextView tvContent=holder.getView(R.id.transitionName);
        tvContent.setText(item.getContent());
        // Both branches set the background and the text colour together, so each bind fully
        // replaces the previous item's style. Selected items use the f2f2f5 corner shape with
        // #3B2A0F text; other items use the btn_true shape with #4D4D4D text.
        if (item.isSelect()){
            tvContent.setBackgroundResource(R.drawable.shape_corner_25_f2f2f5);
            tvContent.setTextColor(Color.parseColor("#3B2A0F"));
        }else {
            tvContent.setTextColor(Color.parseColor("#4D4D4D"));
            tvContent.setBackgroundResource(R.drawable.shape_corner_25_btn_true);
        }


    }

}
