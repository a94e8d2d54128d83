// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.mathmodels.verticalcalculation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

public class VerticalCalculationActivity_ViewBinding implements Unbinder {
  private VerticalCalculationActivity target;

  /**
   * Uses the window decor view as the root. It must run after the content view is set, or the
   * mWebView lookup fails first.
   */
  @UiThread
  public VerticalCalculationActivity_ViewBinding(VerticalCalculationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerticalCalculationActivity_ViewBinding(VerticalCalculationActivity target, View source) {
    this.target = target;

    // Ids here are camel case (R.id.mWebView, R.id.barLayout). This screen's layout must use those
    // exact names, not the bar_layout id that other binders in this package look up.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.barLayout, "field 'barLayout'", RelativeLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first turns a second unbind into an IllegalStateException. Only fields are
    // nulled, because no listeners were set.
    VerticalCalculationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.barLayout = null;
    target.titleBar = null;
  }
}
