/*
 * Connects InternationalNewActivity's fields to views found under a source view, and sends clicks
 * on img_gotext to onViewClicked through ButterKnife's DebouncingOnClickListener. unbind clears
 * those fields and detaches the click listener, and it may run only once per binding.
 */
package com.miteren.koudai.englishmodels.eninternational;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;

public class InternationalNewActivity_ViewBinding implements Unbinder {
  private InternationalNewActivity target;

  private View imgGotextView;

  @UiThread
  public InternationalNewActivity_ViewBinding(InternationalNewActivity target) {
    // Without an explicit source, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InternationalNewActivity_ViewBinding(final InternationalNewActivity target, View source) {
    this.target = target;

    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.recyclerViewCompare = Utils.findRequiredViewAsType(source, R.id.recyclerView_compare, "field 'recyclerViewCompare'", RecyclerView.class);
    // This lookup throws if the view is missing, and its message names both the field and the
    // click method that depend on it.
    View view = Utils.findRequiredView(source, R.id.img_gotext, "field 'imgGotext' and method 'onViewClicked'");
    target.imgGotext = Utils.castView(view, R.id.img_gotext, "field 'imgGotext'", ImageView.class);
    // Kept so unbind can detach the click listener after the activity's field is cleared.
    imgGotextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutBase = Utils.findRequiredViewAsType(source, R.id.layout_base, "field 'layoutBase'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    InternationalNewActivity target = this.target;
    // The first unbind nulls target, so a second call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barLayout = null;
    target.titleBar = null;
    target.mRecyclerView = null;
    target.recyclerViewCompare = null;
    target.imgGotext = null;
    target.layoutBase = null;

    imgGotextView.setOnClickListener(null);
    imgGotextView = null;
  }
}
