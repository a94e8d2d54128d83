/*
 * Binds seven views of the practice screen's layout onto fields of EnSpokenPricticeActivity and
 * attaches no click handlers. Each lookup fails with an exception if the id is missing or the view
 * has a different type. unbind nulls all the fields, and calling it twice throws.
 */
package com.miteren.koudai.englishmodels.enspokenprictice;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;

public class EnSpokenPricticeActivity_ViewBinding implements Unbinder {
  private EnSpokenPricticeActivity target;

  public EnSpokenPricticeActivity_ViewBinding(EnSpokenPricticeActivity target) {
    // Looks views up from the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public EnSpokenPricticeActivity_ViewBinding(EnSpokenPricticeActivity target, View source) {
    this.target = target;

    // The title bar must be a CustomTitleBar here, while the introduction screen binds the same id
    // as a plain RelativeLayout.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'barLayout'", RelativeLayout.class);
    target.readRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView_grid1, "field 'readRecyclerview'", RecyclerView.class);
    target.llGo = Utils.findRequiredViewAsType(source, R.id.ll_mode_one, "field 'llGo'", LinearLayout.class);
    target.tvGo = Utils.findRequiredViewAsType(source, R.id.tv_idiom_title, "field 'tvGo'", TextView.class);
    target.tvGoodsWorks = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvGoodsWorks'", TextView.class);
    target.layoutBase = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBase'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EnSpokenPricticeActivity target = this.target;
    // target doubles as the bound flag: once it is null, further unbind calls fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.readRecyclerview = null;
    target.llGo = null;
    target.tvGo = null;
    target.tvGoodsWorks = null;
    target.layoutBase = null;
  }
}
