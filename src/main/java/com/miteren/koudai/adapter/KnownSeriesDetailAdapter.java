/*
 * Binds picture books with a cover, a name and a locked overlay for books that are not open.
 */
package com.miteren.koudai.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.miteren.koudai.Bean.KnownSeriesDetailBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.widget.RadiusImageView;

import java.util.List;

public class KnownSeriesDetailAdapter extends BaseRecyclerAdapter<KnownSeriesDetailBean.PictureBookListBean> {
    public KnownSeriesDetailAdapter(Context context, List<KnownSeriesDetailBean.PictureBookListBean> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, KnownSeriesDetailBean.PictureBookListBean item, int position, boolean isScrolling) {
        RadiusImageView r_img = holder.getView(R.id.r_img);
        // A null cover path is skipped; otherwise it is turned into a string before the URL is
        // built.
        if (item.getCover_path()!=null){
            MyBitmapUtil.display(r_img,ShortKeyUtil.getUrl(String.valueOf(item.getCover_path())));
        }
        holder.setText(R.id.tv_name,item.getName());
        RelativeLayout re_vip = holder.getView(R.id.re_vip);
        // Open books hide the overlay; others show it and set the xx_id image's alpha to 150.
        if (item.isIs_open()){
            re_vip.setVisibility(View.GONE);
        }else{
            re_vip.setVisibility(View.VISIBLE);
            RadiusImageView xx_id = holder.getView(R.id.xx_id);
            xx_id.setAlpha(150);
        }
    }
}
