/*
 * Connects SpecialAnalysisActivity's title bar, pager and three clickable views to their fields,
 * and undoes that in unbind. All three clickable views call the activity's onViewClicked, which
 * switches on the view id. The clickable views are kept here so their listeners can be removed.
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

public class SpecialAnalysisActivity_ViewBinding implements Unbinder {
  private SpecialAnalysisActivity target;

  private View tvAnalysisView;

  private View imgLastView;

  private View imgNextView;

  public SpecialAnalysisActivity_ViewBinding(SpecialAnalysisActivity target) {
    // The decor view is the root, so ids anywhere in the window are found.
    this(target, target.getWindow().getDecorView());
  }

  public SpecialAnalysisActivity_ViewBinding(final SpecialAnalysisActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.vViewpager = Utils.findRequiredViewAsType(source, R.id.v_viewpager, "field 'vViewpager'", MyViewPager.class);
    // A missing view fails here with a message naming both the field and its click method.
    view = Utils.findRequiredView(source, R.id.tv_analysis, "field 'tvAnalysis' and method 'onViewClicked'");
    target.tvAnalysis = Utils.castView(view, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
    tvAnalysisView = view;
    // The debouncing listener lets each tap reach onViewClicked once.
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
  }

  @Override
  public void unbind() {
    SpecialAnalysisActivity target = this.target;
    // A second unbind throws. target is cleared first, so the call cannot run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.vViewpager = null;
    target.tvAnalysis = null;
    target.imgLast = null;
    target.imgNext = null;

    // Listeners are cleared before the stored views are dropped.
    tvAnalysisView.setOnClickListener(null);
    tvAnalysisView = null;
    imgLastView.setOnClickListener(null);
    imgLastView = null;
    imgNextView.setOnClickListener(null);
    imgNextView = null;
  }
}
