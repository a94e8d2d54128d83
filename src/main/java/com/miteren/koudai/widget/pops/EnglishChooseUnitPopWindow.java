/*
 * 英语首页的单元选择弹窗：从底部弹出，列出当前教材的单元（EnglishUnitAdapter），点一个单元就交给
 * 首页标记选中（setItemSelect 顺带记下该单元是否开放）、显示单元名，并记下单元名和 id 供各模块使用。
 * 调用方用 backgroundAlpha 把背景调暗。
 */
package com.miteren.koudai.widget.pops;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.miteren.koudai.Bean.UnitListBean;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.EnglishUnitAdapter;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.fragment.home.HomeEnglishFragment;
import com.miteren.koudai.fragment.home.HomeEnglishNew2Fragment;
import com.miteren.koudai.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Unit list shown in a PopupWindow. Rows come from setpopData, and only a row click writes the
 * choice to the fragment and to SharedPreferences.
 */
public class EnglishChooseUnitPopWindow extends PopupWindow {

    private Activity mActivity;
    private Fragment mFragment;
    /**
     * The adapter is built on this very list, so the list is never reassigned; setpopData and
     * clicks change its contents and then notify the adapter.
     */
    private List<UnitListBean.ListBean> mList = new ArrayList<>();
    private EnglishUnitAdapter mAdapter;

    public EnglishChooseUnitPopWindow(Activity activity, Fragment fragment) {
        super(activity);
        mActivity = activity;
        mFragment = fragment;
        // With a null parent the layout's root size is ignored; the window size comes from
        // setWidth and setHeight below.
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_choose_unit, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText("选择单元");
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mAdapter = new EnglishUnitAdapter(activity, mList, R.layout.item_choose_unit);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                UnitListBean.ListBean unit = mList.get(position);
                // Only these two fragment types receive the selection. For any other Fragment the
                // unit is still saved to SharedPreferences and the window still closes.
                if (mFragment instanceof HomeEnglishFragment) {
                    ((HomeEnglishFragment) mFragment).setItemSelect(mList, position);
                    ((HomeEnglishFragment) mFragment).setUnitName(unit.getName());
                } else if (mFragment instanceof HomeEnglishNew2Fragment) {
                    ((HomeEnglishNew2Fragment) mFragment).setItemSelect(mList, position);
                    ((HomeEnglishNew2Fragment) mFragment).setUnitName(unit.getName());
                }
                // The saved name and id let the choice outlive this window.
                SharedPreferencesUtil.putString(mActivity, "english_home_book_unit_name", unit.getName());
                SharedPreferencesUtil.putInt(mActivity, "english_home_book_unit_id", unit.getId());
                // Redraws every row from mList, which was just passed to setItemSelect, before
                // closing.
                mAdapter.notifyDataSetChanged();
                dismiss();
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Setting a background together with outside touch lets a tap outside dismiss the window.
        // The background is transparent so only the layout draws, and focusable lets the back key
        // close it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    /**
     * 设置单元数据
     */
    public void setpopData(List<UnitListBean.ListBean> list) {
        // Fills the shared list in place; an empty list leaves the window with no rows.
        mList.clear();
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 设置窗口背景透明度
     */
    public void backgroundAlpha(Context context, float alpha) {
        // context must be an Activity or the cast throws. alpha is the opacity of that whole
        // window, from 0 to 1: for example 0.5f while the pop is shown and 1f to restore.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }
}
