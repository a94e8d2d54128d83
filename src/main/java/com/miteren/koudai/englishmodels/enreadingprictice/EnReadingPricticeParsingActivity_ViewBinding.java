/*
 * Connects the parsing activity's eight view fields to views found by id in the given root, with
 * each view checked against and cast to the field's declared type. unbind later clears them so the
 * activity no longer holds the views.
 */
package com.miteren.koudai.englishmodels.enreadingprictice;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.miteren.koudai.R;

public class EnReadingPricticeParsingActivity_ViewBinding implements Unbinder {
  private EnReadingPricticeParsingActivity target;

  public EnReadingPricticeParsingActivity_ViewBinding(EnReadingPricticeParsingActivity target) {
    // Without an explicit root, views are searched in the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EnReadingPricticeParsingActivity_ViewBinding(EnReadingPricticeParsingActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name if the id is absent or the view has
    // another type, so a layout mismatch fails here rather than later in initView.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.ivArrowBg = Utils.findRequiredViewAsType(source, R.id.iv_arrow_bg, "field 'ivArrowBg'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.vPager = Utils.findRequiredViewAsType(source, R.id.v_pager, "field 'vPager'", ViewPager.class);
    target.upTabLayout = Utils.findRequiredViewAsType(source, R.id.up_tabLayout, "field 'upTabLayout'", SlidingTabLayout.class);
    target.llBottomSheet = Utils.findRequiredViewAsType(source, R.id.ll_bottom_sheet, "field 'llBottomSheet'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EnReadingPricticeParsingActivity target = this.target;
    // A second unbind throws; the target is detached before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ivLeft = null;
    target.ivArrow = null;
    target.ivArrowBg = null;
    target.mViewPager = null;
    target.vPager = null;
    target.upTabLayout = null;
    target.llBottomSheet = null;
  }
}
