/*
 * Feeds a grouped RecyclerView where every group is a poem category. Each category shows as a
 * header with its name and count, and its poems appear as child rows only while the category is
 * expanded. The expanded flag is kept on each category bean, not in the adapter. getChildrenCount,
 * the header binding and the expand and collapse methods all read or write that one flag. Callers
 * toggle a group through expandGroup or collapseGroup, which change the flag first and then ask
 * the library to refresh.
 */
package com.miteren.koudai.chinesemodels.shicimodel.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.miteren.koudai.R;
import com.miteren.koudai.chinesemodels.shicimodel.bean.ChineseCategoryPoetryTotalBean;

import java.util.List;

/**
 * 古诗分类下古诗界面标题adapter
 */
public class ChineseCategoryPoetry2Adapter extends GroupedRecyclerViewAdapter {
    /**
     * The adapter keeps a reference to the caller's list, so items the caller adds or changes
     * later, including their expanded flags, are what it shows after the next notify.
     */
    private final List<ChineseCategoryPoetryTotalBean.ChineseCategoryPoetryBean> mGroups;
    private String title;

    public ChineseCategoryPoetry2Adapter(Context context, List<ChineseCategoryPoetryTotalBean.ChineseCategoryPoetryBean> groups, String title) {
        super(context);
        mGroups = groups;

    }

    @Override
    public int getGroupCount() {
        // A null list gives zero groups instead of failing.
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A collapsed group reports no children, so only its header is laid out; expanding works
        // by making this count non-zero.
        if (!isExpand(groupPosition)) {
            return 0;
        }
        List<ChineseCategoryPoetryTotalBean.ChineseCategoryPoetryBean.ListBean> childlist = mGroups.get(groupPosition).getList();
        return childlist == null ? 0 : childlist.size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.code_view;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.bottom_dialog;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        ChineseCategoryPoetryTotalBean.ChineseCategoryPoetryBean listBeanX = mGroups.get(groupPosition);
        holder.setText(R.id.tv_right_anwser, listBeanX.getName());
        holder.setText(R.id.tv_sentence, listBeanX.getNum());
        ImageView ivState = holder.get(R.id.layout_bottom);
        if(listBeanX.isExpand()){
            holder.<LinearLayout>get(R.id.ll_my_study_icon_class).setBackgroundResource(R.drawable.shape_corner_25_fae4e3);

            // Header views are recycled, so both branches set the background and the rotation; the
            // arrow turns 180 degrees when expanded and back to 0 when collapsed.
            ivState.setRotation(180);
        } else {
            holder.<LinearLayout>get(R.id.ll_my_study_icon_class).setBackgroundResource(R.drawable.shape_corner_25_ecf2fe);
            ivState.setRotation(0);
        }
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        ChineseCategoryPoetryTotalBean.ChineseCategoryPoetryBean.ListBean listBean = mGroups
                .get(groupPosition).getList().get(childPosition);
        holder.setText(R.id.tv_right_anwser,listBean.getTitle());


        // Picks out the last child of the group: with 3 poems, childPosition 2 gives 2 + 1 == 3,
        // so that row gets the rounded background and rows 0 and 1 get the other one; both
        // branches set it because recycled rows keep their old backgrounds.
        if(mGroups.get(groupPosition).getList().size()==childPosition+1){
            holder.<RelativeLayout>get(R.id.runningTransitions).setBackgroundResource(R.drawable.shape_corner_25_f2f2f5);
        }else {
            holder.<RelativeLayout>get(R.id.runningTransitions).setBackgroundResource(2131034360);
        }

    }
    /**
     * 判断某标题对应的列表是否处于展开状化
     */
    public boolean isExpand(int groupPosition) {
        ChineseCategoryPoetryTotalBean.ChineseCategoryPoetryBean listBeanX = mGroups.get(groupPosition);
        return listBeanX.isExpand();


    }

    /**
     * 展开某个标题的所有列表进项
     *
     * @param groupPosition 标题位置
     */
    public void expandGroup(int groupPosition) {
        expandGroup(groupPosition, false);
    }

    /**
     * 展开某个标题的所有列表进项
     *
     * @param groupPosition 标题位置
     * @param animate  是否显示动画
     */
    public void expandGroup(int groupPosition, boolean animate) {
        ChineseCategoryPoetryTotalBean.ChineseCategoryPoetryBean listBeanX = mGroups.get(groupPosition);
        // The flag must be set before notifying, since the insert notification relies on
        // getChildrenCount, which returns the full list size only once isExpand is true.
        listBeanX.setExpand(true);
        if (animate) {
            notifyChildrenInserted(groupPosition);
        } else {
            notifyDataChanged();
        }

    }

    /**
     * 闭合某个标题的所有列表进项
     *
     * @param groupPosition 标题位置
     */
    public void collapseGroup(int groupPosition) {
        collapseGroup(groupPosition, false);
    }

    /**
     * 闭合某个标题的所有列表进项
     *
     * @param groupPosition 标题位置
     * @param animate  是否显示动画
     */
    public void collapseGroup(int groupPosition, boolean animate) {
        ChineseCategoryPoetryTotalBean.ChineseCategoryPoetryBean listBeanX = mGroups.get(groupPosition);
        // Cleared before notifyChildrenRemoved for the same reason, so the recount yields 0; the
        // non-animated branch redraws everything.
        listBeanX.setExpand(false);
        if (animate) {
            notifyChildrenRemoved(groupPosition);
        } else {
            notifyDataChanged();
        }

    }
}
