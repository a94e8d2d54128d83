// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.englishmodels.enroleplay;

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
 * Binds the three role panels and the choose-role text to the activity and sends clicks on all
 * four to onViewClicked. The title bar is only looked up.
 */
public class EnChooseRoleActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null on unbind, so a repeat unbind fails.
   */
  private EnChooseRoleActivity target;

  /**
   * Each of these four fields keeps one clicked view so that unbind can detach its listener.
   */
  private View view2131296362;

  private View view2131296364;

  private View view2131296363;

  private View view2131297055;

  /**
   * Binds against the decor view, so the content view must already be set.
   */
  @UiThread
  public EnChooseRoleActivity_ViewBinding(EnChooseRoleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnChooseRoleActivity_ViewBinding(final EnChooseRoleActivity target, View source) {
    this.target = target;

    View view;
    // Lookups throw if the id is absent or the view is not a ConstraintLayout, naming the field.
    view = Utils.findRequiredView(source, R.id.cl_partA, "field 'clPartA' and method 'onViewClicked'");
    target.clPartA = Utils.castView(view, R.id.cl_partA, "field 'clPartA'", ConstraintLayout.class);
    view2131296362 = view;
    // Debounced, so a fast double tap on a panel reaches onViewClicked once.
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
    // The text view shares the panels' handler, so onViewClicked tells all four apart by the view
    // passed in.
    view = Utils.findRequiredView(source, R.id.tv_choose_role, "field 'tv_choose_role' and method 'onViewClicked'");
    target.tv_choose_role = Utils.castView(view, R.id.tv_choose_role, "field 'tv_choose_role'", TextView.class);
    view2131297055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title bar gets no listener, so unbind only nulls it.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnChooseRoleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clPartA = null;
    target.clPartB = null;
    target.clPartAll = null;
    target.tv_choose_role = null;
    target.titleBar = null;

    // Listeners are removed in the order they were set, and each removal drops that listener's
    // hold on the activity.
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
