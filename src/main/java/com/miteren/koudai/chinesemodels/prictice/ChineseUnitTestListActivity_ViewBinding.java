/*
 * Binds ChineseUnitTestListActivity's four view fields to layout views by id, and sets them back
 * to null on unbind.
 */
package com.miteren.koudai.chinesemodels.prictice;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;

public class ChineseUnitTestListActivity_ViewBinding implements Unbinder {
  private ChineseUnitTestListActivity target;

  /**
   * Uses the window's decor view as the root to search.
   */
  public ChineseUnitTestListActivity_ViewBinding(ChineseUnitTestListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChineseUnitTestListActivity_ViewBinding(ChineseUnitTestListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.layoutBase = Utils.findRequiredViewAsType(source, R.id.layout_base, "field 'layoutBase'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.rvUnitList = Utils.findRequiredViewAsType(source, R.id.rv_unit_list, "field 'rvUnitList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChineseUnitTestListActivity target = this.target;
    // Clearing target here makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutBase = null;
    target.titleBar = null;
    target.barLayout = null;
    target.rvUnitList = null;
  }
}
