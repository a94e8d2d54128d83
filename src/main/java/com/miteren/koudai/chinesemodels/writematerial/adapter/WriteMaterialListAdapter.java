/*
 * Feeds a grouped RecyclerView in which each group is a top-level writing-material type. A group
 * has a header showing the type's name, followed by one child row per item in its inner list, with
 * a cover image, the item's name and an optional synopsis. Data arrives through setList, which
 * replaces the list and asks the grouped adapter to rebuild. Groups have no footers.
 */
package com.miteren.koudai.chinesemodels.writematerial.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.miteren.koudai.R;
import com.miteren.koudai.chinesemodels.writematerial.bean.WriteMaterialBigTypeBean;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.ShortKeyUtil;

import java.util.List;

public class WriteMaterialListAdapter extends GroupedRecyclerViewAdapter {

    private Context context;
    private List<WriteMaterialBigTypeBean.ListBeanX> list;

    public WriteMaterialListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        // A null list, as before the first setList, counts as zero groups.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<WriteMaterialBigTypeBean.ListBeanX.ListBean> lesson_list = list.get(groupPosition).getList();
        // A group whose inner list is null gets its header and no children.
        return lesson_list == null ? 0 : lesson_list.size();
    }

    public void setList(List<WriteMaterialBigTypeBean.ListBeanX> list) {
        this.list = list;
        // notifyDataChanged lets the grouped adapter recount groups and children from the new
        // list.
        notifyDataChanged();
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
        return R.layout.activity_today_learn_idiom_main;
    }

    @Override
    public int getFooterLayout(int viewType) {
        // There is no footer layout, since hasFooter returns false for every group.
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.activity_today_learn_idiom_detail;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        // Only the first group hides tv_subject. Groups 1, 2 and onward show it, and the else
        // branch is needed so a recycled header does not stay hidden.
        if (groupPosition == 0) {
            holder.setVisible(R.id.tv_subject, View.GONE);
        } else {
            holder.setVisible(R.id.tv_subject, View.VISIBLE);
        }
        holder.setText(R.id.tv_code,list.get(groupPosition).getName());
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        WriteMaterialBigTypeBean.ListBeanX.ListBean lessonListBean = list.get(groupPosition).getList().get(childPosition);
        ImageView ivCover = holder.get(R.id.iv4);
        // The cover path is turned into a full URL by ShortKeyUtil.getUrl before MyBitmapUtil
        // loads it into the view.
        MyBitmapUtil.display(ivCover, ShortKeyUtil.getUrl(lessonListBean.getCover_path()));
        holder.setText(R.id.tv_english_phonics_number, lessonListBean.getName());
        // When the synopsis is null or empty, tv_name2 is cleared so a recycled row shows no old text.
        if (!TextUtils.isEmpty(lessonListBean.getSynopsis())) {
            holder.setText(R.id.tv_name2,lessonListBean.getSynopsis());
        } else {
            holder.setText(R.id.tv_name2, "");
        }
    }
}
