/*
 * Binds HanziWriteActivity's barLayout field to the view with id bar_layout, searching the
 * window's decor view unless a source view is given; unbind clears the field and the target
 * reference.
 */
package com.miteren.koudai.chinesemodels.hanziwritemodel.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miteren.koudai.R;

public class HanziWriteActivity_ViewBinding implements Unbinder {
  private HanziWriteActivity target;

  public HanziWriteActivity_ViewBinding(HanziWriteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HanziWriteActivity_ViewBinding(HanziWriteActivity target, View source) {
    this.target = target;

    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HanziWriteActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barLayout = null;
  }
}
