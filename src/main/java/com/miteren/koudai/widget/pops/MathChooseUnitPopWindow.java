/*
 * 数学首页的单元选择弹窗：从底部弹出，列出当前教材的单元（MathUnitAdapter），点一个单元就交给首页
 * 标记选中、显示单元名，并记下单元名、id 和是否开放（首页各模块据此决定是否弹开通会员）。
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

import com.miteren.koudai.Bean.MathUnitListBean;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.MathUnitAdapter;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.fragment.home.HomeMathFragment;
import com.miteren.koudai.fragment.home.HomeMathNew2Fragment;
import com.miteren.koudai.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Flat list of math units in a PopupWindow. Rows come from setpopData, and a row click writes the
 * choice to the opening fragment and to SharedPreferences, then closes the window.
 */
public class MathChooseUnitPopWindow extends PopupWindow {

    private Activity mActivity;
    private Fragment mFragment;
    private List<MathUnitListBean.ListBean> mList = new ArrayList<>();
    /**
     * The adapter is built on mList itself, so notifyDataSetChanged is enough after mList's
     * contents change.
     */
    private MathUnitAdapter mAdapter;

    public MathChooseUnitPopWindow(Activity activity, Fragment fragment) {
        super(activity);
        mActivity = activity;
        mFragment = fragment;
        // Uses the same layout as the other choose pops; only the title text differs.
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_choose_unit, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText("选择单元");
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mAdapter = new MathUnitAdapter(activity, mList, R.layout.item_choose_unit);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // position indexes mList directly, because the adapter and this handler share that
                // one list.
                MathUnitListBean.ListBean unit = mList.get(position);
                // Fragments other than these two get no call, yet the three preferences below are
                // still written.
                if (mFragment instanceof HomeMathFragment) {
                    ((HomeMathFragment) mFragment).setItemSelect(mList, position);
                    ((HomeMathFragment) mFragment).setUnitName(unit.getName());
                } else if (mFragment instanceof HomeMathNew2Fragment) {
                    ((HomeMathNew2Fragment) mFragment).setItemSelect(mList, position);
                    ((HomeMathNew2Fragment) mFragment).setUnitName(unit.getName());
                }
                // Name, id and the isIs_open flag are written together, so all three describe the
                // same unit.
                SharedPreferencesUtil.putString(mActivity, "math_home_book_unit_name", unit.getName());
                SharedPreferencesUtil.putInt(mActivity, "math_home_book_unit_id", unit.getId());
                SharedPreferencesUtil.putBoolean(mActivity, "math_current_unit_isopen", unit.isIs_open());
                // Redraws the rows after the fragment has been given mList and the position.
                mAdapter.notifyDataSetChanged();
                dismiss();
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A set background is what lets setOutsideTouchable dismiss the window on an outside tap;
        // focusable lets the back key close it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    /**
     * 设置单元数据
     */
    public void setpopData(List<MathUnitListBean.ListBean> list) {
        // Replaces the contents in place; passing null throws at addAll.
        mList.clear();
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 设置窗口背景透明度
     */
    public void backgroundAlpha(Context context, float alpha) {
        // The cast requires an Activity. For example 0.5f dims the window, and it stays that way
        // until a call with 1f.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }
}
