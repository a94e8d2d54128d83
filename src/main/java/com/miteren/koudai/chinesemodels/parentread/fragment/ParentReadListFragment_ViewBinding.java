/*
 * Connects ParentReadListFragment's two view fields to views found by id in the inflated layout,
 * and clears them on unbind. The constructor fails if either view is missing or has the wrong
 * type. unbind may run only once, because a second call finds target null and throws.
 */
package com.miteren.koudai.chinesemodels.parentread.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.miteren.koudai.R;

public class ParentReadListFragment_ViewBinding implements Unbinder {
  private ParentReadListFragment target;

  public ParentReadListFragment_ViewBinding(ParentReadListFragment target, View source) {
    this.target = target;

    target.swipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.tvMiddleTitle, "field 'swipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_play_speed, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ParentReadListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshRecyclerView = null;
    target.llEmpty = null;
  }
}
