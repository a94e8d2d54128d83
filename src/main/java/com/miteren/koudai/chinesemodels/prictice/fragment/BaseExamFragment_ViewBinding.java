/*
 * ButterKnife binding for BaseExamFragment: the constructor finds R.id.layout_base in the source
 * view as a ConstraintLayout and assigns it to layoutBase, and unbind clears that field again.
 */
package com.miteren.koudai.chinesemodels.prictice.fragment;

import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miteren.koudai.R;

public class BaseExamFragment_ViewBinding implements Unbinder {
  private BaseExamFragment target;

  public BaseExamFragment_ViewBinding(BaseExamFragment target, View source) {
    this.target = target;

    target.layoutBase = Utils.findRequiredViewAsType(source, R.id.layout_base, "field 'layoutBase'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    BaseExamFragment target = this.target;
    // Clearing target first makes a second unbind call fail with this exception instead of
    // silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutBase = null;
  }
}
