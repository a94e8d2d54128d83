/*
 * Ties SelectedArticlesActivity's @BindView fields to its views. The one-argument constructor
 * searches the activity's decor view, and the two-argument one looks up each id under the given
 * root, casts it, and stores it in the matching field. Butter Knife's findRequiredViewAsType fails
 * with the quoted field name when an id is missing or has another type. unbind nulls every field
 * and refuses a second call, because the target has already been cleared.
 */
package com.miteren.koudai.chinesemodels.selectedarticles.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;

public class SelectedArticlesActivity_ViewBinding implements Unbinder {
  private SelectedArticlesActivity target;

  @UiThread
  public SelectedArticlesActivity_ViewBinding(SelectedArticlesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectedArticlesActivity_ViewBinding(SelectedArticlesActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.tv_choose_role, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'barLayout'", RelativeLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tablayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SelectedArticlesActivity target = this.target;
    // A second unbind finds target already null and throws instead of failing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.tablayout = null;
    target.viewpager = null;
  }
}
