/*
 * Binds WriteMaterialTwoLevelActivity's title bar, bar layout and RecyclerView fields to views
 * found by id under a source view, and nulls them again in unbind. The one-argument constructor
 * searches the activity's decor view, so the content view must be set first. No listeners are
 * installed, so unbind only clears fields. A second unbind throws IllegalStateException.
 */
package com.miteren.koudai.chinesemodels.writematerial.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;

public class WriteMaterialTwoLevelActivity_ViewBinding implements Unbinder {
  private WriteMaterialTwoLevelActivity target;

  public WriteMaterialTwoLevelActivity_ViewBinding(WriteMaterialTwoLevelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WriteMaterialTwoLevelActivity_ViewBinding(WriteMaterialTwoLevelActivity target,
      View source) {
    this.target = target;

    // Throws if the id is missing under source or the view is not a CustomTitleBar.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.small_id, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.beginning, "field 'barLayout'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.re_b, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WriteMaterialTwoLevelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.mRecyclerView = null;
  }
}
