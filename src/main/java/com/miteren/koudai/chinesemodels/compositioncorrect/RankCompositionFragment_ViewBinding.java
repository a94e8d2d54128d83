/*
 * Looks up the fragment's swipeRefreshRecyclerView from the inflated view and clears it on unbind.
 * findRequiredViewAsType fails if the id is absent, and a second unbind throws
 * IllegalStateException because target is already null.
 */
package com.miteren.koudai.chinesemodels.compositioncorrect;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.miteren.koudai.R;

public class RankCompositionFragment_ViewBinding implements Unbinder {
  private RankCompositionFragment target;

  public RankCompositionFragment_ViewBinding(RankCompositionFragment target, View source) {
    this.target = target;

    target.swipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRefresh_recyclerView, "field 'swipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    RankCompositionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshRecyclerView = null;
  }
}
