// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.chinesemodels.chineseerrorbook.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.miteren.koudai.R;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding for ChineseErrorFragment: the constructor fills the fragment's list view
 * from the given root view, and unbind clears it again.
 */
public class ChineseErrorFragment_ViewBinding implements Unbinder {
  private ChineseErrorFragment target;

  @UiThread
  public ChineseErrorFragment_ViewBinding(ChineseErrorFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field, if the layout has no
    // view with this id or the view has another type.
    target.swipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_recycler_view, "field 'swipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChineseErrorFragment target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshRecyclerView = null;
  }
}
