/*
 * Connects the test activity's nine view fields to views found by id in the given root. Here
 * titleBar is typed as CustomTitleBar, unlike the RelativeLayout titleBar in the parsing binding,
 * so the two activities need different layouts for that id. unbind clears the fields again.
 */
package com.miteren.koudai.englishmodels.enreadingprictice;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;

public class EnReadingPricticeTestActivity_ViewBinding implements Unbinder {
  private EnReadingPricticeTestActivity target;

  public EnReadingPricticeTestActivity_ViewBinding(EnReadingPricticeTestActivity target) {
    // Uses the window's decor view as the search root, which only works after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public EnReadingPricticeTestActivity_ViewBinding(EnReadingPricticeTestActivity target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name when the id is missing or the view is not the
    // expected class.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.ivArrowBg = Utils.findRequiredViewAsType(source, R.id.iv_arrow_bg, "field 'ivArrowBg'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.llBottomSheet = Utils.findRequiredViewAsType(source, R.id.ll_bottom_sheet, "field 'llBottomSheet'", LinearLayout.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivFalse = Utils.findRequiredViewAsType(source, R.id.iv_false, "field 'ivFalse'", ImageView.class);
    target.vPager = Utils.findRequiredViewAsType(source, R.id.v_pager, "field 'vPager'", ViewPager.class);
    target.layoutBase = Utils.findRequiredViewAsType(source, R.id.layout_base, "field 'layoutBase'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EnReadingPricticeTestActivity target = this.target;
    // Prevents a double unbind; the stored target is cleared before the activity's fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ivArrow = null;
    target.ivArrowBg = null;
    target.mViewPager = null;
    target.llBottomSheet = null;
    target.ivRight = null;
    target.ivFalse = null;
    target.vPager = null;
    target.layoutBase = null;
  }
}
