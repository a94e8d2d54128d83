/*
 * Binds each picture-book type entry to a list row: for every row the adapter calls convert, which
 * puts the entry's name in tv_name. It also passes the entry's cover through ShortKeyUtil.getUrl
 * and hands the result to MyBitmapUtil.display for the iv_cover RadiusImageView.
 */
package com.miteren.koudai.englishmodels.enpicturebook.adapter;

import android.content.Context;

import com.miteren.koudai.Bean.HomePageBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.widget.RadiusImageView;

import java.util.List;

public class EnMainPictureBookAdapter extends BaseRecyclerAdapter<HomePageBean.PictureBookTypeListBean> {

    private Context mContext;

    public EnMainPictureBookAdapter(Context context, List<HomePageBean.PictureBookTypeListBean> datas, int layoutId) {
        super(context, datas, layoutId);
        this.mContext = context;
    }

    /**
     * Neither position nor isScrolling is read, so covers are requested even while the list is
     * scrolling.
     */
    @Override
    public void convert(BaseRecyclerHolder holder, HomePageBean.PictureBookTypeListBean bean, int position, boolean isScrolling) {
        holder.setText(R.id.tv_name, bean.getName());
        RadiusImageView imageView = holder.getView(R.id.iv_cover);
        MyBitmapUtil.display(imageView, ShortKeyUtil.getUrl(bean.getCover()));
    }
}
