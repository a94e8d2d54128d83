/*
 * Binds follower rows with avatar, name and a follow button whose look reflects is_attention.
 * Avatar paths go through ShortKeyUtil.getUrl before MyBitmapUtil loads them, and a missing avatar
 * falls back to the app logo. Button taps go to the OnAddListener registered through
 * setOnAddistener, keyed by row position. The adapter never flips the flag itself, so the host
 * updates the bean and rebinds to change the button.
 */
package com.miteren.koudai.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miteren.koudai.Bean.FansBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.widget.RoundImageView;

import java.util.List;

public class FansAdapter extends BaseRecyclerAdapter<FansBean.ListBean> {
    Context context;

    public FansAdapter(Context context, List<FansBean.ListBean> list,int layoutId) {
        super(context, list, layoutId);
        this.context = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, FansBean.ListBean item, final int position, boolean isScrolling) {
        RoundImageView round_img=holder.getView(R.id.round_img);
        LinearLayout ll_add=holder.getView(R.id.ll_add);
        ImageView img_left=holder.getView(R.id.img_left);
        TextView tv_add=holder.getView(R.id.tv_add);
        // A null or empty avatar loads login_logo, so a recycled image view always gets a fresh
        // image instead of the previous row's.
        if (item.getAvatar()!=null&& !item.getAvatar().isEmpty())
        {
            MyBitmapUtil.display(round_img, ShortKeyUtil.getUrl(item.getAvatar()));
        }
        else
        {
            MyBitmapUtil.display(round_img, R.mipmap.login_logo);
        }
        holder.setText(R.id.tv_name,item.getName());
        ll_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so setOnAddistener must run before
                // any tap.
                onAddistener.AddListener(position);
            }
        });
        // Mutual followers get a gray outline, gray text, the left icon and 相互关注. Everyone else
        // gets a red 关注 button with the icon hidden.
        if (item.isIs_attention())
        {
            ll_add.setBackground(context.getResources().getDrawable(R.drawable.shape_circinate_1_gray_25));
            tv_add.setTextColor(context.getResources().getColor(R.color.text_808080));
            img_left.setVisibility(View.VISIBLE);
            tv_add.setText("相互关注");
        }
        else
        {
            ll_add.setBackground(context.getResources().getDrawable(R.drawable.shape_circinate_1_red_25));
            tv_add.setTextColor(context.getResources().getColor(R.color.red));
            img_left.setVisibility(View.GONE);
            tv_add.setText("关注");
        }
        }
    OnAddListener onAddistener;
    public void setOnAddistener(OnAddListener onAddistener)
    {
        this.onAddistener=onAddistener;
    }
    public interface OnAddListener
    {
        void AddListener(int position);
    }
    }
