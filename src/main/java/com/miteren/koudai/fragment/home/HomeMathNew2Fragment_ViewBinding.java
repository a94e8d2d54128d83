/*
 * Binds views from an inflated layout to a HomeMathNew2Fragment's fields and sends clicks on two
 * of them to its onViewClicked method. The constructor finds each view by id in source, casts it
 * to the field's type and assigns it. unbind later nulls those fields and removes the two click
 * listeners. Construction must come first, and unbind works only once, because a second call finds
 * target null and throws.
 */
package com.miteren.koudai.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.RadiusImageView;

public class HomeMathNew2Fragment_ViewBinding implements Unbinder {
  private HomeMathNew2Fragment target;

  /**
   * These saved views let unbind clear their listeners after the matching target fields have
   * already been nulled.
   */
  private View llClassView;

  private View tvUnitNameView;

  public HomeMathNew2Fragment_ViewBinding(final HomeMathNew2Fragment target, View source) {
    this.target = target;

    View view;
    // Throws if source has no view with this id, and the description text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.ll_one_month, "field 'llClass' and method 'onViewClicked'");
    target.llClass = Utils.castView(view, R.id.ll_one_month, "field 'llClass'", LinearLayout.class);
    llClassView = view;
    // Repeated clicks are debounced, then the clicked view goes to target.onViewClicked; the
    // tvUnitName view below shares this same handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.oneClassCover = Utils.findRequiredViewAsType(source, R.id.radio, "field 'oneClassCover'", RadiusImageView.class);
    target.oneClassType = Utils.findRequiredViewAsType(source, R.id.radius_img, "field 'oneClassType'", TextView.class);
    target.oneClassGrade = Utils.findRequiredViewAsType(source, R.id.radius_imageView, "field 'oneClassGrade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_line, "field 'tvUnitName' and method 'onViewClicked'");
    target.tvUnitName = Utils.castView(view, R.id.view_line, "field 'tvUnitName'", TextView.class);
    tvUnitNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rl_all_choose, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewUnit = Utils.findRequiredViewAsType(source, R.id.rl_play_mode, "field 'recyclerViewUnit'", RecyclerView.class);
    target.recyclerViewMathTrain = Utils.findRequiredViewAsType(source, R.id.rl_introduce, "field 'recyclerViewMathTrain'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeMathNew2Fragment target = this.target;
    // A second unbind reaches this check with target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llClass = null;
    target.oneClassCover = null;
    target.oneClassType = null;
    target.oneClassGrade = null;
    target.tvUnitName = null;
    target.recyclerView = null;
    target.recyclerViewUnit = null;
    target.recyclerViewMathTrain = null;

    llClassView.setOnClickListener(null);
    llClassView = null;
    tvUnitNameView.setOnClickListener(null);
    tvUnitNameView = null;
  }
}
