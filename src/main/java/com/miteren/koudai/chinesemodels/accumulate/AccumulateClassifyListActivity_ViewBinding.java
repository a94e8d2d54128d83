// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.chinesemodels.accumulate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Attaches the classify list activity's title bar and recycler view to its fields, and detaches
 * them on unbind.
 */
public class AccumulateClassifyListActivity_ViewBinding implements Unbinder {
  private AccumulateClassifyListActivity target;

  @UiThread
  public AccumulateClassifyListActivity_ViewBinding(AccumulateClassifyListActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be in the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccumulateClassifyListActivity_ViewBinding(AccumulateClassifyListActivity target,
      View source) {
    this.target = target;

    // Throws when the id is absent or the found view is not a CustomTitleBar; the quoted text
    // names the field in that message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccumulateClassifyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at the null check above.
    this.target = null;

    target.titleBar = null;
    target.mRecyclerView = null;
  }
}
