/*
 * Binds GoodWorksFragment's single list view by resource ID and sets it back to null on unbind.
 */
package com.miteren.koudai.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.miteren.koudai.R;

public class GoodWorksFragment_ViewBinding implements Unbinder {
  private GoodWorksFragment target;

  public GoodWorksFragment_ViewBinding(GoodWorksFragment target, View source) {
    this.target = target;

    target.swipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRefresh_recyclerView, "field 'swipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    GoodWorksFragment target = this.target;
    // A second unbind throws, because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshRecyclerView = null;
  }
}
