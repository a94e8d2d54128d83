/*
 * Fills MathStoryListActivity's annotated view fields by looking each id up in a source view, and
 * sets them back to null on unbind. The one-argument constructor uses the window's decor view as
 * the source. unbind may run only once, after which the target reference is dropped.
 */
package com.miteren.koudai.mathmodels.intereststory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;

public class MathStoryListActivity_ViewBinding implements Unbinder {
  private MathStoryListActivity target;

  @UiThread
  public MathStoryListActivity_ViewBinding(MathStoryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MathStoryListActivity_ViewBinding(MathStoryListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another class, and the message
    // includes the quoted field name.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.swipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRefresh_recyclerView, "field 'swipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MathStoryListActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.swipeRefreshRecyclerView = null;
    target.llEmpty = null;
  }
}
