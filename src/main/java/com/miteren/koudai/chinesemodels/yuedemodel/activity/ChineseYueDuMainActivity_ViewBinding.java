/*
 * Butter Knife binding for ChineseYueDuMainActivity. The constructor fills the activity's two
 * RecyclerViews, its title bar and its bar layout, and binds the tv_record text. It also attaches
 * a debouncing click listener to that text that forwards taps to onViewClicked. unbind nulls the
 * fields, then detaches the listener and drops the kept view.
 */
package com.miteren.koudai.chinesemodels.yuedemodel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;

public class ChineseYueDuMainActivity_ViewBinding implements Unbinder {
  private ChineseYueDuMainActivity target;

  /**
   * Kept only so unbind can remove the click listener it attached.
   */
  private View tvMoreView;

  @UiThread
  public ChineseYueDuMainActivity_ViewBinding(ChineseYueDuMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChineseYueDuMainActivity_ViewBinding(final ChineseYueDuMainActivity target, View source) {
    this.target = target;

    target.mRecyclerViewModel = Utils.findRequiredViewAsType(source, R.id.right_tv3, "field 'mRecyclerViewModel'", RecyclerView.class);
    target.mRecyclerViewList = Utils.findRequiredViewAsType(source, R.id.right_tv2, "field 'mRecyclerViewList'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.tv_choose_role, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'barLayout'", RelativeLayout.class);
    View view;
    // The view is found untyped first because it serves both as the tvMore field, after the cast
    // below, and as the click source.
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_record, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    // The debouncing listener drops a repeat tap that arrives before the first one has been
    // handled, so rapid taps do not start the list screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is declared final so this anonymous listener can capture it and call the
        // activity's click handler.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChineseYueDuMainActivity target = this.target;
    // Throws on a second call, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewModel = null;
    target.mRecyclerViewList = null;
    target.titleBar = null;
    target.barLayout = null;
    target.tvMore = null;

    // Clearing the listener releases the anonymous class that holds the activity, so the view no
    // longer keeps it reachable.
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
