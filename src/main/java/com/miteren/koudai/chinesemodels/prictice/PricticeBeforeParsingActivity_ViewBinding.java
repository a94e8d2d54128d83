// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.chinesemodels.prictice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the same eight views as the PricticeBeforeActivity binding, in a different order, into
 * PricticeBeforeParsingActivity's fields.
 */
public class PricticeBeforeParsingActivity_ViewBinding implements Unbinder {
  private PricticeBeforeParsingActivity target;

  @UiThread
  public PricticeBeforeParsingActivity_ViewBinding(PricticeBeforeParsingActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PricticeBeforeParsingActivity_ViewBinding(PricticeBeforeParsingActivity target,
      View source) {
    this.target = target;

    // The lookups do not depend on each other, so their order has no effect; each one throws,
    // naming its field, if the id is missing or the class does not match.
    target.tvPageIndex = Utils.findRequiredViewAsType(source, R.id.tv_page_index, "field 'tvPageIndex'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    // ivRight and ivFalse must both be present in this layout, or binding fails.
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivFalse = Utils.findRequiredViewAsType(source, R.id.iv_false, "field 'ivFalse'", ImageView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.layoutBase = Utils.findRequiredViewAsType(source, R.id.layout_base, "field 'layoutBase'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PricticeBeforeParsingActivity target = this.target;
    // Throws on a second unbind, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity no longer holds its views once unbound.
    target.tvPageIndex = null;
    target.progressBar = null;
    target.barLayout = null;
    target.ivRight = null;
    target.ivFalse = null;
    target.titleBar = null;
    target.mViewPager = null;
    target.layoutBase = null;
  }
}
