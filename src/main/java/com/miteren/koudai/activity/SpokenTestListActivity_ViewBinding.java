// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.activity;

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

public class SpokenTestListActivity_ViewBinding implements Unbinder {
  private SpokenTestListActivity target;

  @UiThread
  public SpokenTestListActivity_ViewBinding(SpokenTestListActivity target) {
    // Looks up views from the activity's window decor view, so the activity's layout must already
    // be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpokenTestListActivity_ViewBinding(SpokenTestListActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the layout lacks the id or the view is of another type, so
    // the layout and these three fields must stay in step.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpokenTestListActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the activity's references to its views; the activity must not use these fields
    // after unbind.
    target.titleBar = null;
    target.barLayout = null;
    target.recyclerView = null;
  }
}
