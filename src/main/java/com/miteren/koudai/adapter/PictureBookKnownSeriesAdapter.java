/*
 * Binds one series row: its name, its synopsis, a read count prefixed with 阅读：, and a cover loaded
 * from the URL ShortKeyUtil builds from the cover field.
 */
package com.miteren.koudai.adapter;

import android.content.Context;

import com.miteren.koudai.Bean.KnownSeriesBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.widget.RadiusImageView;

import java.util.List;

public class PictureBookKnownSeriesAdapter extends BaseRecyclerAdapter<KnownSeriesBean.ListBean> {
    public PictureBookKnownSeriesAdapter(Context context, List<KnownSeriesBean.ListBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, KnownSeriesBean.ListBean item, int position, boolean isScrolling) {

        holder.setText(R.id.tv_name,item.getName());
        holder.setText(R.id.tv_detail,item.getSynopsis());
        // The count is concatenated directly, e.g. 120 becomes 阅读：120.
        holder.setText(R.id.tv_look_num,"阅读："+item.getRead_number());
        RadiusImageView look_img=holder.getView(R.id.look_img);
        MyBitmapUtil.display(look_img, ShortKeyUtil.getUrl(item.getCover()));

    }
}
