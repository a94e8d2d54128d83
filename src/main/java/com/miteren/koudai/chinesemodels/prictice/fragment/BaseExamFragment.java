/*
 * Gives each exam page a shared layout and a fixed build order. onCreateView inflates
 * fragment_base_exam, binds the views with ButterKnife, and then calls initView, addHead and
 * addContent in that order, so a subclass can rely on its bound views and data when it adds the
 * head and content. onDestroyView releases the bindings, and subclasses must not touch bound views
 * after that.
 */
package com.miteren.koudai.chinesemodels.prictice.fragment;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 做题页面的基类：一个头部（大题题目）、一个内容区（题目view）和一个提交按钮。
 * 子类依次在 initView、addHead、addContent 中填充。
 */
public abstract class BaseExamFragment extends BaseFragment {

    @BindView(R.id.layout_base)
    ConstraintLayout layoutBase;
    /**
     * Set in onCreateView and used once in onDestroyView to clear the bound views.
     */
    Unbinder unbinder;

    /**
     * 页面根布局，题目中的弹窗以它为锚点
     */
    public ConstraintLayout getyLayoutBase() {
        return layoutBase;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_exam, container, false);
        // Binding comes before the three hooks so the views they use are already assigned.
        unbinder = ButterKnife.bind(this, view);
        initView();
        addHead();
        addContent();
        return view;
    }

    /**
     * 初始化数据（在添加头部和内容之前）
     */
    protected abstract void initView();

    /**
     * 添加头部
     */
    protected abstract void addHead();

    /**
     * 添加内容
     */
    protected abstract void addContent();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bound view fields become null here, so callbacks that run after the view is destroyed
        // must not use them.
        unbinder.unbind();
    }
}
