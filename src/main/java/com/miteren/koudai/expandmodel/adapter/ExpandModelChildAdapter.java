/*
 * Fills each tile of a section's nested grid with the unit's title and its cover image.
 */
package com.miteren.koudai.expandmodel.adapter;

import android.content.Context;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.expandmodel.bean.ExpandUnitBean;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.widget.RadiusImageView;

import java.util.List;

public class ExpandModelChildAdapter extends BaseRecyclerAdapter<ExpandUnitBean> {

    private Context mContext;

    public ExpandModelChildAdapter(Context context, List<ExpandUnitBean> datas, int layoutId) {
        super(context, datas, layoutId);
        mContext = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, ExpandUnitBean item, int position, boolean isScrolling) {
        holder.setText(R.id.tv_title, item.getTitle());
        RadiusImageView ivCover = holder.getView(R.id.iv_cover);
        // The cover value goes through ShortKeyUtil.getUrl first, and MyBitmapUtil then loads the
        // result into the rounded image view.
        MyBitmapUtil.display(ivCover, ShortKeyUtil.getUrl(item.getCover()));
    }
}
