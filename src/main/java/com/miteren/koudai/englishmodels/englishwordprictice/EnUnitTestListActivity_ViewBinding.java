/*
 * Wires the views of EnUnitTestListActivity to its annotated fields and releases them again.
 * Construction looks up each view by id under a root view and assigns it to the matching field;
 * unbind nulls those fields and the stored target, and may be called only once.
 */
package com.miteren.koudai.englishmodels.englishwordprictice;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;

public class EnUnitTestListActivity_ViewBinding implements Unbinder {

  private EnUnitTestListActivity target;

  public EnUnitTestListActivity_ViewBinding(EnUnitTestListActivity target) {
    // With no root given, lookups start at the window's decor view, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EnUnitTestListActivity_ViewBinding(EnUnitTestListActivity target, View source) {
    this.target = target;

    // Each lookup requires a view with that id of the stated type; the field description is used
    // in the error raised if one is absent.
    target.layoutBase = Utils.findRequiredViewAsType(source, R.id.layout_base, "field 'layoutBase'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.rvUnitList = Utils.findRequiredViewAsType(source, R.id.rv_unit_list, "field 'rvUnitList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EnUnitTestListActivity target = this.target;
    // A second unbind throws, because the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views once binding ends.
    target.layoutBase = null;
    target.titleBar = null;
    target.barLayout = null;
    target.rvUnitList = null;
  }
}
