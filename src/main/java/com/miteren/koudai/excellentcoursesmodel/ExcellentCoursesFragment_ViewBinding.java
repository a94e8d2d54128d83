/*
 * Finds the tab layout and view pager by id in the given view and assigns them to the fragment's
 * fields. unbind clears both fields and the target; a second call throws.
 */
package com.miteren.koudai.excellentcoursesmodel;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.miteren.koudai.R;

public class ExcellentCoursesFragment_ViewBinding implements Unbinder {
  private ExcellentCoursesFragment target;

  public ExcellentCoursesFragment_ViewBinding(ExcellentCoursesFragment target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the expected type; a missing or wrong view fails
    // here.
    target.upTabLayout = Utils.findRequiredViewAsType(source, R.id.up_tabLayout, "field 'upTabLayout'", SlidingTabLayout.class);
    target.vPager = Utils.findRequiredViewAsType(source, R.id.v_pager, "field 'vPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ExcellentCoursesFragment target = this.target;
    // target is cleared before the fields, so a repeated unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.upTabLayout = null;
    target.vPager = null;
  }
}
