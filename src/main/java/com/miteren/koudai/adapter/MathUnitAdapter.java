/*
 * Renders each math unit as one row showing its name. When the unit's select flag is set, the row
 * also gets a check icon, a highlight background and a darker text colour. Rows come from the list
 * given to the base adapter's constructor or to setList.
 */
package com.miteren.koudai.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miteren.koudai.Bean.MathUnitListBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;

import java.util.List;

public class MathUnitAdapter extends BaseRecyclerAdapter<MathUnitListBean.ListBean> {

    private Context mContext;

    public MathUnitAdapter(Context context, List<MathUnitListBean.ListBean> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
        mContext = context;
    }

    @Override
    public void convert(BaseRecyclerHolder helper, MathUnitListBean.ListBean item, int position, boolean isScrolling) {
        TextView tvName = helper.getView(R.id.tv_name);
        ImageView ivSelect = helper.getView(R.id.iv_select);
        ImageView ivLock = helper.getView(R.id.iv_lock);
        RelativeLayout rlBg = helper.getView(R.id.rl_bg);

        tvName.setText(item.getName());
        // GONE rather than INVISIBLE, so unselected rows don't reserve space for the icon. Every
        // bind sets all three styles, which keeps a recycled row from carrying the previous unit's
        // look.
        ivSelect.setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);
        rlBg.setBackgroundResource(item.isSelect() ? R.color.chinese_lesson_select : R.color.white);
        tvName.setTextColor(Color.parseColor(item.isSelect() ? "#AC6C18" : "#666666"));

    }


    public void setList(List<MathUnitListBean.ListBean> bean) {
        realDatas = bean;
        // Stores the given list and asks for every row to be rebound.
        notifyDataSetChanged();

    }
}
