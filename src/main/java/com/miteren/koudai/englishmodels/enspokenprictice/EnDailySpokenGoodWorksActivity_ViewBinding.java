/*
 * Finds the title bar, bar layout, tab strip and pager under a root view and stores them in the
 * activity's package-visible fields; unbind sets them back to null. Each lookup is required, so
 * construction throws if the layout lacks one of these ids.
 */
package com.miteren.koudai.englishmodels.enspokenprictice;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;

public class EnDailySpokenGoodWorksActivity_ViewBinding implements Unbinder {
  private EnDailySpokenGoodWorksActivity target;

  public EnDailySpokenGoodWorksActivity_ViewBinding(EnDailySpokenGoodWorksActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public EnDailySpokenGoodWorksActivity_ViewBinding(EnDailySpokenGoodWorksActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    // These two views must exist before initView runs, because it links the tab strip to the
    // pager.
    target.upTabLayout = Utils.findRequiredViewAsType(source, R.id.up_tabLayout, "field 'upTabLayout'", SlidingTabLayout.class);
    target.vPager = Utils.findRequiredViewAsType(source, R.id.v_pager, "field 'vPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    EnDailySpokenGoodWorksActivity target = this.target;
    // Clearing is allowed once per binding; a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.upTabLayout = null;
    target.vPager = null;
  }
}
