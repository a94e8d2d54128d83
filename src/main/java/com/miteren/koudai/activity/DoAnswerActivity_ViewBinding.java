/*
 * Binds the activity's titleBar and vViewpager fields by looking up their ids in a view tree,
 * failing if either is absent; unbind clears both fields and throws if called twice.
 */
package com.miteren.koudai.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.MyViewPager;

public class DoAnswerActivity_ViewBinding implements Unbinder {
  private DoAnswerActivity target;

  public DoAnswerActivity_ViewBinding(DoAnswerActivity target) {
    // Without an explicit root, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DoAnswerActivity_ViewBinding(DoAnswerActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.vViewpager = Utils.findRequiredViewAsType(source, R.id.v_viewpager, "field 'vViewpager'", MyViewPager.class);
  }

  @Override
  public void unbind() {
    DoAnswerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.vViewpager = null;
  }
}
