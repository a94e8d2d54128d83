/*
 * Lists units as practice rows: each shows the unit name and its total. The practice button is
 * always shown and the lock icon is always hidden, whatever the item holds.
 */
package com.miteren.koudai.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miteren.koudai.Bean.SychroTestBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;

import java.util.List;

public class NewWordAdapter extends BaseRecyclerAdapter<SychroTestBean.UnitListBean> {

    public NewWordAdapter(Context context, List<SychroTestBean.UnitListBean> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
    }


    @Override
    public void convert(BaseRecyclerHolder helper, SychroTestBean.UnitListBean itme,
                        int position, boolean isScrolling) {
        helper.setText(R.id.tv_name, itme.getName());
        TextView tv_go_test = helper.getView(R.id.tv_go_test);
        ImageView img_lock = helper.getView(R.id.img_lock);
        // These three lines are the same for every row, so the lock state never comes from the
        // item. Setting them on each bind also resets views that were recycled.
        tv_go_test.setText("练习");
        tv_go_test.setVisibility(View.VISIBLE);
        img_lock.setVisibility(View.GONE);
        helper.setText(R.id.tv_word_tol, itme.getTotal());
    }


}
