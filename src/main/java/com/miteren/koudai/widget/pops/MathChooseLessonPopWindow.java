/*
 * 数学首页（按课时）的课时选择弹窗：从底部弹出，按单元分组列出课时（MathLessonListAdapter），点一个课时
 * 就交给首页标记选中、显示课时名，并记下课时名、所在单元 id 和单元是否开放。
 * 调用方用 backgroundAlpha 把背景调暗。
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
import com.miteren.koudai.Bean.MathUnitListBean;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.MathLessonListAdapter;
import com.miteren.koudai.fragment.home.HomeMathNewFragment;
import com.miteren.koudai.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Grouped list of units and their lessons in a PopupWindow. Rows come from setpopData, and only a
 * lesson click writes the choice to HomeMathNewFragment and to SharedPreferences.
 */
public class MathChooseLessonPopWindow extends PopupWindow {

    private Activity mActivity;
    /**
     * The field is typed to this one fragment class, so no type check is needed before the
     * callbacks.
     */
    private HomeMathNewFragment mFragment;
    private List<MathUnitListBean.ListBean> mList = new ArrayList<>();
    private MathLessonListAdapter mAdapter;

    public MathChooseLessonPopWindow(Activity activity, HomeMathNewFragment fragment) {
        super(activity);
        mActivity = activity;
        mFragment = fragment;
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_choose_unit, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText("选择课时");
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter is built without data; setList hands it mList after each change.
        mAdapter = new MathLessonListAdapter(activity);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                // groupPosition picks the unit in mList and childPosition picks the lesson inside
                // its getLesson_list(); for example (1, 2) is the third lesson of the second unit.
                MathUnitListBean.ListBean unit = mList.get(groupPosition);
                String lessonName = unit.getLesson_list().get(childPosition).getName();
                mFragment.setChildItemSelect(mList, groupPosition, childPosition);
                mFragment.setLessonName(lessonName);
                // The lesson name goes under the same key that MathChooseUnitPopWindow uses for a
                // unit name, while the id and the open flag stored below belong to the unit, not
                // the lesson.
                SharedPreferencesUtil.putString(mActivity, "math_home_book_unit_name", lessonName);
                SharedPreferencesUtil.putInt(mActivity, "math_home_book_unit_id", unit.getId());
                SharedPreferencesUtil.putBoolean(mActivity, "math_current_unit_isopen", unit.isIs_open());
                // Hands the list back to the adapter to redraw, after setChildItemSelect has
                // received it.
                mAdapter.setList(mList);
                dismiss();
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background with outside touch on lets a tap outside dismiss the window;
        // focusable lets the back key close it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    /**
     * 设置单元和课时数据
     */
    public void setpopData(List<MathUnitListBean.ListBean> list) {
        // Copied into mList, which the click handler indexes, so clicks always read the latest
        // data.
        mList.clear();
        mList.addAll(list);
        mAdapter.setList(mList);
    }

    /**
     * 设置窗口背景透明度
     */
    public void backgroundAlpha(Context context, float alpha) {
        // Needs an Activity context; sets the whole window's opacity, from 0 to 1.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }
}
