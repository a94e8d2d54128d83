/*
 * Looks up the activity's views by id, stores them in its fields, and wires the delete bar's
 * clicks to onViewClicked. The one-argument constructor uses the activity window's decor view as
 * the root for these lookups. unbind clears the fields and the click listener again.
 */
package com.miteren.koudai.mathmodels.matherrorbook;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;

public class MathErrorBookActivity_ViewBinding implements Unbinder {
  private MathErrorBookActivity target;

  /**
   * Kept so that unbind can detach the click listener from the delete view.
   */
  private View view2131231898;

  public MathErrorBookActivity_ViewBinding(MathErrorBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MathErrorBookActivity_ViewBinding(final MathErrorBookActivity target, View source) {
    this.target = target;

    View view;
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.upTabLayout = Utils.findRequiredViewAsType(source, R.id.up_tabLayout, "field 'upTabLayout'", SlidingTabLayout.class);
    target.vPager = Utils.findRequiredViewAsType(source, R.id.v_pager, "field 'vPager'", ViewPager.class);
    // One lookup serves both the tvDelete field and the onViewClicked click handler.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    view2131231898 = view;
    // DebouncingOnClickListener ignores clicks that follow each other too closely, so a double tap
    // sends one delete.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MathErrorBookActivity target = this.target;
    // Nulling target makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barLayout = null;
    target.titleBar = null;
    target.upTabLayout = null;
    target.vPager = null;
    target.tvDelete = null;

    view2131231898.setOnClickListener(null);
    view2131231898 = null;
  }
}
