/*
 * Links GoodWorksActivity's four view fields, including the bar layout that initView colours, to
 * the views with matching ids, and clears them on unbind.
 */
package com.miteren.koudai.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;

public class GoodWorksActivity_ViewBinding implements Unbinder {
  private GoodWorksActivity target;

  public GoodWorksActivity_ViewBinding(GoodWorksActivity target) {
    // With no root given, views are looked up under the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GoodWorksActivity_ViewBinding(GoodWorksActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type; the quoted field name
    // goes into the error raised when the view is missing.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.upTabLayout = Utils.findRequiredViewAsType(source, R.id.up_tabLayout, "field 'upTabLayout'", SlidingTabLayout.class);
    target.vPager = Utils.findRequiredViewAsType(source, R.id.v_pager, "field 'vPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    GoodWorksActivity target = this.target;
    // Checked and cleared before the fields are nulled, so a second call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so no view code may run once unbinding is
    // done.
    target.titleBar = null;
    target.barLayout = null;
    target.upTabLayout = null;
    target.vPager = null;
  }
}
