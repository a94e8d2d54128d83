/*
 * ButterKnife binding for the fragment's single bound view: the constructor finds the required
 * view by id and assigns it to the target field. unbind clears the field and the stored target.
 */
package com.miteren.koudai.englishmodels.enspokenprictice.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.miteren.koudai.R;

public class EnDailySpokenGoodWorksFragment_ViewBinding implements Unbinder {
  private EnDailySpokenGoodWorksFragment target;

  public EnDailySpokenGoodWorksFragment_ViewBinding(EnDailySpokenGoodWorksFragment target,
      View source) {
    this.target = target;

    target.swipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRefresh_recyclerView, "field 'swipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    EnDailySpokenGoodWorksFragment target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshRecyclerView = null;
  }
}
