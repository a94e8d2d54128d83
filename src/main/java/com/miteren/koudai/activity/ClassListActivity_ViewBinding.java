/*
 * Looks up the title bar and the recycler view of a ClassListActivity by id under a root view and
 * stores them in its fields; unbind nulls both.
 */
package com.miteren.koudai.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;

public class ClassListActivity_ViewBinding implements Unbinder {
  private ClassListActivity target;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set.
   */
  public ClassListActivity_ViewBinding(ClassListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClassListActivity_ViewBinding(ClassListActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.classCyclerView = Utils.findRequiredViewAsType(source, R.id.class_cyclerView, "field 'classCyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClassListActivity target = this.target;
    // Target is cleared right after this check, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.classCyclerView = null;
  }
}
