/*
 * Binds each poem entry to a row, filling author, title and content text and giving the row one of
 * four picture resources chosen by its position, so the pictures repeat in a cycle of four down
 * the list. The base adapter supplies the holder and calls convert once per row.
 */
package com.miteren.koudai.chinesemodels.poetry.readpoetry.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.chinesemodels.poetry.readpoetry.bean.PoetryBean;

import java.util.List;

public class ReadPoetryListAdapter extends BaseRecyclerAdapter<PoetryBean.ListBean> {

    private Context context;

    public ReadPoetryListAdapter(Context context, List<PoetryBean.ListBean> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, PoetryBean.ListBean data, int position, boolean isScrolling) {

        ImageView roud_img = holder.getView(R.id.roud_img);

        // Position modulo 4 picks the picture: position 6 gives 2 and so the third image, and
        // position 8 wraps back to the first.
        if (position % 4 == 0) {
            roud_img.setImageResource(R.mipmap.chinese_gushi_pic1);
        }
        if (position % 4 == 1) {
            roud_img.setImageResource(R.mipmap.chinese_gushi_pic2);
        }
        if (position % 4 == 2) {
            roud_img.setImageResource(R.mipmap.chinese_gushi_pic3);
        }
        if (position % 4 == 3) {
            roud_img.setImageResource(R.mipmap.chinese_gushi_pic4);
        }

        holder.setText(R.id.tv_author, data.getAuthor());
        holder.setText(R.id.tv_title, data.getTitle());
        holder.setText(R.id.tv_content, data.getContent());
    }
}
