/*
 * Binds each catalogue entry of the play menu by writing its title into the row's text view; no
 * styling, state or click handling is defined here.
 */
package com.miteren.koudai.englishmodels.enlistentext.adapter;

import android.content.Context;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.englishmodels.enlistentext.bean.EnListenTextCatelogueListBean;

import java.util.List;

public class EnListenTextPlayMenuAdapter extends BaseRecyclerAdapter<EnListenTextCatelogueListBean.ListBean> {


    public EnListenTextPlayMenuAdapter(Context context, List<EnListenTextCatelogueListBean.ListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, EnListenTextCatelogueListBean.ListBean bean, final int position, boolean isScrolling) {
        // The title is the only field shown; item_textview must exist in the row layout passed in.
        holder.setText(R.id.item_textview, bean.getTitle());

    }

}
