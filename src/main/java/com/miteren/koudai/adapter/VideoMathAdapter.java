/*
 * Shows mode entries as images only. Each row turns the item's logo into an address with
 * ShortKeyUtil.getUrl and loads it into a rounded image view through MyBitmapUtil. No other field
 * of the item is bound, and the scrolling flag is ignored.
 */
package com.miteren.koudai.adapter;

import android.content.Context;

import com.miteren.koudai.Bean.MathModelBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.widget.RadiusImageView;

import java.util.List;

public class VideoMathAdapter extends BaseRecyclerAdapter<MathModelBean.ListBean.ModesBean> {

    public VideoMathAdapter(Context context, List<MathModelBean.ListBean.ModesBean> mDatas, int layoutItemId) {
        super(context, mDatas, layoutItemId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, MathModelBean.ListBean.ModesBean item, int position, boolean isScrolling) {
        RadiusImageView radiusImageView = holder.getView(R.id.img_english_symbol);
        MyBitmapUtil.display(radiusImageView, ShortKeyUtil.getUrl(item.getLogo()));

    }
}
