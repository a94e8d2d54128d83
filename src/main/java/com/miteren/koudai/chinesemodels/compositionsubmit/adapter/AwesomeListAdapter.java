/*
 * Fills each row of a recycler list of AwesomeBean entries with an avatar, a name, a
 * submitted-article count and a marker image. BaseRecyclerAdapter handles row inflation and view
 * caching, and calls convert for each bound position.
 */
package com.miteren.koudai.chinesemodels.compositionsubmit.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.chinesemodels.compositioncorrect.bean.AwesomeBean;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.utils.StringUtils;
import com.miteren.koudai.widget.RoundImageView;

import java.util.List;

public class AwesomeListAdapter extends BaseRecyclerAdapter<AwesomeBean> {

    private Context mContext;

    public AwesomeListAdapter(Context context, List<AwesomeBean> datas, int layoutId) {
        super(context, datas, layoutId);
        mContext = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, AwesomeBean item, int position, boolean isScrolling) {
        RoundImageView roud_img = holder.getView(R.id.status_bar_latest_event_content);
        ImageView ivVip = holder.getView(R.id.left_tv_psd);
        // With no avatar, a bundled image is set explicitly. This also replaces any image left
        // over when a row is recycled.
        if (!StringUtils.isEmpty(item.getAvatar())) {
            MyBitmapUtil.display(roud_img, ShortKeyUtil.getUrl(item.getAvatar()));
        } else {
            roud_img.setImageResource(R.mipmap.sds_160);
        }
        holder.setText(R.id.tv_right_anwser, item.getName());
        // The count is joined into the label, so a count of 3 reads "已投稿3篇文章".
        holder.setText(R.id.view, "已投稿" + item.getCount() + "篇文章");
        // Only rank 1 shows the marker. Other ranks use INVISIBLE rather than GONE, which keeps
        // the space in the row layout.
        if (item.getRank() == 1) {
            ivVip.setVisibility(View.VISIBLE);
        } else {
            ivVip.setVisibility(View.INVISIBLE);
        }
    }
}
