/*
 * Fills each row of a subject's picture-book list from a ListBean: convert sets the name and
 * synopsis text views, then passes the cover through ShortKeyUtil.getUrl to MyBitmapUtil.display
 * on the iv_cover view. The row layout id comes from the caller, so that layout must contain
 * tv_name, tv_synopsis and iv_cover.
 */
package com.miteren.koudai.englishmodels.enpicturebook.adapter;

import android.content.Context;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.englishmodels.enpicturebook.bean.SubjectPictureBookListBean;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.widget.RadiusImageView;

import java.util.List;

public class SubjectPictureBookAdapter extends BaseRecyclerAdapter<SubjectPictureBookListBean.ListBean> {
    public SubjectPictureBookAdapter(Context context, List<SubjectPictureBookListBean.ListBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    /**
     * Runs once per bound row; every value is rewritten, so a recycled row keeps nothing from its
     * previous entry.
     */
    @Override
    public void convert(BaseRecyclerHolder holder, SubjectPictureBookListBean.ListBean bean, int position, boolean isScrolling) {

        holder.setText(R.id.tv_name, bean.getName());
        holder.setText(R.id.tv_synopsis, bean.getSynopsis());

        RadiusImageView cover = holder.getView(R.id.iv_cover);
        MyBitmapUtil.display(cover, ShortKeyUtil.getUrl(bean.getCover()));

    }
}
