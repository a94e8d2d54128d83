/*
 * Binds a WriteMaterialMainActivity's view fields to views found by id in a layout tree and
 * releases them again, following ButterKnife's Unbinder contract. The constructor looks up each
 * required view, casts it to the field's type, and for the three rows rl_zihuati, rl_ticai and
 * rl_zishu also installs a debouncing click listener that forwards to the activity's
 * onViewClicked. Those three views are also kept in this object's own fields, so unbind can detach
 * their listeners after it has nulled the activity's fields. unbind may run only once per
 * instance.
 */
package com.miteren.koudai.chinesemodels.writematerial.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;

public class WriteMaterialMainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, and that null is how a second unbind call is detected.
   */
  private WriteMaterialMainActivity target;
  /**
   * Held only so unbind can remove the click listener, because the activity's rlZihuati field is
   * nulled before the listeners are detached.
   */
  private View rlZihuatiView;
  private View rlTicaiView;
  private View rlZishuView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set
   * before this runs, or the required lookups fail.
   */
  public WriteMaterialMainActivity_ViewBinding(WriteMaterialMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WriteMaterialMainActivity_ViewBinding(WriteMaterialMainActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.baseLayout = Utils.findRequiredViewAsType(source, R.id.base_layout, "field 'baseLayout'", LinearLayout.class);
    // findRequiredView throws if the id is not under source, and the description string becomes
    // part of that error. The same view object is used for both the field cast and the listener.
    view = Utils.findRequiredView(source, R.id.rl_zihuati, "field 'rlZihuati' and method 'onViewClicked'");
    target.rlZihuati = Utils.castView(view, R.id.rl_zihuati, "field 'rlZihuati'", RelativeLayout.class);
    rlZihuatiView = view;
    // The debouncing listener keeps a quick double tap from reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three rows share onViewClicked, so the activity has to tell them apart from the view
        // it is passed, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ticai, "field 'rlTicai' and method 'onViewClicked'");
    target.rlTicai = Utils.castView(view, R.id.rl_ticai, "field 'rlTicai'", RelativeLayout.class);
    rlTicaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zishu, "field 'rlZishu' and method 'onViewClicked'");
    target.rlZishu = Utils.castView(view, R.id.rl_zishu, "field 'rlZishu'", RelativeLayout.class);
    rlZishuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvZihuatiType = Utils.findRequiredViewAsType(source, R.id.tv_zihuati_type, "field 'tvZihuatiType'", TextView.class);
    target.tvTicaiType = Utils.findRequiredViewAsType(source, R.id.tv_ticai_type, "field 'tvTicaiType'", TextView.class);
    target.tvZishuType = Utils.findRequiredViewAsType(source, R.id.tv_zishu_type, "field 'tvZishuType'", TextView.class);
    target.swipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRefresh_recyclerView, "field 'swipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    WriteMaterialMainActivity target = this.target;
    // A repeated unbind throws instead of doing nothing, because the first call set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.baseLayout = null;
    target.rlZihuati = null;
    target.rlTicai = null;
    target.rlZishu = null;
    target.tvZihuatiType = null;
    target.tvTicaiType = null;
    target.tvZishuType = null;
    target.swipeRefreshRecyclerView = null;
    target.mTabLayout = null;

    // The anonymous listeners capture target, so they are detached here; otherwise the views would
    // keep a reference to the activity.
    rlZihuatiView.setOnClickListener(null);
    rlZihuatiView = null;
    rlTicaiView.setOnClickListener(null);
    rlTicaiView = null;
    rlZishuView.setOnClickListener(null);
    rlZishuView = null;
  }
}
