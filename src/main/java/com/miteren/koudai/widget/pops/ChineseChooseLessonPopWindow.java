/*
 * 语文首页的课文选择弹窗：从底部弹出，按单元分组列出课文，点一篇课文就交给首页标记选中（setChildItemSelect
 * 顺带记下该课是否开放）、显示课文名，并记下课文名和 id 供各模块使用。调用方用 backgroundAlpha 把背景调暗。
 */
package com.miteren.koudai.widget.pops;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.miteren.koudai.R;
import com.miteren.koudai.chinesemodels.strokemodel.bean.ChineseStrokeListBean;
import com.miteren.koudai.fragment.home.HomeChineseFragment;
import com.miteren.koudai.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The window keeps no selection of its own: the lesson flags live in the ListBean objects in
 * mList, the adapter draws from them, and the fragment changes them when a lesson is tapped, so
 * setpopData must fill mList before showing or the list is empty.
 */
public class ChineseChooseLessonPopWindow extends PopupWindow {

    private Activity mActivity;
    private HomeChineseFragment mFragment;
    /**
     * One ListBean per unit, each holding its lessons in getLesson_list; the adapter reads this
     * list on every count and bind, so any change to it needs notifyDataChanged to appear.
     */
    private List<ChineseStrokeListBean.ListBean> mList = new ArrayList<>();
    private GroupedRecyclerViewAdapter mAdapter;

    public ChineseChooseLessonPopWindow(Activity activity, HomeChineseFragment fragment) {
        super(activity);
        mActivity = activity;
        mFragment = fragment;
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_choose_unit, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText("选择课文");
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Each unit is a group: a header row with the unit name, then one child row per lesson,
        // and no footer.
        mAdapter = new GroupedRecyclerViewAdapter(activity) {
            @Override
            public int getGroupCount() {
                return mList.size();
            }

            @Override
            public int getChildrenCount(int groupPosition) {
                // A unit whose lesson list is null counts as zero children and shows only its
                // header; units with 4, null and 2 lessons give 4, 0 and 2 child rows.
                return mList.get(groupPosition).getLesson_list() == null ? 0 : mList.get(groupPosition).getLesson_list().size();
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
                // 0 means no layout; it goes with hasFooter returning false for every group.
                return 0;
            }

            @Override
            public int getChildLayout(int viewType) {
                return R.layout.adapter_chinese_lesson_list_child;
            }

            @Override
            public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
                holder.setText(R.id.tv_header, mList.get(groupPosition).getName());
            }

            @Override
            public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
            }

            @Override
            public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
                // The lesson's isSeclet flag sets the check icon, the row background and the text
                // color together, so a selected row gets the icon, the select color and #AC6C18
                // text, and any other row gets white and #666666.
                boolean select = mList.get(groupPosition).getLesson_list().get(childPosition).isSeclet();
                holder.setText(R.id.tv_name, mList.get(groupPosition).getLesson_list().get(childPosition).getName());
                holder.setVisible(R.id.iv_select, select);
                holder.setBackgroundRes(R.id.rl_bg, select ? R.color.chinese_lesson_select : R.color.white);
                holder.setTextColor(R.id.tv_name, Color.parseColor(select ? "#AC6C18" : "#666666"));
            }
        };
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                String lessonName = mList.get(groupPosition).getLesson_list().get(childPosition).getName();
                int lessonId = mList.get(groupPosition).getLesson_list().get(childPosition).getId();
                mFragment.setChildItemSelect(mList, groupPosition, childPosition);
                mFragment.setLessonName(lessonName);
                // These two keys are where other modules read the chosen lesson, so a reader must
                // use exactly these names.
                SharedPreferencesUtil.putString(mActivity, "chinese_home_book_lesson_name", lessonName);
                SharedPreferencesUtil.putInt(mActivity, "chinese_home_book_lesson_id", lessonId);
                // Redraws with the flags the fragment just set, so the next time the window opens
                // the new lesson is marked.
                mAdapter.notifyDataChanged();
                dismiss();
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // With focus, outside touch and a background drawable set, a tap outside or the back key
        // dismisses the window.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    /**
     * 设置单元和课文数据
     */
    public void setpopData(List<ChineseStrokeListBean.ListBean> list) {
        // Clears and then copies the caller's entries, so adding or removing items in the caller's
        // list later does not change this one; the lesson objects themselves are shared, and a
        // null list throws.
        mList.clear();
        mList.addAll(list);
        mAdapter.notifyDataChanged();
    }

    /**
     * 设置窗口背景透明度
     */
    public void backgroundAlpha(Context context, float alpha) {
        // The context must be an Activity or the cast throws; 1.0 is fully opaque and smaller
        // values dim the whole activity window, and nothing in this class restores it on dismiss,
        // so the caller must set it back to 1.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }
}
