/*
 * The levels of one spelling challenge unit, drawn as joined cards like the other challenge lists.
 * An open level starts EnSpellActivity with its id as "tid", or EnSpellTestResultActivity when
 * EnSpellActivity has stored the level as done ("english_word_spell" + tid, -1 or absent when it
 * is not); a closed level shows the VIP dialog.
 */
package com.miteren.koudai.englishmodels.enspellchallenge.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.englishmodels.enspellchallenge.EnSpellActivity;
import com.miteren.koudai.englishmodels.enspellchallenge.EnSpellTestResultActivity;
import com.miteren.koudai.mathmodels.verticalcalculation.bean.VerticalCalculationUnitBean;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.widget.VipDialog;

import java.util.List;

/**
 * Reuses the vertical calculation unit bean and its child card layout for the spelling levels.
 */
public class EnSpellChallengeChildAdapter extends BaseRecyclerAdapter<VerticalCalculationUnitBean.ListBeanX.ListBean> {

    /**
     * The same list given to the base adapter, kept for the last-item check and for the lookup on
     * click.
     */
    private List<VerticalCalculationUnitBean.ListBeanX.ListBean> mList;
    private Context mContext;

    public EnSpellChallengeChildAdapter(Context context, List<VerticalCalculationUnitBean.ListBeanX.ListBean> list) {
        // Rows are inflated from the vertical calculation child layout, so the ids fetched in
        // convert must exist there.
        super(context, list, R.layout.item_vertical_calculation_child_new);
        mList = list;
        mContext = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, VerticalCalculationUnitBean.ListBeanX.ListBean item, final int position, boolean isScrolling) {
        ImageView ivLock = holder.getView(R.id.iv_lock);
        View viewTop = holder.getView(R.id.view_top);
        View viewBottom = holder.getView(R.id.view_bottom);
        ConstraintLayout clBg = holder.getView(R.id.cl_bg);
        TextView tvGotoPrictice = holder.getView(R.id.tv_goto_prictice);
        TextView tvName = holder.getView(R.id.tv_name);

        tvName.setText(item.getName());
        // Open levels get the yellow dot, light orange card and yellow button; closed ones get the
        // red lock, grey card and grey button, so unlocking a level only needs its is_open flag to
        // change.
        if (item.isIs_open()) {
            ivLock.setImageResource(R.mipmap.point_yellow);
            clBg.setBackgroundResource(R.drawable.shape_corner_10_fff4e5);
            tvGotoPrictice.setBackgroundResource(R.mipmap.btn_short_yellow);
            tvGotoPrictice.setTextColor(Color.parseColor("#3B2A0F"));
        } else {
            ivLock.setImageResource(R.mipmap.red_lock);
            clBg.setBackgroundResource(R.drawable.shape_corner_10_f0f0f0);
            tvGotoPrictice.setBackgroundResource(R.mipmap.btn_short_grey);
            tvGotoPrictice.setTextColor(Color.parseColor("#565656"));
        }
        // The top and bottom connector views join neighbouring cards; for a list of 3, position 0
        // hides the top one, position 2 hides the bottom one and position 1 shows both.
        viewTop.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        viewBottom.setVisibility(position == mList.size() - 1 ? View.GONE : View.VISIBLE);

        // The listener is set anew on every bind, replacing the one from the previous item shown
        // in this recycled row.
        clBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the bean again through the position captured when the row was bound, not
                // through the item parameter.
                VerticalCalculationUnitBean.ListBeanX.ListBean bean = mList.get(position);
                // A closed level opens the VIP dialog, which touching outside cannot close, and
                // the return stops any navigation.
                if (!bean.isIs_open()) {
                    VipDialog vipDialog = new VipDialog(mContext);
                    vipDialog.setCanceledOnTouchOutside(false);
                    vipDialog.show();
                    return;
                }
                Intent intent;
                // The default -1 means no score was stored for this tid, so the level starts fresh
                // in EnSpellActivity; any stored value, including 0, leads to the result screen
                // instead.
                if (SharedPreferencesUtil.getInt(mContext, "english_word_spell" + bean.getId(), -1) == -1) {
                    intent = new Intent(mContext, EnSpellActivity.class);
                } else {
                    intent = new Intent(mContext, EnSpellTestResultActivity.class);
                }
                // Both target screens read the level id from the same "tid" extra.
                intent.putExtra("tid", bean.getId());
                mContext.startActivity(intent);
            }
        });
    }
}
