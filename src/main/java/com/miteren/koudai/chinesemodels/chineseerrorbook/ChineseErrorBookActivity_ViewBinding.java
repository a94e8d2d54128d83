/*
 * Connects ChineseErrorBookActivity's annotated fields to views in its layout and routes clicks on
 * the delete button to onViewClicked; unbind later clears both. The one-argument constructor uses
 * the window's decor view as the root to search.
 */
package com.miteren.koudai.chinesemodels.chineseerrorbook;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;

public class ChineseErrorBookActivity_ViewBinding implements Unbinder {
  private ChineseErrorBookActivity target;

  private View tvDeleteView;

  @UiThread
  public ChineseErrorBookActivity_ViewBinding(ChineseErrorBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChineseErrorBookActivity_ViewBinding(final ChineseErrorBookActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: ButterKnife's Utils throws if the id is missing or the view has the
    // wrong type, and names the field from the description string.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.upTabLayout = Utils.findRequiredViewAsType(source, R.id.up_tabLayout, "field 'upTabLayout'", SegmentTabLayout.class);
    target.vPager = Utils.findRequiredViewAsType(source, R.id.v_pager, "field 'vPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    // Kept so unbind can detach the click listener after the target's fields are nulled.
    tvDeleteView = view;
    // The debouncing wrapper ignores clicks that arrive while a previous click is still being
    // dispatched, so rapid repeated taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChineseErrorBookActivity target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.upTabLayout = null;
    target.vPager = null;
    target.tvDelete = null;

    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
