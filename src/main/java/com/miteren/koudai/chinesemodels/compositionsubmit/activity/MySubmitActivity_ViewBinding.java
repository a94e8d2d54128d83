/*
 * Binds MySubmitActivity's title bar, bottom bar, tab strip and pager fields to views found under
 * a root view, and clears them again in unbind. The one-argument constructor searches the activity
 * window's decor view, so the content view must already be set. The two-argument form accepts any
 * root view. A binding can be unbound only once.
 */
package com.miteren.koudai.chinesemodels.compositionsubmit.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;

public class MySubmitActivity_ViewBinding implements Unbinder {
    private MySubmitActivity target;

    public MySubmitActivity_ViewBinding(MySubmitActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MySubmitActivity_ViewBinding(MySubmitActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted field text is what appears in that error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.tv_choose_role, "field 'titleBar'", CustomTitleBar.class);
        target.barLayout = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'barLayout'", RelativeLayout.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tablayout'", SlidingTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.right_last, "field 'viewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MySubmitActivity target = this.target;
        // A second unbind fails here because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.barLayout = null;
        target.tablayout = null;
        target.viewpager = null;
    }
}
