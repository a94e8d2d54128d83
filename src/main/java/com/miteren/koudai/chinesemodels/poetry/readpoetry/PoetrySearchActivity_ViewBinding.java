/*
 * Connects PoetrySearchActivity's ButterKnife fields to the views of its layout and routes taps on
 * the back text to onViewClicked. The constructor looks up each view by id and fails if one is
 * missing. unbind clears every field and the back listener, and it may be called only once.
 */
package com.miteren.koudai.chinesemodels.poetry.readpoetry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miteren.koudai.R;

public class PoetrySearchActivity_ViewBinding implements Unbinder {
  private PoetrySearchActivity target;

  private View backTvView;

  @UiThread
  public PoetrySearchActivity_ViewBinding(PoetrySearchActivity target) {
    // When no view is given, lookups start from the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PoetrySearchActivity_ViewBinding(final PoetrySearchActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.searchEdittext = Utils.findRequiredViewAsType(source, R.id.search_edittext, "field 'searchEdittext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.back_tv, "field 'tvBack'", TextView.class);
    backTvView = view;
    // DebouncingOnClickListener drops a second tap that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PoetrySearchActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.searchEdittext = null;
    target.tvBack = null;
    target.recyclerView = null;

    backTvView.setOnClickListener(null);
    backTvView = null;
  }
}
