/*
 * Binds labelled menu entries from ClassModelBean. The bean supplies the label text, the icon
 * resource and whether to show a VIP badge; a hidden badge uses INVISIBLE, so its space stays
 * reserved.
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

public class ClassModelAdapter extends BaseRecyclerAdapter<ClassModelBean> {

    public ClassModelAdapter(Context context, List<ClassModelBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, ClassModelBean classModelBean, int position, boolean isScrolling) {
        holder.setText(R.id.tv_home_name, classModelBean.getText());
        // Unlike the fixed-array adapters, the icon and label come from the bean, so the list can
        // have any length without index limits.
        holder.setImageResource(R.id.img_home_name, classModelBean.getIcon());

        //显示VIP角标
        ImageView ivShowVip = holder.getView(R.id.iv_show_vip);
        ivShowVip.setVisibility(classModelBean.isIs_show_vip_icon() ? View.VISIBLE : View.INVISIBLE);
    }

    public void setData(List<ClassModelBean> list) {
        this.realDatas = list;
        notifyDataSetChanged();
    }
}
