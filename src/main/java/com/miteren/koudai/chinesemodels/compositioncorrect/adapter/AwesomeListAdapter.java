/*
 * Binds one liker from the like list into a row: it loads the avatar or falls back to a bundled
 * logo, fills in the name and submission count, and toggles a VIP badge. All displayed data comes
 * from the AwesomeBean passed for that row.
 */
package com.miteren.koudai.chinesemodels.compositioncorrect.adapter;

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

/**
 * 点赞列表适配器
 */

public class AwesomeListAdapter extends BaseRecyclerAdapter<AwesomeBean> {

    private Context mContext;

    public AwesomeListAdapter(Context context , List<AwesomeBean> mDatas, int layoutId){
        super(context,mDatas,layoutId);
        mContext=context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, AwesomeBean item, int position, boolean isScrolling) {
        RoundImageView roud_img = holder.getView(R.id.roud_img);
        ImageView ivVip = holder.getView(R.id.iv_vip);
        // An empty avatar shows the R.mipmap.login_logo resource instead of loading an image, so
        // every row gets an image set in both cases.
        if (!StringUtils.isEmpty(item.getAvatar()))
            MyBitmapUtil.display(roud_img, ShortKeyUtil.getUrl(item.getAvatar()));
        else
            roud_img.setImageResource(R.mipmap.login_logo);
        holder.setText(R.id.tv_name, item.getName());
        // For example, a count of 5 renders as 已投稿5篇文章.
        holder.setText(R.id.tv_tougao_num, "已投稿"+item.getCount()+"篇文章");
        // Only rank 1 shows the badge. INVISIBLE rather than GONE keeps the badge's space, so the
        // name and count do not shift between rows.
        if (item.getRank()==1)
            ivVip.setVisibility(View.VISIBLE);
        else
            ivVip.setVisibility(View.INVISIBLE);
    }

}
