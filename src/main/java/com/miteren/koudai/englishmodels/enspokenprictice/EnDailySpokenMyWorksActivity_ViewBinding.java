/*
 * Connects EnDailySpokenMyWorksActivity's three annotated view fields to views found in a layout,
 * and clears them again on unbind.
 */
package com.miteren.koudai.englishmodels.enspokenprictice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;

public class EnDailySpokenMyWorksActivity_ViewBinding implements Unbinder {
  private EnDailySpokenMyWorksActivity target;

  @UiThread
  public EnDailySpokenMyWorksActivity_ViewBinding(EnDailySpokenMyWorksActivity target) {
    // With no source view given, it searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnDailySpokenMyWorksActivity_ViewBinding(EnDailySpokenMyWorksActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, and names the
    // field in the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.swipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRefresh_recyclerView, "field 'swipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnDailySpokenMyWorksActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.titleBar = null;
    target.barLayout = null;
    target.swipeRefreshRecyclerView = null;
  }
}
