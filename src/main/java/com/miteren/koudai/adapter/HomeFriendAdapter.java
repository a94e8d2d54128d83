/*
 * Shows each friend's avatar in a round image, loading it from the URL built by
 * ShortKeyUtil.getUrl.
 */
package com.miteren.koudai.adapter;

import android.content.Context;

import com.miteren.koudai.Bean.FriendBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.widget.RoundImageView;

import java.util.List;

public class HomeFriendAdapter extends BaseRecyclerAdapter<FriendBean.ListBean> {
    public HomeFriendAdapter(Context context, List<FriendBean.ListBean> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, FriendBean.ListBean item, int position, boolean isScrolling) {
        RoundImageView round_img= holder.getView(R.id.round_img);
        // Null or empty avatars load login_logo, so a recycled image view never keeps the previous row's avatar.
        if (item.getAvatar()!=null&&!item.getAvatar().isEmpty()){
            MyBitmapUtil.display(round_img, ShortKeyUtil.getUrl(item.getAvatar()));

        } else {
            MyBitmapUtil.display(round_img, R.mipmap.login_logo);
        }
    }
}
