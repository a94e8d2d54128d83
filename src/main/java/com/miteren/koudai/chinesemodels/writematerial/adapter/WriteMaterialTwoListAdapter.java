/*
 * Binds each subcategory item to a row built from the layout id the caller passes in. The row
 * shows the item's name, its synopsis when there is one, and a cover image loaded from the URL
 * that ShortKeyUtil.getUrl builds from the item's cover path.
 */
package com.miteren.koudai.chinesemodels.writematerial.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.chinesemodels.writematerial.bean.WriteMaterialSmallTypeBean;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.ShortKeyUtil;

import java.util.List;

public class WriteMaterialTwoListAdapter extends BaseRecyclerAdapter<WriteMaterialSmallTypeBean.ListBean> {

    public WriteMaterialTwoListAdapter(Context context, List<WriteMaterialSmallTypeBean.ListBean> list, int layoutResId) {
        super(context, list, layoutResId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, WriteMaterialSmallTypeBean.ListBean item, int position, boolean isScrolling) {

        holder.setText(R.id.tv_english_phonics_number, item.getName());
        // A null or empty synopsis clears tv_name2.
        if (!TextUtils.isEmpty(item.getSynopsis())) {
            holder.setText(R.id.tv_name2, item.getSynopsis());
        } else {
            holder.setText(R.id.tv_name2, "");
        }
        ImageView ivCover = holder.getView(R.id.iv4);
        MyBitmapUtil.display(ivCover, ShortKeyUtil.getUrl(item.getCover_path()));
    }
}
