/*
 * Binds the picture-book home screen: a tab strip, a pager, a title bar and two clickable title
 * views. Both clickable views forward to the single target.onViewClicked, which tells them apart
 * by the view passed in. The clickable views are kept in their own fields so unbind can remove
 * their listeners as well as null the target's fields.
 */
package com.miteren.koudai.englishmodels.enpicturebook;

import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTextView;

public class PictureBookMainActivity_ViewBinding implements Unbinder {
  private PictureBookMainActivity target;

  /**
   * Holds the left icon's view only so unbind can take its click listener off.
   */
  private View ivLeftView;

  private View tvRightTitleView;

  public PictureBookMainActivity_ViewBinding(PictureBookMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PictureBookMainActivity_ViewBinding(final PictureBookMainActivity target, View source) {
    this.target = target;

    View view;
    target.upTabLayout = Utils.findRequiredViewAsType(source, R.id.up_tabLayout, "field 'upTabLayout'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // Debounced, so further clicks are dropped until the listener re-enables itself on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRightTitle, "field 'tvRightTitle' and method 'onViewClicked'");
    target.tvRightTitle = Utils.castView(view, R.id.tvRightTitle, "field 'tvRightTitle'", CustomTextView.class);
    tvRightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a ConstraintLayout here, so the layout's titleBar must be of that class or the cast
    // in this lookup fails.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ConstraintLayout.class);
    target.vPager = Utils.findRequiredViewAsType(source, R.id.v_pager, "field 'vPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PictureBookMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.upTabLayout = null;
    target.ivLeft = null;
    target.tvRightTitle = null;
    target.titleBar = null;
    target.vPager = null;

    // Removing the listeners drops the references that the anonymous listener classes hold to the
    // activity through the captured target.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvRightTitleView.setOnClickListener(null);
    tvRightTitleView = null;
  }
}
