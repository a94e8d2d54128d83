// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.chinesemodels.accumulate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Sets the bar layout, title bar and view pager fields of AccumulateMainActivity, and routes
 * clicks on the search text to its onViewClicked.
 */
public class AccumulateMainActivity_ViewBinding implements Unbinder {
  private AccumulateMainActivity target;

  /**
   * Holds the search view so unbind can remove the click listener set on it.
   */
  private View view2131297504;

  @UiThread
  public AccumulateMainActivity_ViewBinding(AccumulateMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccumulateMainActivity_ViewBinding(final AccumulateMainActivity target, View source) {
    this.target = target;

    View view;
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // findRequiredView only checks that the view exists, not its class; the quoted text names the
    // method in the error if tv_search is missing.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view2131297504 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // rapid repeat tap reaches onViewClicked once.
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
    AccumulateMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barLayout = null;
    target.titleBar = null;
    target.viewPager = null;

    // Removing the listener cuts the link from the view back to the old activity, and then the
    // stored view is cleared too.
    view2131297504.setOnClickListener(null);
    view2131297504 = null;
  }
}
