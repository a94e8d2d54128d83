package com.miteren.koudai.fragment.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeMathFragment_ViewBinding$3 extends DebouncingOnClickListener {
    final /* synthetic */ HomeMathFragment_ViewBinding this$0;
    final /* synthetic */ HomeMathFragment val$target;

    HomeMathFragment_ViewBinding$3(HomeMathFragment_ViewBinding this$0, HomeMathFragment homeMathFragment) {
        this.this$0 = this$0;
        this.val$target = homeMathFragment;
    }

    @Override
    public void doClick(View p0) {
        this.val$target.onViewClicked(p0);
    }
}
