/*
 * Links the five view fields of MathDoAnswerActivity to their layout views by id, and clears them
 * again through ButterKnife's Unbinder contract.
 */
package com.miteren.koudai.mathmodels.mathsynchronize.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.MyViewPager;

public class MathDoAnswerActivity_ViewBinding implements Unbinder {
    private MathDoAnswerActivity target;

    @UiThread
    public MathDoAnswerActivity_ViewBinding(MathDoAnswerActivity target) {
        // Uses the window's decor view as the root that all ids are searched under.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MathDoAnswerActivity_ViewBinding(MathDoAnswerActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type; the message
        // names the field.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
        target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
        target.vViewpager = Utils.findRequiredViewAsType(source, R.id.v_viewpager, "field 'vViewpager'", MyViewPager.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.tvPageIndex = Utils.findRequiredViewAsType(source, R.id.tv_page_index, "field 'tvPageIndex'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MathDoAnswerActivity target = this.target;
        // A second unbind fails, because the target reference is cleared before the fields are
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.barLayout = null;
        target.vViewpager = null;
        target.progressBar = null;
        target.tvPageIndex = null;
    }
}
