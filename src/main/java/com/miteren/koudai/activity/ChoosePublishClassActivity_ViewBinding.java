/*
 * Connects a ChoosePublishClassActivity to its title bar, bar layout and left and right recycler
 * views. It looks each one up by id under a root view and writes it into the activity's fields,
 * and unbind clears the same four fields. Each binding object serves one bind and one unbind.
 */
package com.miteren.koudai.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;

public class ChoosePublishClassActivity_ViewBinding implements Unbinder {
  private ChoosePublishClassActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  public ChoosePublishClassActivity_ViewBinding(ChoosePublishClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id or a view of another type stops binding with an
   * exception naming the field.
   */
  public ChoosePublishClassActivity_ViewBinding(ChoosePublishClassActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.recyclerViewLeft = Utils.findRequiredViewAsType(source, R.id.recyclerView_left, "field 'recyclerViewLeft'", RecyclerView.class);
    target.recyclerViewRight = Utils.findRequiredViewAsType(source, R.id.recyclerView_right, "field 'recyclerViewRight'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChoosePublishClassActivity target = this.target;
    // Clearing target right after this check makes a second unbind call fail here instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.recyclerViewLeft = null;
    target.recyclerViewRight = null;
  }
}
