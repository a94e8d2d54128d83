/*
 * Binds one picture book of a search result: its name, its cover and, for books that are not
 * open, the VIP overlay (re_vip) over a dimmed image.
 */
package com.miteren.koudai.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.englishmodels.enpicturebook.bean.PictureBooklevelBean;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.widget.RadiusImageView;

import java.util.List;

public class SearchResultAdapter extends BaseRecyclerAdapter<PictureBooklevelBean> {

    public SearchResultAdapter(Context context, List<PictureBooklevelBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, PictureBooklevelBean item, int position, boolean isScrolling) {
        // The name is set on every bind.
        holder.setText(R.id.tv_name, item.getName());
        RadiusImageView r_img = holder.getView(R.id.r_img);
        // The cover path goes through ShortKeyUtil.getUrl before MyBitmapUtil loads it into r_img.
        MyBitmapUtil.display(r_img, ShortKeyUtil.getUrl(item.getCover_path()));
        RelativeLayout re_vip = holder.getView(R.id.re_vip);
        // Both branches set re_vip's visibility. Without the GONE branch, a recycled row showing
        // an open book would keep the overlay left by a locked one.
        if (item.isIs_open()) {
            re_vip.setVisibility(View.GONE);
        } else {
            re_vip.setVisibility(View.VISIBLE);
            RadiusImageView xx_id = holder.getView(R.id.xx_id);
            // Set only in the locked branch. Nothing in this method resets xx_id's alpha when an
            // open book binds.
            xx_id.setAlpha(150);
        }
    }
}
