/*
 * Fills OthersCompositionActivity's list and title-bar fields and clears them again on unbind. The
 * one-argument constructor looks the views up in the activity window's decor view; the
 * two-argument one takes any root view. Each lookup throws if its id is missing or refers to a
 * view of another type.
 */
package com.miteren.koudai.chinesemodels.compositioncorrect;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;

public class OthersCompositionActivity_ViewBinding implements Unbinder {
  private OthersCompositionActivity target;

  public OthersCompositionActivity_ViewBinding(OthersCompositionActivity target) {
    // Uses the whole window as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public OthersCompositionActivity_ViewBinding(OthersCompositionActivity target, View source) {
    this.target = target;

    target.swipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRefresh_recyclerView, "field 'swipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
  }

  @Override
  public void unbind() {
    OthersCompositionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target makes a second unbind throw instead of clearing the fields twice.
    this.target = null;

    target.swipeRefreshRecyclerView = null;
    target.titleBar = null;
  }
}
