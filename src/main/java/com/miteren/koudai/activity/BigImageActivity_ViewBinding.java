/*
 * Butter Knife view binding for BigImageActivity: the constructor looks up the title bar and image
 * view in a source view and assigns them to the activity fields, and unbind clears them.
 */
package com.miteren.koudai.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;

public class BigImageActivity_ViewBinding implements Unbinder {
  private BigImageActivity target;

  public BigImageActivity_ViewBinding(BigImageActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public BigImageActivity_ViewBinding(BigImageActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
  }

  @Override
  public void unbind() {
    BigImageActivity target = this.target;
    // target is cleared right after this check, so a second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.imageview = null;
  }
}
