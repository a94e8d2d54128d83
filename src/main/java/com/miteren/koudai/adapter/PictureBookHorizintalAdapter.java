/*
 * Binds one picture book cell: its name, a cover loaded from the URL ShortKeyUtil builds from the
 * cover path and, for books that are not open, a visible re_vip overlay with the xx_id image
 * dimmed.
 */
package com.miteren.koudai.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.miteren.koudai.Bean.PictureBookHomeBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.widget.RadiusImageView;

import java.util.List;

public class PictureBookHorizintalAdapter extends BaseRecyclerAdapter<PictureBookHomeBean.ListBean.PictureBookListBean> {

    public PictureBookHorizintalAdapter(Context context, List<PictureBookHomeBean.ListBean.PictureBookListBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, PictureBookHomeBean.ListBean.PictureBookListBean item, int position, boolean isScrolling) {

        holder.setText(R.id.tv_name,item.getName());
        RadiusImageView r_img=holder.getView(R.id.r_img);
        MyBitmapUtil.display(r_img, ShortKeyUtil.getUrl(item.getCover_path()));
        RelativeLayout re_vip=holder.getView(R.id.re_vip);
        // Open books hide the overlay; the alpha of xx_id is only set in the closed branch.
        if (item.isIs_open()){
            re_vip.setVisibility(View.GONE);

        }else {
            re_vip.setVisibility(View.VISIBLE);
            //设置透明度
            RadiusImageView xx_id = holder.getView(R.id.xx_id);
            // Alpha 150 dims the xx_id image under the overlay for closed books.
            xx_id.setAlpha(150);

        }
    }
}
