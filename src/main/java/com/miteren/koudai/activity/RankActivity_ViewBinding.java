/*
 * Connects RankActivity's view fields to views in its layout and routes clicks on the three tab
 * containers to onViewClicked. The one-argument constructor binds against the activity's window
 * decor view. The two-argument constructor looks each id up under source, and a missing view or
 * one of the wrong class stops binding with an error. It keeps the three clickable views so unbind
 * can detach their listeners. unbind nulls every field and listener and can succeed only once per
 * binding.
 */
package com.miteren.koudai.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;

public class RankActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private RankActivity target;

  /**
   * Kept apart from the activity's fields because unbind nulls those first and still needs these
   * views to remove the listeners.
   */
  private View llTodayClickView;
  private View llToweekClickView;
  private View llTomonthClickView;

  public RankActivity_ViewBinding(RankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RankActivity_ViewBinding(final RankActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is not of the given class.
    // The quoted text names the field in that error.
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tvToday'", TextView.class);
    target.imgToday = Utils.findRequiredViewAsType(source, R.id.img_today, "field 'imgToday'", ImageView.class);
    // The view is looked up once and reused for the field cast and the listener. The description
    // names both the field and the click method so an error points at both.
    View view = Utils.findRequiredView(source, R.id.ll_today, "field 'llToday' and method 'onViewClicked'");
    target.llToday = Utils.castView(view, R.id.ll_today, "field 'llToday'", LinearLayout.class);
    llTodayClickView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself, so a
    // burst of taps on a tab does not trigger a request per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvToweek = Utils.findRequiredViewAsType(source, R.id.tv_toweek, "field 'tvToweek'", TextView.class);
    target.imgToweek = Utils.findRequiredViewAsType(source, R.id.img_toweek, "field 'imgToweek'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_toweek, "field 'llToweek' and method 'onViewClicked'");
    target.llToweek = Utils.castView(view, R.id.ll_toweek, "field 'llToweek'", LinearLayout.class);
    llToweekClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTomonth = Utils.findRequiredViewAsType(source, R.id.tv_tomonth, "field 'tvTomonth'", TextView.class);
    target.imgTomonth = Utils.findRequiredViewAsType(source, R.id.img_tomonth, "field 'imgTomonth'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_tomonth, "field 'llTomonth' and method 'onViewClicked'");
    target.llTomonth = Utils.castView(view, R.id.ll_tomonth, "field 'llTomonth'", LinearLayout.class);
    llTomonthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout id is recyclerView while the field is recyclerview.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RankActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barLayout = null;
    target.titleBar = null;
    target.tvToday = null;
    target.imgToday = null;
    target.llToday = null;
    target.tvToweek = null;
    target.imgToweek = null;
    target.llToweek = null;
    target.tvTomonth = null;
    target.imgTomonth = null;
    target.llTomonth = null;
    target.recyclerview = null;

    // Listeners are detached so these views stop calling back into the activity.
    llTodayClickView.setOnClickListener(null);
    llTodayClickView = null;
    llToweekClickView.setOnClickListener(null);
    llToweekClickView = null;
    llTomonthClickView.setOnClickListener(null);
    llTomonthClickView = null;
  }
}
