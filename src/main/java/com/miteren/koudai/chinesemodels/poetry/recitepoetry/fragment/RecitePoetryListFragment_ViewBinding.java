// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.chinesemodels.poetry.recitepoetry.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.miteren.koudai.R;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Assigns the fragment's list view and its empty-state layout from the root view passed in. There
 * is no one-argument constructor, so the caller supplies the fragment's inflated view.
 */
public class RecitePoetryListFragment_ViewBinding implements Unbinder {
  private RecitePoetryListFragment target;

  @UiThread
  public RecitePoetryListFragment_ViewBinding(RecitePoetryListFragment target, View source) {
    this.target = target;

    // Both lookups are required: a missing id, or a view of another type, fails here rather than
    // later when the field is used.
    target.swipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRefreshRecyclerView, "field 'swipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecitePoetryListFragment target = this.target;
    // unbind may run only once; target is cleared below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshRecyclerView = null;
    target.llEmpty = null;
  }
}
