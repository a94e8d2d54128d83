/*
 * Shows phonetic symbols in collapsible groups: each DataBean becomes a header with a colored bar,
 * its type name and an arrow, and its ListBean entries become child cells. Whether a group has
 * children is read from the DataBean's own expand flag. expandGroup and collapseGroup change that
 * flag and then notify the base GroupedRecyclerViewAdapter. Each child cell reads its finished
 * flag and progress count from SharedPreferences, keyed by the symbol text.
 */
package com.miteren.koudai.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.PhoneticBean;
import com.miteren.koudai.R;
import com.miteren.koudai.utils.SharedPreferencesUtil;

import java.util.List;

public class PhoneticAdapter extends GroupedRecyclerViewAdapter {
    private Context context;
    protected List<PhoneticBean.DataBean> mGroups;

    public PhoneticAdapter(Context context, List<PhoneticBean.DataBean> mGroups) {
        super(context);
        this.context = context;
        this.mGroups = mGroups;
    }

    @Override
    public int getGroupCount() {
        // A null group list is treated as empty.
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Collapsed groups report no children, which is what hides them.
        if (!isExpand(groupPosition)) {
            return 0;
        }
        List<PhoneticBean.DataBean.ListBean> childlist = mGroups.get(groupPosition).getList();

        // A null child list also counts as zero.
        return  childlist != null ? childlist.size() : 0;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        // Every group has a header and never a footer, so getFooterLayout's 0 is never inflated.
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.adapter_header;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.adapter_child;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        // Colors cycle green, blue, yellow, red by group index up to 8; groups from 9 on get no
        // call here and keep whatever background the header view already has.
        switch (groupPosition){
            case 0:
                holder.setBackgroundColor(R.id.tv_header,context.getResources().getColor(R.color.green_5FC6B1));
                break;
            case 1:
                holder.setBackgroundColor(R.id.tv_header,context.getResources().getColor(R.color.blue_57AEFE));
                break;
            case 2:
                holder.setBackgroundColor(R.id.tv_header,context.getResources().getColor(R.color.yellow_F6A730));
                break;
            case 3:
                holder.setBackgroundColor(R.id.tv_header,context.getResources().getColor(R.color.red_FB6D55));
                break;
            case 4:
                holder.setBackgroundColor(R.id.tv_header,context.getResources().getColor(R.color.green_5FC6B1));
                break;
            case 5:
                holder.setBackgroundColor(R.id.tv_header,context.getResources().getColor(R.color.blue_57AEFE));
                break;
            case 6:
                holder.setBackgroundColor(R.id.tv_header,context.getResources().getColor(R.color.yellow_F6A730));
                break;
            case 7:
                holder.setBackgroundColor(R.id.tv_header,context.getResources().getColor(R.color.red_FB6D55));
                break;
            case 8:
                holder.setBackgroundColor(R.id.tv_header,context.getResources().getColor(R.color.green_5FC6B1));
                break;
        }
        holder.setText(R.id.tv_header, mGroups.get(groupPosition).getTypeName());
        ImageView ivArraw = holder.get(R.id.iv_arraw);
        // The arrow is turned 180 degrees while expanded and 0 when collapsed.
        if (mGroups.get(groupPosition).isExpand()) {
            ivArraw.setRotation(180);
        } else {
            ivArraw.setRotation(0);
        }
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, final int groupPosition, int childPosition) {
        final PhoneticBean.DataBean.ListBean entity = mGroups.get(groupPosition).getList().get(childPosition);
        // The symbol is wrapped in slashes, e.g. a syll of i: shows /i:/.
        holder.setText(R.id.tv_child, "/"+entity.getSyll()+"/");

        TextView view=holder.get(R.id.tv_child);
        LinearLayout llChild=holder.get(R.id.ll_child);

        //判断音标是否学习完成
        boolean isfinish=SharedPreferencesUtil.getBoolean(context,"englishPhoneticIsfinish"+entity.getSyll(),false);
        // The finished flag is stored per symbol under englishPhoneticIsfinish plus the symbol,
        // false when absent, and picks the cell background.
        if (isfinish){
            llChild.setBackgroundResource(R.drawable.shape_corner_5_deeeff);

        }else {
            llChild.setBackgroundResource(R.drawable.shape_corner_5_ffffff);
        }
        ProgressBar mProgressBar = holder.get(R.id.progress_bar);
        // 设置最大的进度值
        mProgressBar.setMax(10);
        String phone = entity.getSyll();
        Logger.e("音标为"+phone);
        // The count defaults to 0; a negative count shows its magnitude in red (-3 fills 3 of 10),
        // 0 to 10 shows in blue, and above 10 clamps to a full blue bar.
        int anInt = SharedPreferencesUtil.getInt(context, "WordPhone" + phone, 0);
        if (anInt < 0) {
            mProgressBar.setProgress(0 - anInt);
            mProgressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbar_bg_red));
        }
        if (anInt >= 0 && anInt <= 10) {
            mProgressBar.setProgress(anInt);
            mProgressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbar_bg_blue));
        }
        if (anInt > 10) {
            mProgressBar.setProgress(10);
            mProgressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbar_bg_blue));

        }
    }

    public boolean isExpand(int groupPosition) {
        // Expansion state lives only in the data bean, so getChildrenCount and the header arrow
        // both follow it.
        PhoneticBean.DataBean entity = mGroups.get(groupPosition);
        return entity.isExpand();
    }

    public void expandGroup(int groupPosition) {
        expandGroup(groupPosition, false);
    }

    public void expandGroup(int groupPosition, boolean animate) {
        // The flag is set before notifying so the child count the notification reads already
        // includes the group's children.
        mGroups.get(groupPosition).setExpand(true);
        if (animate) {
            notifyChildrenInserted(groupPosition);
        } else {
            notifyDataChanged();
        }
    }

    /**
     * 关闭分组
     *
     * @param groupPosition 组元素位置
     */
    public void collapseGroup(int groupPosition) {
        collapseGroup(groupPosition, false);
    }

    /**
     * 关闭分组
     *
     * @param groupPosition 组元素位置
     * @param animate 是否需要动画效果
     */
    public void collapseGroup(int groupPosition, boolean animate) {
        // Mirror of expandGroup: the flag is cleared first, then the removal is announced or the
        // whole list refreshed.
        mGroups.get(groupPosition).setExpand(false);
        if (animate) {
            notifyChildrenRemoved(groupPosition);
        } else {
            notifyDataChanged();
        }
    }
}
