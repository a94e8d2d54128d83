/*
 * Lists dictation words with a check mark. Each row shows the word and one of two icons chosen by
 * the bean's check flag: sds_26 when checked and sds_27 otherwise.
 */
package com.miteren.koudai.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.miteren.koudai.Bean.WordUnitBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;

import java.util.List;

public class DictationResultAdapter extends BaseRecyclerAdapter<WordUnitBean.ListBean> {
    private Context context;

    public DictationResultAdapter(Context context, List<WordUnitBean.ListBean> list, int layoutId) {
        super(context, list, layoutId);
        this.context = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, WordUnitBean.ListBean bookCategory, int position, boolean isScrolling) {
        ImageView img_check = holder.getView(R.id.img_check);
        TextView tv_name = holder.getView(R.id.tv_name);
        // Both branches set an image, so a recycled row always shows the icon for its current
        // word.
        if (bookCategory.isIs_check()){
            img_check.setImageResource(R.mipmap.sds_26);
        }else {
            img_check.setImageResource(R.mipmap.sds_27);
        }
        // Appending "" makes the argument a String, whatever type getWord returns.
        tv_name.setText(bookCategory.getWord()+"");
    }
}
