/*
 * ButterKnife view binding for GuideActivity: the constructors look up loading_pager in the given
 * view, or in the window's decor view, and assign it to the target's field. unbind clears that
 * field and the target reference.
 */
package com.miteren.koudai.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miteren.koudai.R;

public class GuideActivity_ViewBinding implements Unbinder {
    private GuideActivity target;

    @UiThread
    public GuideActivity_ViewBinding(GuideActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuideActivity_ViewBinding(GuideActivity target, View source) {
        this.target = target;

        target.loadingPager = Utils.findRequiredViewAsType(source, R.id.loading_pager, "field 'loadingPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        GuideActivity target = this.target;
        // A second unbind finds the target already cleared and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadingPager = null;
    }
}
