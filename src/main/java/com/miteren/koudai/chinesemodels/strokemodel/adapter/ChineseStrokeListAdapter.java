/*
 * Shows stroke-practice lessons as a grouped list: each group is a titled header followed by one
 * child row per lesson, and there are no footers. setList must supply the data before anything is
 * shown, because the list is null until then. Each child row combines server fields with values
 * stored locally in SharedPreferencesUtil: a finished count per lesson and a per-book "permanent"
 * flag. Group colours cycle through three styles by group index, so a header and its children
 * always share the same colour family.
 */
package com.miteren.koudai.chinesemodels.strokemodel.adapter;

import android.content.Context;
import android.graphics.Color;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.miteren.koudai.R;
import com.miteren.koudai.chinesemodels.strokemodel.bean.ChineseStrokeListBean;
import com.miteren.koudai.utils.SharedPreferencesUtil;

import java.util.List;

public class ChineseStrokeListAdapter extends GroupedRecyclerViewAdapter {

    /**
     * Groups in display order, each holding its own lesson list; null until setList is called.
     */
    private List<ChineseStrokeListBean.ListBean> list;
    private Context context;

    public ChineseStrokeListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        // A null list yields zero groups, which keeps the per-group callbacks from being asked for
        // anything before data arrives.
        return list == null ? 0 : list.size();
    }


    @Override
    public int getChildrenCount(int groupPosition) {
        // Only reached for indices below getGroupCount, so list is non-null here; a group whose
        // lesson list is null shows a header with no children.
        List<ChineseStrokeListBean.ListBean.LessonListBean> lessonListBeans = list.get(groupPosition).getLesson_list();
        return lessonListBeans == null ? 0 : lessonListBeans.size();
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
        return R.layout.adapter_chinese_stroke_list_head;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.adapter_chinese_stroke_list_child;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        ChineseStrokeListBean.ListBean listBean = list.get(groupPosition);
        // The colour depends only on groupPosition % 3; for example, group 4 gives 4 % 3 = 1 and
        // gets the second colour, the same as group 1.
        if (groupPosition % 3 == 0) {
            holder.setBackgroundColor(R.id.view_bg, Color.parseColor("#41C0A6"));
        } else if (groupPosition % 3 == 1) {
            holder.setBackgroundColor(R.id.view_bg, Color.parseColor("#57AEFE"));
        } else if (groupPosition % 3 == 2) {
            holder.setBackgroundColor(R.id.view_bg, Color.parseColor("#F6A730"));
        }
        holder.setText(R.id.tv_header, listBean.getName());
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }


    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        ChineseStrokeListBean.ListBean.LessonListBean lessonListBean = list.get(groupPosition).getLesson_list().get(childPosition);
        //从本地存储中读取应该显示的已完成数量
        int finishCount = SharedPreferencesUtil.getInt(context, "CL_ID" + lessonListBean.getId(), 0);

        holder.setText(R.id.tv_name, lessonListBean.getName());
        holder.setText(R.id.tv_num, finishCount + "/" + lessonListBean.getNumber());
        // Reads the currently selected book id; its permanent flag is stored under that id
        // followed by "book_ispermanent".
        String book_id = SharedPreferencesUtil.getString(context, "chinese_home_book_id", "");
        // A permanently unlocked book hides the lock on every lesson and ignores each lesson's
        // open value.
        if (SharedPreferencesUtil.getBoolean(context, book_id + "book_ispermanent", false)) {//永久解锁
            holder.setVisible(R.id.iv_lock_bg, false);
            holder.setVisible(R.id.iv_lock, false);
        } else {
            // Only open == 1 shows the lock; any other value shows the lesson as unlocked.
            if (lessonListBean.getOpen() == 1) {//禁用
                holder.setVisible(R.id.iv_lock_bg, true);
                holder.setVisible(R.id.iv_lock, true);
            } else {//开启
                holder.setVisible(R.id.iv_lock_bg, false);
                holder.setVisible(R.id.iv_lock, false);
            }
        }
        // Uses the same modulo-3 cycle as the header, so children match the colour of their
        // group's header.
        if (groupPosition % 3 == 0) {
            holder.setBackgroundRes(R.id.rl_bg, R.drawable.shape_chinese_green_10_pull);
        } else if (groupPosition % 3 == 1) {
            holder.setBackgroundRes(R.id.rl_bg, R.drawable.shape_chinese_blue_10_pull);
        } else if (groupPosition % 3 == 2) {
            holder.setBackgroundRes(R.id.rl_bg, R.drawable.shape_chinese_yellow_10_pull);
        }
    }

    public void setList(List<ChineseStrokeListBean.ListBean> list) {
        this.list = list;
        // notifyDataChanged rebuilds the whole grouped structure, because adding or removing
        // groups changes every flat position.
        notifyDataChanged();
    }
}
