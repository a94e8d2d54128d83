// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.englishmodels.listenprictice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
 * Binds the same five views, with the same ids and types, as the main listening screen, but into
 * the parsing activity's fields. Any layout used here must provide all five ids.
 */
public class EnListenPricticeParsingActivity_ViewBinding implements Unbinder {
  private EnListenPricticeParsingActivity target;

  @UiThread
  public EnListenPricticeParsingActivity_ViewBinding(EnListenPricticeParsingActivity target) {
    // Uses the window's decor view as root, so it requires the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnListenPricticeParsingActivity_ViewBinding(EnListenPricticeParsingActivity target,
      View source) {
    this.target = target;

    target.tvPageIndex = Utils.findRequiredViewAsType(source, R.id.tv_pageIndex, "field 'tvPageIndex'", TextView.class);
    // view_bar fills barLayout. A layout without that id makes binding throw IllegalStateException
    // naming 'barLayout'.
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.view_bar, "field 'barLayout'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // No views here get listeners, so unbind() has no listeners to remove, only fields.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnListenPricticeParsingActivity target = this.target;
    // Rejects a second unbind() because the first has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPageIndex = null;
    target.barLayout = null;
    target.progressBar = null;
    target.titleBar = null;
    target.mViewPager = null;
  }
}
