/*
 * Connects ReadTextMainActivity's view fields to views found under a source view, and routes
 * clicks on the whole-mode, partial-mode and go views to onViewClicked. The one-argument
 * constructor uses the window's decor view as the source. The two-argument constructor looks up
 * each view by id and fails if a view is missing or has the wrong type. unbind clears the fields
 * and listeners and may run only once.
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

public class ReadTextMainActivity_ViewBinding implements Unbinder {
  private ReadTextMainActivity target;

  /**
   * Kept separately so that unbind can remove the click listeners after the activity's fields are
   * null.
   */
  private View rlAllChooseView;
  private View rlPartChooseView;
  private View tvGotoReadView;

  public ReadTextMainActivity_ViewBinding(ReadTextMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReadTextMainActivity_ViewBinding(final ReadTextMainActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The description string is used in the error thrown when the view is missing.
    View view = Utils.findRequiredView(source, R.id.rl_all_choose, "field 'rlAllChoose' and method 'onViewClicked'");
    target.rlAllChoose = Utils.castView(view, R.id.rl_all_choose, "field 'rlAllChoose'", RelativeLayout.class);
    rlAllChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_part_choose, "field 'rlPartChoose' and method 'onViewClicked'");
    target.rlPartChoose = Utils.castView(view, R.id.rl_part_choose, "field 'rlPartChoose'", RelativeLayout.class);
    rlPartChooseView = view;
    // All three clickable views call the same method, which must switch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAllChoose = Utils.findRequiredViewAsType(source, R.id.tv_all_choose, "field 'tvAllChoose'", TextView.class);
    target.tvPartChoose = Utils.findRequiredViewAsType(source, R.id.tv_part_choose, "field 'tvPartChoose'", TextView.class);
    // The activity toggles this view's enabled state, and while it is disabled its clicks do not
    // reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_goto_read, "field 'tvGotoRead' and method 'onViewClicked'");
    target.tvGotoRead = Utils.castView(view, R.id.tv_goto_read, "field 'tvGotoRead'", TextView.class);
    tvGotoReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up only for showing and hiding, so it gets no listener.
    target.rlTips = Utils.findRequiredViewAsType(source, R.id.rl_tips, "field 'rlTips'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ReadTextMainActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.mRecyclerView = null;
    target.rlAllChoose = null;
    target.rlPartChoose = null;
    target.tvAllChoose = null;
    target.tvPartChoose = null;
    target.tvGotoRead = null;
    target.rlTips = null;

    // The listeners capture the activity, so detaching them stops the views from referring to it.
    rlAllChooseView.setOnClickListener(null);
    rlAllChooseView = null;
    rlPartChooseView.setOnClickListener(null);
    rlPartChooseView = null;
    tvGotoReadView.setOnClickListener(null);
    tvGotoReadView = null;
  }
}
