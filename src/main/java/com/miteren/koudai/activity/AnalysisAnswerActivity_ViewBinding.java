/*
 * Binds AnalysisAnswerActivity's views by id and routes clicks on the analysis text and the
 * previous and next images to onViewClicked. The constructor must run before the activity uses its
 * view fields. unbind reverses every assignment and may run only once.
 */
package com.miteren.koudai.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;

public class AnalysisAnswerActivity_ViewBinding implements Unbinder {
  private AnalysisAnswerActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131231839;

  private View view2131231064;

  private View view2131231071;

  public AnalysisAnswerActivity_ViewBinding(AnalysisAnswerActivity target) {
    // Given only the activity, views are searched in its whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AnalysisAnswerActivity_ViewBinding(final AnalysisAnswerActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.vViewpager = Utils.findRequiredViewAsType(source, R.id.v_viewpager, "field 'vViewpager'", ViewPager.class);
    // findRequiredView fails if the id is absent from source, so the layout must contain every
    // bound id.
    view = Utils.findRequiredView(source, R.id.tv_analysis, "field 'tvAnalysis' and method 'onViewClicked'");
    target.tvAnalysis = Utils.castView(view, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
    view2131231839 = view;
    // The debouncing listener ignores repeat clicks that arrive before the first has been handled,
    // then forwards the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_last, "field 'imgLast' and method 'onViewClicked'");
    target.imgLast = Utils.castView(view, R.id.img_last, "field 'imgLast'", ImageView.class);
    view2131231064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_next, "field 'imgNext' and method 'onViewClicked'");
    target.imgNext = Utils.castView(view, R.id.img_next, "field 'imgNext'", ImageView.class);
    view2131231071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AnalysisAnswerActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.vViewpager = null;
    target.tvAnalysis = null;
    target.imgLast = null;
    target.imgNext = null;

    // The listeners are removed so the views no longer refer back to the activity.
    view2131231839.setOnClickListener(null);
    view2131231839 = null;
    view2131231064.setOnClickListener(null);
    view2131231064 = null;
    view2131231071.setOnClickListener(null);
    view2131231071 = null;
  }
}
