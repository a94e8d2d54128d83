/*
 * Connects ReciteTextMainActivity's view fields and click handlers. The constructor looks up each
 * view by id inside the given root, which is the window's decor view by default, and stores it in
 * the activity's field. Clicks on the two mode buttons and the go button are routed to
 * onViewClicked through debouncing listeners. unbind undoes all of this once: it nulls the fields
 * and removes those listeners.
 */
package com.miteren.koudai.chinesemodels.recitetext;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;

public class ReciteTextMainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ReciteTextMainActivity target;

  /**
   * Held only so unbind can remove its click listener; the next two fields serve the same purpose
   * for the other clickable views.
   */
  private View view2131231622;

  private View view2131231650;

  private View view2131231951;

  public ReciteTextMainActivity_ViewBinding(ReciteTextMainActivity target) {
    // Using the decor view lets ids anywhere in the activity's window be found.
    this(target, target.getWindow().getDecorView());
  }

  public ReciteTextMainActivity_ViewBinding(final ReciteTextMainActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type, and the message names the field
    // concerned.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Clickable views are first looked up without a type so the same reference can be kept for
    // unbind, then cast into the field.
    view = Utils.findRequiredView(source, R.id.rl_all_choose, "field 'rlAllChoose' and method 'onViewClicked'");
    target.rlAllChoose = Utils.castView(view, R.id.rl_all_choose, "field 'rlAllChoose'", RelativeLayout.class);
    view2131231622 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_part_choose, "field 'rlPartChoose' and method 'onViewClicked'");
    target.rlPartChoose = Utils.castView(view, R.id.rl_part_choose, "field 'rlPartChoose'", RelativeLayout.class);
    view2131231650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAllChoose = Utils.findRequiredViewAsType(source, R.id.tv_all_choose, "field 'tvAllChoose'", TextView.class);
    target.tvPartChoose = Utils.findRequiredViewAsType(source, R.id.tv_part_choose, "field 'tvPartChoose'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_goto_read, "field 'tvGotoRead' and method 'onViewClicked'");
    target.tvGotoRead = Utils.castView(view, R.id.tv_goto_read, "field 'tvGotoRead'", TextView.class);
    view2131231951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTips = Utils.findRequiredViewAsType(source, R.id.rl_tips, "field 'rlTips'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ReciteTextMainActivity target = this.target;
    // A second unbind call throws instead of quietly doing nothing.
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

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbind.
    view2131231622.setOnClickListener(null);
    view2131231622 = null;
    view2131231650.setOnClickListener(null);
    view2131231650 = null;
    view2131231951.setOnClickListener(null);
    view2131231951 = null;
  }
}
