/*
 * Binds each category name into a row and gives the row's background one of nine card images,
 * chosen by position so the images repeat every nine rows. BaseRecyclerAdapter supplies the holder
 * and calls convert once per bound row; this class only fills in the two views.
 */
package com.miteren.koudai.chinesemodels.accumulate.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.widget.TextView;

import com.miteren.koudai.Bean.IdAndNameBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;

import java.util.List;

public class AccumulateClassifyAdapter extends BaseRecyclerAdapter<IdAndNameBean> {

    public AccumulateClassifyAdapter(Context mContext, List<IdAndNameBean> mData, int mLayoutId) {
        super(mContext, mData, mLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder viewHolder, IdAndNameBean item, int position, boolean isScrolling) {
        ConstraintLayout cl_bg = viewHolder.getView(R.id.cl_bg);
        TextView tv_name = viewHolder.getView(R.id.tv_name);

        tv_name.setText(item.getName());

        // The remainder picks the card: position 10 gives 10 % 9 = 1 and card2, while position 18
        // gives 0 and card1.
        if (position % 9 == 0) {
            cl_bg.setBackgroundResource(R.mipmap.material_classification_card1);
        }
        if (position % 9 == 1) {
            cl_bg.setBackgroundResource(R.mipmap.material_classification_card2);
        }
        if (position % 9 == 2) {
            cl_bg.setBackgroundResource(R.mipmap.material_classification_card3);
        }
        if (position % 9 == 3) {
            cl_bg.setBackgroundResource(R.mipmap.material_classification_card4);
        }
        if (position % 9 == 4) {
            cl_bg.setBackgroundResource(R.mipmap.material_classification_card5);
        }
        if (position % 9 == 5) {
            cl_bg.setBackgroundResource(R.mipmap.material_classification_card6);
        }
        if (position % 9 == 6) {
            cl_bg.setBackgroundResource(R.mipmap.material_classification_card7);
        }
        if (position % 9 == 7) {
            cl_bg.setBackgroundResource(R.mipmap.material_classification_card8);
        }
        if (position % 9 == 8) {
            cl_bg.setBackgroundResource(R.mipmap.material_classification_card9);
        }
    }
}
