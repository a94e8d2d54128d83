/*
 * Connects MathTestActivity's view fields to views in its layout by id, and clears them again. The
 * one-argument constructor looks the views up from the window's decor view. findRequiredViewAsType
 * throws if an id is missing or has the wrong type, and names the field in the message. unbind
 * nulls every field and the stored target, so a second call throws IllegalStateException.
 */
package com.miteren.koudai.mathmodels.mathsynchronize.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.RadiusImageView;

public class MathTestActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only until unbind; null afterwards marks the bindings as already cleared.
   */
  private MathTestActivity target;

  public MathTestActivity_ViewBinding(MathTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MathTestActivity_ViewBinding(MathTestActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", RadiusImageView.class);
    target.tbName = Utils.findRequiredViewAsType(source, R.id.tb_name, "field 'tbName'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    target.testRecyclerView = Utils.findRequiredViewAsType(source, R.id.test_recyclerView, "field 'testRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MathTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.imgCover = null;
    target.tbName = null;
    target.tvSubject = null;
    target.testRecyclerView = null;
  }
}
