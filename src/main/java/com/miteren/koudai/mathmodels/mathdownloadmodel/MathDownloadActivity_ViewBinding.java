// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.mathmodels.mathdownloadmodel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Sets three view fields of MathDownloadActivity and clears them again; an instance supports a
 * single unbind, after which it keeps no reference to the activity.
 */
public class MathDownloadActivity_ViewBinding implements Unbinder {
  private MathDownloadActivity target;

  @UiThread
  public MathDownloadActivity_ViewBinding(MathDownloadActivity target) {
    // Looks views up in the window's decor view, so the activity's content view must already be
    // set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MathDownloadActivity_ViewBinding(MathDownloadActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // missing from source or the view has another type.
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MathDownloadActivity target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled so the activity holds no reference to these views after unbind.
    target.barLayout = null;
    target.titleBar = null;
    target.recyclerView = null;
  }
}
