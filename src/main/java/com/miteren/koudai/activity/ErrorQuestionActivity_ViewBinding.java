/*
 * Binds ErrorQuestionActivity's views: the title bar, the refreshable list and the empty-state
 * panel. unbind clears the fields and may run only once.
 */
package com.miteren.koudai.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;

public class ErrorQuestionActivity_ViewBinding implements Unbinder {
  private ErrorQuestionActivity target;

  public ErrorQuestionActivity_ViewBinding(ErrorQuestionActivity target) {
    // Uses the decor view as the root for every lookup, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ErrorQuestionActivity_ViewBinding(ErrorQuestionActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if its id is absent or holds a view of another
    // type, so all three fields are non-null after construction.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    // The refreshable list comes from the crlayout library's SwipeRefreshRecyclerView; the bound
    // view must be of that class.
    target.swipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRefreshRecyclerView, "field 'swipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ErrorQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // No listeners were attached in the constructor, so clearing the three fields is all the
    // cleanup there is.
    target.titleBar = null;
    target.swipeRefreshRecyclerView = null;
    target.llEmpty = null;
  }
}
