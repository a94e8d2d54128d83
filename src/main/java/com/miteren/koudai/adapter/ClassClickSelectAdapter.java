/*
 * Binds a book item in a selectable grid: its name, cover image, an owned badge and a selection
 * marker. The cover path goes through ShortKeyUtil.getUrl before MyBitmapUtil loads it into the
 * image view. Both flags are applied with an explicit show or hide on every bind, so a recycled
 * row reflects only the current bean.
 */
package com.miteren.koudai.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.miteren.koudai.Bean.BookCityBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.ShortKeyUtil;

import java.util.List;

public class ClassClickSelectAdapter extends BaseRecyclerAdapter<BookCityBean.CommodityListBean> {

    public ClassClickSelectAdapter(Context context, List<BookCityBean.CommodityListBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, BookCityBean.CommodityListBean videoLogistics, int position, boolean isScrolling) {
        holder.setText(R.id.tv_gread, videoLogistics.getName());
        ImageView img_gread = holder.getView(R.id.img_gread);
        MyBitmapUtil.display(img_gread, ShortKeyUtil.getUrl(videoLogistics.getCover()));
        View view_circinate = holder.getView(R.id.view_circinate);
        ImageView img_have = holder.getView(R.id.img_have);

        // img_have follows isIs_have and does not depend on the selection marker below.
        if (videoLogistics.isIs_have()) {
            img_have.setVisibility(View.VISIBLE);
        } else {
            img_have.setVisibility(View.GONE);
        }

        // view_circinate is the selection marker, shown only while isIs_select is true.
        if (videoLogistics.isIs_select()) {
            view_circinate.setVisibility(View.VISIBLE);
        } else {
            view_circinate.setVisibility(View.GONE);
        }
    }
}
