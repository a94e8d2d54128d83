/*
 * Fills MyCompositionFragment's list field from the inflated view and clears it again on unbind.
 * The lookup throws if swipeRefresh_recyclerView is missing or has another type.
 */
package com.miteren.koudai.chinesemodels.compositioncorrect;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.miteren.koudai.R;

public class MyCompositionFragment_ViewBinding implements Unbinder {
  private MyCompositionFragment target;

  public MyCompositionFragment_ViewBinding(MyCompositionFragment target, View source) {
    this.target = target;

    target.swipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRefresh_recyclerView, "field 'swipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyCompositionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target makes a second unbind throw instead of clearing twice.
    this.target = null;

    target.swipeRefreshRecyclerView = null;
  }
}
