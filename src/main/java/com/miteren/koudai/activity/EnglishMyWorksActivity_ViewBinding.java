/*
 * Finds the three views that EnglishMyWorksActivity uses by id, casts them and stores them in its
 * fields, then clears those fields in unbind. The one-argument constructor searches the activity
 * window's decor view.
 */
package com.miteren.koudai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;

public class EnglishMyWorksActivity_ViewBinding implements Unbinder {
  private EnglishMyWorksActivity target;

  @UiThread
  public EnglishMyWorksActivity_ViewBinding(EnglishMyWorksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnglishMyWorksActivity_ViewBinding(EnglishMyWorksActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or has another type, and the quoted field
    // name is given in its error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.swipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRefresh_recyclerView, "field 'swipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnglishMyWorksActivity target = this.target;
    // A second unbind throws, since the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.swipeRefreshRecyclerView = null;
  }
}
