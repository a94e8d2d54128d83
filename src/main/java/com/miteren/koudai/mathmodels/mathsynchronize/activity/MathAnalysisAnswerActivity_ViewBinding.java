/*
 * Connects the layout views of MathAnalysisAnswerActivity to its fields and routes clicks on the
 * analysis text and on the two arrow images to onViewClicked. The constructor looks up each
 * required view under the given root and casts it to its field type. It keeps the clickable views
 * so that unbind can detach their listeners and drop every reference once the screen is done.
 */
package com.miteren.koudai.mathmodels.mathsynchronize.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;

public class MathAnalysisAnswerActivity_ViewBinding implements Unbinder {
    private MathAnalysisAnswerActivity target;

    private View tvAnalysisView;
    private View imgLastView;
    private View imgNextView;

    /**
     * Uses the window's decor view as the search root, so every id is looked up across the whole
     * activity layout.
     */
    public MathAnalysisAnswerActivity_ViewBinding(MathAnalysisAnswerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MathAnalysisAnswerActivity_ViewBinding(final MathAnalysisAnswerActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a wrong view type throws an exception naming the field, rather than
        // leaving the field null.
        target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
        target.vViewpager = Utils.findRequiredViewAsType(source, R.id.v_viewpager, "field 'vViewpager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_analysis, "field 'tvAnalysis' and method 'onViewClicked'");
        target.tvAnalysis = Utils.castView(view, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
        // Kept so that unbind can remove this listener later.
        tvAnalysisView = view;
        // The debouncing listener filters out rapid repeated taps before calling onViewClicked, so
        // a quick double tap does not move two pages.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_last, "field 'imgLast' and method 'onViewClicked'");
        target.imgLast = Utils.castView(view, R.id.img_last, "field 'imgLast'", ImageView.class);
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
        target.tvPageIndex = Utils.findRequiredViewAsType(source, R.id.tv_page_index, "field 'tvPageIndex'", TextView.class);
    }

    @Override
    public void unbind() {
        MathAnalysisAnswerActivity target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.barLayout = null;
        target.titleBar = null;
        target.vViewpager = null;
        target.tvAnalysis = null;
        target.imgLast = null;
        target.imgNext = null;
        target.tvPageIndex = null;

        // The listeners capture target, so they are removed to keep the views from holding on to
        // the activity.
        tvAnalysisView.setOnClickListener(null);
        tvAnalysisView = null;
        imgLastView.setOnClickListener(null);
        imgLastView = null;
        imgNextView.setOnClickListener(null);
        imgNextView = null;
    }
}
