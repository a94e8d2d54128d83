// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.englishmodels.enspokenprictice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the role choice screen: three part layouts and the choose-role text all route their clicks
 * to one onViewClicked method, which receives the clicked view.
 */
public class EnDailySpokenChooseRoleActivity_ViewBinding implements Unbinder {
  private EnDailySpokenChooseRoleActivity target;

  /**
   * Holds the first part layout for unbind; the three fields after it hold the second part, the
   * all-parts layout and the choose-role text in the same way.
   */
  private View view2131296362;

  private View view2131296364;

  private View view2131296363;

  private View view2131297055;

  @UiThread
  public EnDailySpokenChooseRoleActivity_ViewBinding(EnDailySpokenChooseRoleActivity target) {
    // The decor view is the lookup root, so setContentView must already have run or every required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnDailySpokenChooseRoleActivity_ViewBinding(final EnDailySpokenChooseRoleActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    // Fetched untyped so the same view can be cast into its field, kept for unbind and given the
    // listener; a missing id or wrong type throws with this description.
    view = Utils.findRequiredView(source, R.id.cl_partA, "field 'clPartA' and method 'onViewClicked'");
    target.clPartA = Utils.castView(view, R.id.cl_partA, "field 'clPartA'", ConstraintLayout.class);
    view2131296362 = view;
    // Debounced: a click arriving before Butter Knife re-enables clicks on the main thread is
    // dropped, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_partB, "field 'clPartB' and method 'onViewClicked'");
    target.clPartB = Utils.castView(view, R.id.cl_partB, "field 'clPartB'", ConstraintLayout.class);
    view2131296364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_partAll, "field 'clPartAll' and method 'onViewClicked'");
    target.clPartAll = Utils.castView(view, R.id.cl_partAll, "field 'clPartAll'", ConstraintLayout.class);
    view2131296363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The choose-role text is bound like the part layouts and shares their handler.
    view = Utils.findRequiredView(source, R.id.tv_choose_role, "field 'tv_choose_role' and method 'onViewClicked'");
    target.tv_choose_role = Utils.castView(view, R.id.tv_choose_role, "field 'tv_choose_role'", TextView.class);
    view2131297055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnDailySpokenChooseRoleActivity target = this.target;
    // A repeated unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.clPartA = null;
    target.clPartB = null;
    target.clPartAll = null;
    target.tv_choose_role = null;

    // All four listeners are removed because each captures target, which would otherwise stay
    // reachable from the views.
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
    view2131296364.setOnClickListener(null);
    view2131296364 = null;
    view2131296363.setOnClickListener(null);
    view2131296363 = null;
    view2131297055.setOnClickListener(null);
    view2131297055 = null;
  }
}
