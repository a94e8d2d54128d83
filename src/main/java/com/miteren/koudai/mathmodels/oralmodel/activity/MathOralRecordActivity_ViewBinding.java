/*
 * Connects MathOralRecordActivity's four view fields to their views by id, searching the
 * activity's decor view unless another root is given, and clears them again in unbind. None of
 * these views gets a click listener here, so unbind has no listeners to remove.
 */
package com.miteren.koudai.mathmodels.oralmodel.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;

public class MathOralRecordActivity_ViewBinding implements Unbinder {
  private MathOralRecordActivity target;

  @UiThread
  public MathOralRecordActivity_ViewBinding(MathOralRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MathOralRecordActivity_ViewBinding(MathOralRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type.
    target.swipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRefresh_recyclerView, "field 'swipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MathOralRecordActivity target = this.target;
    // unbind works only once, and the binding lets go of its target before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshRecyclerView = null;
    target.llEmpty = null;
    target.titleBar = null;
    target.barLayout = null;
  }
}
