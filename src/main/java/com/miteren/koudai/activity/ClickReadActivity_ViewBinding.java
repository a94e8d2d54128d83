// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.miteren.koudai.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds ClickReadActivity's pager, drawer, right-hand panel with its list, title bar and image
 * views to its fields. Clicks on ivRange, ivPlay, ivLeft and ivMenu share onViewClicked(View),
 * while ivAreaChoose is bound without a listener.
 */
public class ClickReadActivity_ViewBinding implements Unbinder {
  private ClickReadActivity target;

  /**
   * These four fields keep the clickable views so that unbind() can detach their listeners.
   */
  private View view2131296576;

  private View view2131296570;

  private View view2131296550;

  private View view2131296560;

  @UiThread
  public ClickReadActivity_ViewBinding(ClickReadActivity target) {
    // The one-argument form binds against the activity window's decor view, so it needs the
    // content view already in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClickReadActivity_ViewBinding(final ClickReadActivity target, View source) {
    this.target = target;

    View view;
    // vViewpager is looked up under R.id.position_number and must be a ViewPager there, otherwise
    // binding throws.
    target.vViewpager = Utils.findRequiredViewAsType(source, R.id.position_number, "field 'vViewpager'", ViewPager.class);
    target.rootDrawerLayout = Utils.findRequiredViewAsType(source, R.id.rootDrawerLayout, "field 'rootDrawerLayout'", DrawerLayout.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", RelativeLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", LinearLayout.class);
    target.rightRecyclerView = Utils.findRequiredViewAsType(source, R.id.rightRecyclerView, "field 'rightRecyclerView'", RecyclerView.class);
    // Found first as a plain View so the same object fills both the typed field and the field kept
    // for unbind().
    view = Utils.findRequiredView(source, R.id.iv_range, "field 'ivRange' and method 'onViewClicked'");
    target.ivRange = Utils.castView(view, R.id.iv_range, "field 'ivRange'", ImageView.class);
    view2131296576 = view;
    // The debouncing listener filters out rapid repeat clicks and passes the clicked view on, so
    // the shared handler can tell the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAreaChoose = Utils.findRequiredViewAsType(source, R.id.iv_area_choose, "field 'ivAreaChoose'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    view2131296570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view2131296550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    view2131296560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClickReadActivity target = this.target;
    // A repeated unbind() throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view fields lets the activity object outlive its views without keeping them.
    target.vViewpager = null;
    target.rootDrawerLayout = null;
    target.right = null;
    target.titleBar = null;
    target.rightRecyclerView = null;
    target.ivRange = null;
    target.ivAreaChoose = null;
    target.ivPlay = null;
    target.ivLeft = null;
    target.ivMenu = null;

    // Listeners are removed because each one captured the activity as target.
    view2131296576.setOnClickListener(null);
    view2131296576 = null;
    view2131296570.setOnClickListener(null);
    view2131296570 = null;
    view2131296550.setOnClickListener(null);
    view2131296550 = null;
    view2131296560.setOnClickListener(null);
    view2131296560 = null;
  }
}
