// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.chinesemodels.writeprictice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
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
 * Binds six views of the activity's layout into the activity's fields and clears them again in
 * unbind. It implements Unbinder itself, so there is no parent binding to chain to.
 */
public class CnWritePricticeTestActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind. Once it is null the binding counts as cleared.
   */
  private CnWritePricticeTestActivity target;

  @UiThread
  public CnWritePricticeTestActivity_ViewBinding(CnWritePricticeTestActivity target) {
    // Looks views up under the window's decor view, so the activity's content view must already be
    // set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CnWritePricticeTestActivity_ViewBinding(CnWritePricticeTestActivity target, View source) {
    this.target = target;

    // Each lookup needs the id to exist under source with the stated type. Otherwise binding stops
    // with an exception that names the field.
    target.layoutBase = Utils.findRequiredViewAsType(source, R.id.layout_base, "field 'layoutBase'", ConstraintLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.tvPageIndex = Utils.findRequiredViewAsType(source, R.id.tv_page_index, "field 'tvPageIndex'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CnWritePricticeTestActivity target = this.target;
    // The first unbind leaves target null, so a second call fails here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so they are not held past
    // unbind.
    target.layoutBase = null;
    target.titleBar = null;
    target.tvPageIndex = null;
    target.mViewPager = null;
    target.barLayout = null;
    target.progressBar = null;
  }
}
