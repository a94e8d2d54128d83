/*
 * Binds ErrorAnalysisActivity's views by id into its package-private fields and sends clicks on
 * the analysis text and the previous/next images to onViewClicked. unbind clears those fields and
 * listeners again.
 */
package com.miteren.koudai.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.MyViewPager;

public class ErrorAnalysisActivity_ViewBinding implements Unbinder {
    private ErrorAnalysisActivity target;

    private View tvAnalysisView;
    private View imgLastView;
    private View imgNextView;

    /**
     * Uses the window's decor view as the search root, so the activity's layout must already be
     * set when this runs.
     */
    public ErrorAnalysisActivity_ViewBinding(ErrorAnalysisActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ErrorAnalysisActivity_ViewBinding(final ErrorAnalysisActivity target, View source) {
        this.target = target;

        View view;
        // Fails with an exception naming the field when the id is missing from the layout or the
        // view has another type.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
        target.vViewpager = Utils.findRequiredViewAsType(source, R.id.v_viewpager, "field 'vViewpager'", MyViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_analysis, "field 'tvAnalysis' and method 'onViewClicked'");
        target.tvAnalysis = Utils.castView(view, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
        tvAnalysisView = view;
        // ButterKnife's debouncing listener ignores further clicks until the current one has been
        // handled, so rapid taps do not move two pages at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_last, "field 'imgLast' and method 'onViewClicked'");
        target.imgLast = Utils.castView(view, R.id.img_last, "field 'imgLast'", ImageView.class);
        // Each clickable view is kept so unbind can detach its listener.
        imgLastView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_next, "field 'imgNext' and method 'onViewClicked'");
        target.imgNext = Utils.castView(view, R.id.img_next, "field 'imgNext'", ImageView.class);
        imgNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ErrorAnalysisActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.vViewpager = null;
        target.tvAnalysis = null;
        target.imgLast = null;
        target.imgNext = null;

        tvAnalysisView.setOnClickListener(null);
        tvAnalysisView = null;
        imgLastView.setOnClickListener(null);
        imgLastView = null;
        imgNextView.setOnClickListener(null);
        imgNextView = null;
    }
}
