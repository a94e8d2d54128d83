/*
 * Looks up the four views of EnListenPricticeListActivity by id, stores them in its annotated
 * fields, and clears them again on unbind. The single-argument constructor searches from the
 * window's decor view.
 */
package com.miteren.koudai.englishmodels.listenprictice;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;

public class EnListenPricticeListActivity_ViewBinding implements Unbinder {
  private EnListenPricticeListActivity target;

  @UiThread
  public EnListenPricticeListActivity_ViewBinding(EnListenPricticeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnListenPricticeListActivity_ViewBinding(EnListenPricticeListActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType finds the id under source and casts it to the given class. The quoted
    // field name is used in the exception thrown if the view is missing or of another type.
    target.layoutBase = Utils.findRequiredViewAsType(source, R.id.layout_base, "field 'layoutBase'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.rvUnitList = Utils.findRequiredViewAsType(source, R.id.rv_unit_list, "field 'rvUnitList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EnListenPricticeListActivity target = this.target;
    // Unbinding is one-shot: target is cleared first, so a second call throws
    // IllegalStateException instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutBase = null;
    target.titleBar = null;
    target.barLayout = null;
    target.rvUnitList = null;
  }
}
