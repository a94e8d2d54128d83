/*
 * 班级页里的作业列表：可下拉刷新的列表，还没有布置的作业时显示"暂无作业"。
 */
package com.miteren.koudai.student.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseFragment;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;

public class MyClassHomeWorkFragment extends BaseFragment {

    SwipeRefreshRecyclerView swipeRefreshRecyclerView;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_class_home_work, container, false);
        // The Unbinder is kept because the fragment outlives its view. onDestroyView uses it to
        // drop the references to the old view.
        unbinder = ButterKnife.bind(this, view);
        // The layout manager is set right after binding, before the list is shown.
        swipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // This text is shown when the list has no rows.
        swipeRefreshRecyclerView.setEmptyText("暂无作业");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound fields so the destroyed view is not kept alive. It relies on
        // onCreateView having run first and set the unbinder.
        unbinder.unbind();
    }
}
