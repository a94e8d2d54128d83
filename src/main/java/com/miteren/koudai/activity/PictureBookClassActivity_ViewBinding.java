/*
 * Connects the activity's three view fields to views in its layout and clears them again. The
 * one-argument constructor searches the window's decor view. Each lookup fails with the quoted
 * field name if the id is missing or the view has another type.
 */
package com.miteren.koudai.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;

public class PictureBookClassActivity_ViewBinding implements Unbinder {
  private PictureBookClassActivity target;

  public PictureBookClassActivity_ViewBinding(PictureBookClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PictureBookClassActivity_ViewBinding(PictureBookClassActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.tlTablayout = Utils.findRequiredViewAsType(source, R.id.tl_tablayout, "field 'tlTablayout'", SlidingTabLayout.class);
    target.vpager = Utils.findRequiredViewAsType(source, R.id.vpager, "field 'vpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PictureBookClassActivity target = this.target;
    // unbind works once. It nulls target before clearing the fields, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tlTablayout = null;
    target.vpager = null;
  }
}
