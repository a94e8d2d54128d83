/*
 * Connects a ReadTextActivity's view fields to views found under a source view, and routes clicks
 * on the two clickable layouts to the activity's onViewClick. The one-argument constructor uses
 * the window's decor view as the source. The two-argument constructor looks up each view by id and
 * fails if a view is missing or has the wrong type. unbind reverses everything and may run only
 * once.
 */
package com.miteren.koudai.chinesemodels.readtext;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;

public class ReadTextActivity_ViewBinding implements Unbinder {
  private ReadTextActivity target;

  /**
   * Keeps its own references to the clickable views so that unbind can remove their listeners
   * after it has nulled the activity's fields.
   */
  private View rlReadView;
  private View rlPlayView;

  public ReadTextActivity_ViewBinding(ReadTextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReadTextActivity_ViewBinding(final ReadTextActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvPlay = Utils.findRequiredViewAsType(source, R.id.tv_play, "field 'tvPlay'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.rl_read, "field 'rlRead' and method 'onViewClick'");
    target.rlRead = Utils.castView(view, R.id.rl_read, "field 'rlRead'", RelativeLayout.class);
    rlReadView = view;
    // DebouncingOnClickListener, from Butter Knife, filters out rapid repeated clicks before it
    // forwards them to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Both layouts call the same handler, so onViewClick has to tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.rl_play, "field 'rlPlay' and method 'onViewClick'");
    target.rlPlay = Utils.castView(view, R.id.rl_play, "field 'rlPlay'", RelativeLayout.class);
    rlPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReadTextActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.mRecyclerView = null;
    target.tvPlay = null;
    target.rlRead = null;
    target.rlPlay = null;

    // The listeners capture the activity, so they are detached here so the views no longer refer
    // to it.
    rlReadView.setOnClickListener(null);
    rlReadView = null;
    rlPlayView.setOnClickListener(null);
    rlPlayView = null;
  }
}
