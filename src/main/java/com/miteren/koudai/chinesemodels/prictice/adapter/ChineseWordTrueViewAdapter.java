/*
 * Binds the answer display for a word exercise: each cell shows pinyin and a character, and blank
 * slots are filled with the correct answer.
 */
package com.miteren.koudai.chinesemodels.prictice.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.miteren.koudai.Bean.OldTopicBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.chinesemodels.prictice.widget.WriteWordView;
import com.miteren.koudai.utils.StringUtils;

import java.util.List;

/**
 * 语文答案显示
 */
public class ChineseWordTrueViewAdapter extends BaseRecyclerAdapter<OldTopicBean.ObjResultBean> {

    private WriteWordView writeWordView;
    private int groupPosition;
    private Context context;


    public ChineseWordTrueViewAdapter(Context context, WriteWordView writeWordView, List<OldTopicBean.ObjResultBean> list, int groupPosition, int layoutId) {
        super(context, list, layoutId);
        this.context = context;
        this.groupPosition = groupPosition;
        this.writeWordView = writeWordView;

    }

    @Override
    public void convert(BaseRecyclerHolder holder, OldTopicBean.ObjResultBean item, final int position, boolean isScrollIdle) {

        //拼音
        TextView tvSpell = holder.getView(R.id.tv_spell);
        //中文
        TextView tvWord = holder.getView(R.id.tv_word);
        ImageView ivWord = holder.getView(R.id.iv_word);
        // ivWord gets its background only when the item has pinyin.
        if (!StringUtils.isEmpty(item.getSpell())) {
            tvSpell.setText(item.getSpell());
            ivWord.setBackground(context.getResources().getDrawable(R.mipmap.sgs_121));
        } else {
            tvSpell.setText("");
        }

        // A character given in the item is shown as plain text with no background. An empty one
        // marks a blank slot, which gets the slot background and shows the item's trueword,
        // falling back to getWord() when trueword is also empty.
        if (!StringUtils.isEmpty(item.getWord())) {
            tvWord.setText(item.getWord());
            tvWord.setBackground(null);
        } else {
            tvWord.setBackground(context.getResources().getDrawable(R.mipmap.sgs_121));

            if (!StringUtils.isEmpty(item.getTrueword()))
                tvWord.setText(item.getTrueword());
            else
                tvWord.setText(item.getWord());

        }


    }
}
