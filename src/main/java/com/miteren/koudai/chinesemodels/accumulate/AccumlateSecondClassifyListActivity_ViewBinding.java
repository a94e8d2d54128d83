// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.chinesemodels.accumulate;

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
 * Looks up the activity's title bar, bar layout and recycler view when constructed, sets them on
 * the activity's fields, and sets them back to null on unbind.
 */
public class AccumlateSecondClassifyListActivity_ViewBinding implements Unbinder {
  private AccumlateSecondClassifyListActivity target;

  @UiThread
  public AccumlateSecondClassifyListActivity_ViewBinding(AccumlateSecondClassifyListActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccumlateSecondClassifyListActivity_ViewBinding(AccumlateSecondClassifyListActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // field name goes into that error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccumlateSecondClassifyListActivity target = this.target;
    // A second unbind throws instead of passing quietly, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.mRecyclerView = null;
  }
}
