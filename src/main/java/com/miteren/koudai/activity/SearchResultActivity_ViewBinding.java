// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the result screen's refreshable list, its empty-state layout and its title bar; there are
 * no click bindings.
 */
public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  /**
   * Looks the views up in the window's decor view, so the content view must already be set.
   */
  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The list field is looked up under the id swip, which differs from its field name; the quoted
   * string names the field, so a failed lookup still points at it.
   */
  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target, View source) {
    this.target = target;

    target.swipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
  }

  /**
   * Nulls target first so a second call throws, then clears the three fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    SearchResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshRecyclerView = null;
    target.llEmpty = null;
    target.titleBar = null;
  }
}
