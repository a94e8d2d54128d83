/*
 * Binds song rows: the name goes into tv_name, and the cover is passed through ShortKeyUtil.getUrl
 * and loaded into iv_cover by MyBitmapUtil.
 */
package com.miteren.koudai.adapter;

import android.content.Context;

import com.miteren.koudai.Bean.ChildSongHomeBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.widget.RadiusImageView;

import java.util.List;

/**
 * 儿歌列表：封面和歌名
 */
public class ChildSongHomeAdapter extends BaseRecyclerAdapter<ChildSongHomeBean.ListBean> {

    public ChildSongHomeAdapter(Context context, List<ChildSongHomeBean.ListBean> mDatas, int layoutItemId) {
        super(context, mDatas, layoutItemId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, ChildSongHomeBean.ListBean item, int position, boolean isScrolling) {
        holder.setText(R.id.tv_name, item.getName());
        RadiusImageView ivCover = holder.getView(R.id.iv_cover);
        // Loaded on every bind, including while isScrolling is true, so a recycled row is handed
        // this item's cover rather than keeping the last one.
        MyBitmapUtil.display(ivCover, ShortKeyUtil.getUrl(item.getCover()));
    }
}
