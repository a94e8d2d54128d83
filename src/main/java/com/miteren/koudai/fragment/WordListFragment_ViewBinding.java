/*
 * Binds and clears the recycler view field of a WordListFragment: the constructor looks the view
 * up by id in the inflated layout and assigns it, and unbind nulls that field and the stored
 * target.
 */
package com.miteren.koudai.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miteren.koudai.R;

public class WordListFragment_ViewBinding implements Unbinder {
  private WordListFragment target;

  @UiThread
  public WordListFragment_ViewBinding(WordListFragment target, View source) {
    this.target = target;

    target.wdLstRecyclerView = Utils.findRequiredViewAsType(source, R.id.wd_lst_recyclerView, "field 'wdLstRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordListFragment target = this.target;
    // A second unbind call throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wdLstRecyclerView = null;
  }
}
