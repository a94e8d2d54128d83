/*
 * Shows each category as a row with its name and a cover image. The cover value is passed through
 * ShortKeyUtil.getUrl before MyBitmapUtil loads it into the rounded image view.
 */
package com.miteren.koudai.englishmodels.enspokenprictice.adapter;

import android.content.Context;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.englishmodels.enspokenprictice.bean.EnSpokenClassifyBean;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.widget.RadiusImageView;

import java.util.List;

public class EnSpokenClassifyAdapter extends BaseRecyclerAdapter<EnSpokenClassifyBean> {

    /**
     * Kept separately from the base class's copy of the context.
     */
    private Context mContext;

    public EnSpokenClassifyAdapter(Context context, List<EnSpokenClassifyBean> datas, int layoutId) {
        super(context, datas, layoutId);
        this.mContext = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, EnSpokenClassifyBean datas, int postition, boolean isScrolling) {
        holder.setText(R.id.tv_name, datas.getName());
        RadiusImageView ivCover = holder.getView(R.id.iv_cover);
        // The cover is reloaded on every bind, so a recycled row is always repointed at the
        // current item's image.
        MyBitmapUtil.display(ivCover, ShortKeyUtil.getUrl(datas.getCover()));
    }


}
