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
import com.miteren.koudai.widget.searchviewui.SearchView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds three views of the search screen with no click handlers, so unbinding only has fields to
 * clear.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private SearchActivity target;

  /**
   * Uses the decor view as the lookup root, so the layout must be inflated before this runs.
   */
  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing from source, or bound to a view of another type, makes the lookup throw.
   */
  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    target.reRoot = Utils.findRequiredViewAsType(source, R.id.re_root, "field 'reRoot'", RelativeLayout.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
  }

  /**
   * Clears target before the fields so a repeated call fails with IllegalStateException instead of
   * silently passing.
   */
  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.reRoot = null;
    target.recycleview = null;
  }
}
