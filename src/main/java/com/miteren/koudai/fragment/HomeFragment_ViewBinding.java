/*
 * Links HomeFragment's view fields to the inflated layout and sends textbookTv clicks to
 * onViewClicked. ButterKnife.bind creates this object, and the Unbinder it returns is the one
 * HomeFragment calls in onDestroyView.
 */
package com.miteren.koudai.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.miteren.koudai.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, which is how a second unbind call is detected.
   */
  private HomeFragment target;

  /**
   * Kept separately so that unbind can remove the click listener after target.textbookTv has
   * already been cleared.
   */
  private View textbookTvView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout, so a layout change that
    // drops one of these views fails at bind time.
    target.upTabLayout = Utils.findRequiredViewAsType(source, R.id.up_tabLayout, "field 'upTabLayout'", SlidingTabLayout.class);
    target.vPager = Utils.findRequiredViewAsType(source, R.id.v_pager, "field 'vPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.textbook_tv, "field 'textbookTv' and method 'onViewClicked'");
    target.textbookTv = Utils.castView(view, R.id.textbook_tv, "field 'textbookTv'", TextView.class);
    textbookTvView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.nothingImgPull = Utils.findRequiredViewAsType(source, R.id.nothing_img_pull, "field 'nothingImgPull'", ImageView.class);
    target.reTopRoot = Utils.findRequiredViewAsType(source, R.id.re_top_root, "field 'reTopRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.upTabLayout = null;
    target.vPager = null;
    target.textbookTv = null;
    target.nothingImgPull = null;
    target.reTopRoot = null;

    textbookTvView.setOnClickListener(null);
    textbookTvView = null;
  }
}
