/*
 * Connects the titleBar and swipeRefreshRecyclerView fields of SchoolMateCircleListActivity to
 * views by id, and nulls them again on unbind. The one-argument constructor looks the views up in
 * the activity window's decor view, while the two-argument one searches the given source view.
 * Each lookup takes the quoted field name for its error when a view is missing or has the wrong
 * type.
 */
package com.miteren.koudai.personcenter.schoolmatecircle;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;

public class SchoolMateCircleListActivity_ViewBinding implements Unbinder {
  private SchoolMateCircleListActivity target;

  @UiThread
  public SchoolMateCircleListActivity_ViewBinding(SchoolMateCircleListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolMateCircleListActivity_ViewBinding(SchoolMateCircleListActivity target,
      View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.swipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRefresh_recyclerView, "field 'swipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    SchoolMateCircleListActivity target = this.target;
    // Unbinding works only once, because target is set to null on the first call and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.swipeRefreshRecyclerView = null;
  }
}
