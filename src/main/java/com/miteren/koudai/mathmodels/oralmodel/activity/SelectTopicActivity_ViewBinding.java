/*
 * Binds SelectTopicActivity's bar area, title bar and list to their layout ids, using the window's
 * decor view as root when none is given. No click listeners are set. unbind clears the three
 * fields and throws if it is called a second time.
 */
package com.miteren.koudai.mathmodels.oralmodel.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;

public class SelectTopicActivity_ViewBinding implements Unbinder {
  private SelectTopicActivity target;

  public SelectTopicActivity_ViewBinding(SelectTopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectTopicActivity_ViewBinding(SelectTopicActivity target, View source) {
    this.target = target;

    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    // The field recyclerview is bound to the id recyclerView. findRequiredViewAsType throws if
    // that view is absent or is not a RecyclerView.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectTopicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barLayout = null;
    target.titleBar = null;
    target.recyclerview = null;
  }
}
