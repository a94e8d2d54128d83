/*
 * Binds the four views of ChineseIdiomsSearchActivity to its fields with ButterKnife, searching
 * from a given root view, and clears them again on unbind.
 */
package com.miteren.koudai.chinesemodels.idiomsmodel.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.chinesemodels.shicimodel.widget.ChineseShiCiSearchView;

public class ChineseIdiomsSearchActivity_ViewBinding implements Unbinder {
  private ChineseIdiomsSearchActivity target;

  /**
   * With no root view given, the activity's window decor view is searched.
   */
  public ChineseIdiomsSearchActivity_ViewBinding(ChineseIdiomsSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChineseIdiomsSearchActivity_ViewBinding(ChineseIdiomsSearchActivity target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing view or a view of the wrong type throws instead of
    // leaving the field null.
    target.reRoot = Utils.findRequiredViewAsType(source, R.id.reimg_1, "field 'reRoot'", RelativeLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.tile_drag_shadow_overlay, "field 'searchView'", ChineseShiCiSearchView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.rl_read, "field 'recycleview'", RecyclerView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.save_image_matrix, "field 'rlEmpty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChineseIdiomsSearchActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reRoot = null;
    target.searchView = null;
    target.recycleview = null;
    target.rlEmpty = null;
  }
}
