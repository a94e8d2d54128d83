/*
 * Binds the search activity's root layout, search view and recycler view to its fields, and clears
 * them again in unbind, which may be called only once.
 */
package com.miteren.koudai.chinesemodels.shicimodel.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.chinesemodels.shicimodel.widget.ChineseShiCiSearchView;

public class ChineseShiCiSearchActivity_ViewBinding implements Unbinder {
  private ChineseShiCiSearchActivity target;

  /**
   * Searches from the window's decor view, so the content view must be set before this runs.
   */
  public ChineseShiCiSearchActivity_ViewBinding(ChineseShiCiSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChineseShiCiSearchActivity_ViewBinding(ChineseShiCiSearchActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type. None of these views
    // gets a listener, so unbind only has fields to clear.
    target.reRoot = Utils.findRequiredViewAsType(source, R.id.reimg_1, "field 'reRoot'", RelativeLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.tile_drag_shadow_overlay, "field 'searchView'", ChineseShiCiSearchView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.rl_read, "field 'recycleview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChineseShiCiSearchActivity target = this.target;
    // A null target means unbind already ran, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reRoot = null;
    target.searchView = null;
    target.recycleview = null;
  }
}
