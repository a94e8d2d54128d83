/*
 * Connects MyStudyLessonActivity's three view fields to views found by id, and clears them again
 * on unbind. The one-argument constructor searches from the window's decor view; the two-argument
 * one searches any given root.
 */
package com.miteren.koudai.personcenter.mystudy;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;

public class MyStudyLessonActivity_ViewBinding implements Unbinder {
  private MyStudyLessonActivity target;

  public MyStudyLessonActivity_ViewBinding(MyStudyLessonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyStudyLessonActivity_ViewBinding(MyStudyLessonActivity target, View source) {
    this.target = target;

    // Each lookup is passed a field description so that a missing or mistyped view fails with a
    // message naming the field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.swipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRefresh_recyclerView, "field 'swipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyStudyLessonActivity target = this.target;
    // A second unbind fails here because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a failure part way through still
    // counts as unbound.
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.swipeRefreshRecyclerView = null;
  }
}
