/*
 * Lists math units as groups: each group has a header with the unit name and child rows for its
 * lessons, and the selected lesson is styled differently. Data arrives only through setList, which
 * replaces the unit list and refreshes the whole grouped view; until then the adapter reports no
 * groups.
 */
package com.miteren.koudai.adapter;

import android.content.Context;
import android.graphics.Color;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.miteren.koudai.Bean.MathUnitListBean;
import com.miteren.koudai.R;

import java.util.List;

public class MathLessonListAdapter extends GroupedRecyclerViewAdapter {

    private List<MathUnitListBean.ListBean> list;

    private Context context;
    public MathLessonListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        // A null list counts as zero groups, so no children are requested and no rows are bound
        // before setList is called.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<MathUnitListBean.ListBean.LessonListBean> lesson_list = list.get(groupPosition).getLesson_list();
        // A unit whose lesson list is null shows just its header.
        return lesson_list == null ? 0 : lesson_list.size();
    }

    public void setList(List<MathUnitListBean.ListBean> list){
        this.list = list;
        // Refreshes the whole grouped list, so group counts and child positions are read again
        // from the new list.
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
        return R.layout.adapter_chinese_lesson_list_head;
    }

    @Override
    public int getFooterLayout(int viewType) {
        // Not used, because hasFooter returns false for every group.
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.adapter_chinese_lesson_list_child;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        MathUnitListBean.ListBean lessonListBean = list.get(groupPosition);
        holder.setText(R.id.tv_header,lessonListBean.getName());
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        MathUnitListBean.ListBean.LessonListBean lessonListBean = list.get(groupPosition).getLesson_list().get(childPosition);
        holder.setText(R.id.tv_name,lessonListBean.getName());
        // The select flag drives all four properties together: the check icon, the background and
        // the text colour all switch between the selected look and the plain look. Setting all of
        // them on every bind stops a recycled row from keeping an earlier lesson's style.
        holder.setVisible(R.id.iv_select,lessonListBean.isSelect());
        holder.setBackgroundRes(R.id.rl_bg,lessonListBean.isSelect()?R.color.chinese_lesson_select:R.color.white);
        holder.setTextColor(R.id.tv_name, Color.parseColor(lessonListBean.isSelect()?"#AC6C18":"#666666"));
    }
}
