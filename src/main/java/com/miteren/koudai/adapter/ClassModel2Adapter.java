/*
 * Binds icon-only entries from ClassModelBean: each row gets the bean's icon resource and a VIP
 * corner badge. Unlike ClassModelAdapter, these rows carry no text.
 */
package com.miteren.koudai.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.miteren.koudai.Bean.ClassModelBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;

import java.util.List;

public class ClassModel2Adapter extends BaseRecyclerAdapter<ClassModelBean> {

    public ClassModel2Adapter(Context context, List<ClassModelBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, ClassModelBean classModelBean, int position, boolean isScrolling) {
        holder.setImageResource(R.id.img_home_name, classModelBean.getIcon());

        //显示VIP角标
        ImageView ivShowVip = holder.getView(R.id.iv_show_vip);
        // INVISIBLE rather than GONE keeps the badge's space in the layout, so icons stay aligned
        // whether or not a badge shows; the bean decides this per row.
        ivShowVip.setVisibility(classModelBean.isIs_show_vip_icon() ? View.VISIBLE : View.INVISIBLE);
    }

    public void setData(List<ClassModelBean> list) {
        this.realDatas = list;
        notifyDataSetChanged();
    }
}
