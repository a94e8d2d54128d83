/*
 * Binds the fragment's swipeRefreshRecyclerView field to the swipeRefresh_recyclerView view under
 * the given root. unbind() nulls that field and drops the fragment reference, and a second
 * unbind() throws IllegalStateException.
 */
package com.miteren.koudai.student.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.miteren.koudai.R;

public class MyClassHomeWorkFragment_ViewBinding implements Unbinder {
  private MyClassHomeWorkFragment target;

  public MyClassHomeWorkFragment_ViewBinding(MyClassHomeWorkFragment target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws an exception naming this field if the view is
    // missing or has another type, so the layout must contain it.
    target.swipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRefresh_recyclerView, "field 'swipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyClassHomeWorkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshRecyclerView = null;
  }
}
