/*
 * Fills NewestCompositionFragment's list field from the inflated view and clears it on unbind. The
 * lookup throws if swipeRefresh_recyclerView is missing or has another type.
 */
package com.miteren.koudai.chinesemodels.compositioncorrect;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.miteren.koudai.R;

public class NewestCompositionFragment_ViewBinding implements Unbinder {
  private NewestCompositionFragment target;

  public NewestCompositionFragment_ViewBinding(NewestCompositionFragment target, View source) {
    this.target = target;

    target.swipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRefresh_recyclerView, "field 'swipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    NewestCompositionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target makes a later unbind throw rather than clear the field twice.
    this.target = null;

    target.swipeRefreshRecyclerView = null;
  }
}
