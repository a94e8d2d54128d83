/*
 * Binds ClickReadFragment's root layout, tab strip, pager, textbook label and top bar by resource
 * ID, and routes clicks on the textbook label to onViewClicked. unbind clears every field and
 * removes the click listener, and it throws if the bindings were already cleared.
 */
package com.miteren.koudai.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.miteren.koudai.R;

public class ClickReadFragment_ViewBinding implements Unbinder {
  private ClickReadFragment target;

  /**
   * Keeps the clicked view so unbind can detach its listener even after target.textbookTv has been
   * set to null.
   */
  private View textbookTvView;

  public ClickReadFragment_ViewBinding(final ClickReadFragment target, View source) {
    this.target = target;

    target.clickFragmentRoot = Utils.findRequiredViewAsType(source, R.id.click_fragment_root, "field 'clickFragmentRoot'", LinearLayout.class);
    target.upTabLayout = Utils.findRequiredViewAsType(source, R.id.up_tabLayout, "field 'upTabLayout'", SlidingTabLayout.class);
    target.vPager = Utils.findRequiredViewAsType(source, R.id.v_pager, "field 'vPager'", ViewPager.class);
    View view = Utils.findRequiredView(source, R.id.textbook_tv, "field 'textbookTv' and method 'onViewClicked'");
    target.textbookTv = Utils.castView(view, R.id.textbook_tv, "field 'textbookTv'", TextView.class);
    textbookTvView = view;
    // ButterKnife's debouncing listener ignores further clicks that arrive before the current
    // click has been handled, so fast double taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.reTopRoot = Utils.findRequiredViewAsType(source, R.id.re_top_root, "field 'reTopRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ClickReadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clickFragmentRoot = null;
    target.upTabLayout = null;
    target.vPager = null;
    target.textbookTv = null;
    target.reTopRoot = null;

    // Removing the listener drops the inner class's reference to the fragment, so the view no
    // longer points back to it after unbind.
    textbookTvView.setOnClickListener(null);
    textbookTvView = null;
  }
}
