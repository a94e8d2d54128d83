/*
 * Binds ChineseStrokeActivity's title bar by id and clears it on unbind.
 */
package com.miteren.koudai.chinesemodels.strokemodel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;

public class ChineseStrokeActivity_ViewBinding implements Unbinder {
  private ChineseStrokeActivity target;

  @UiThread
  public ChineseStrokeActivity_ViewBinding(ChineseStrokeActivity target) {
    // Without an explicit source view, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChineseStrokeActivity_ViewBinding(ChineseStrokeActivity target, View source) {
    this.target = target;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChineseStrokeActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
  }
}
