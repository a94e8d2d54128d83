/*
 * Ties SelectedArticlesSearchActivity's three @BindView fields to its views, namely the root
 * layout, the search view and the tag flow layout. Each one is found under the given root view by
 * id and cast to its declared type. Butter Knife's findRequiredViewAsType fails with the quoted
 * field name if the id is missing. unbind nulls those fields and throws if it is called a second
 * time.
 */
package com.miteren.koudai.chinesemodels.selectedarticles.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.chinesemodels.shicimodel.widget.ChineseShiCiSearchView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SelectedArticlesSearchActivity_ViewBinding implements Unbinder {
  private SelectedArticlesSearchActivity target;

  @UiThread
  public SelectedArticlesSearchActivity_ViewBinding(
      SelectedArticlesSearchActivity target) {
    // Searches from the window's decor view, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectedArticlesSearchActivity_ViewBinding(SelectedArticlesSearchActivity target,
      View source) {
    this.target = target;

    target.reRoot = Utils.findRequiredViewAsType(source, R.id.reimg_1, "field 'reRoot'", RelativeLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.tile_drag_shadow_overlay, "field 'searchView'", ChineseShiCiSearchView.class);
      target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.img_class, "field 'mFlowLayout'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    SelectedArticlesSearchActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reRoot = null;
    target.searchView = null;
      target.mFlowLayout = null;
  }
}
