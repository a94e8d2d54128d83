/*
 * Shows the paragraphs as a list with one highlighted row. setPlayPosition stores that row's index
 * and redraws every row, and convert colors that row blue and all others black. Alignment and
 * indentation depend on the is_middle flag given at construction and on whether a paragraph starts
 * with a marker pair.
 */
package com.miteren.koudai.chinesemodels.readtext.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.miteren.koudai.Bean.ReadBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;

import java.util.List;

public class ReadTextAdapter extends BaseRecyclerAdapter<ReadBean> {

    private boolean isIs_middle;
    /**
     * Starts at 0, so the first row is highlighted until setPlayPosition is called.
     */
    private int currentPosition;

    public ReadTextAdapter(Context context, List<ReadBean> mList, int layout, boolean is_middle) {
        super(context, mList, layout);
        this.isIs_middle=is_middle;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, ReadBean bean, int position, boolean isScrolling) {

        TextView tvContent=holder.getView(R.id.tv_content);



        if (position==currentPosition)
        {
            tvContent.setTextColor(Color.parseColor("#2B7BFF"));
        }else
        {
            tvContent.setTextColor(Color.BLACK);
        }


        // When is_middle is set, every paragraph is centered with all markers removed, whatever it
        // starts with.
        if (isIs_middle) {
            tvContent.setGravity(Gravity.CENTER);
            tvContent.setText(bean.getContent().replace("@@","").replace("&&","").replace("##",""));
        } else {
            // A leading "@@", "&&" or "##" marks a line to center. For example, "##Chapter" is
            // shown centered as "Chapter".
            if (bean.getContent().startsWith("@@")||bean.getContent().startsWith("&&")||bean.getContent().startsWith("##"))
            {
                tvContent.setGravity(Gravity.CENTER);
                tvContent.setText(bean.getContent().replace("@@","").replace("&&","").replace("##",""));
            }else {

                tvContent.setGravity(Gravity.LEFT);
                tvContent.setText("　　" + bean.getContent().replaceAll("\n", "\n　　"));
            }
        }
    }


    public void setPlayPosition(int playPosition)
    {
        this.currentPosition=playPosition;
        // A full refresh rebinds both the previously highlighted row and the new one.
        notifyDataSetChanged();
    }

}
