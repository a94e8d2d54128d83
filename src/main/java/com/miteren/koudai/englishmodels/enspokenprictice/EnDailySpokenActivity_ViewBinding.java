/*
 * Finds the three views the activity uses under a root view, stores them in its package-visible
 * fields, and clears them again on unbind. Every lookup is required, so a layout missing one of
 * these ids makes construction throw.
 */
package com.miteren.koudai.englishmodels.enspokenprictice;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;

public class EnDailySpokenActivity_ViewBinding implements Unbinder {
  private EnDailySpokenActivity target;

  public EnDailySpokenActivity_ViewBinding(EnDailySpokenActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public EnDailySpokenActivity_ViewBinding(EnDailySpokenActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.swipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRefresh_recyclerView, "field 'swipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    EnDailySpokenActivity target = this.target;
    // A binding can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.swipeRefreshRecyclerView = null;
  }
}
