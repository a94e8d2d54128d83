/*
 * 班级页（TabActivity 的一页，目前不显示）：标题"我的班级"，下面是作业列表（MyClassHomeWorkFragment）。
 */
package com.miteren.koudai.student.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseFragment;
import com.miteren.koudai.widget.CustomTitleBar;

public class ClassFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_class, container, false);
        CustomTitleBar titleBar = view.findViewById(R.id.titleBar);
        titleBar.setMiddleTitle("我的班级");
        // The child is added only when the container is empty. After recreation the child fragment
        // manager restores the earlier child, and adding another would stack a second list on top
        // of it.
        if (getChildFragmentManager().findFragmentById(R.id.fl_content) == null) {
            getChildFragmentManager().beginTransaction().add(R.id.fl_content, new MyClassHomeWorkFragment()).commit();
        }
        return view;
    }
}
