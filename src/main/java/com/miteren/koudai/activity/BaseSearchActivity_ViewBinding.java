/*
 * Fills BaseSearchActivity's six view fields from the layout by id and clears them in unbind. No
 * listeners are attached, so unbind has nothing to detach.
 */
package com.miteren.koudai.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class BaseSearchActivity_ViewBinding implements Unbinder {
  private BaseSearchActivity target;

  public BaseSearchActivity_ViewBinding(BaseSearchActivity target) {
    // Given only the activity, views are searched in its whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BaseSearchActivity_ViewBinding(BaseSearchActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type, so a layout that
    // replaces activity_base_search must keep every id with the same view type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.searchEdittext = Utils.findRequiredViewAsType(source, R.id.search_edittext, "field 'searchEdittext'", EditText.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'tvBack'", TextView.class);
    target.iv_delete_history = Utils.findRequiredViewAsType(source, R.id.iv_delete_history, "field 'iv_delete_history'", ImageView.class);
    target.id_flowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'id_flowlayout'", TagFlowLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BaseSearchActivity target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.searchEdittext = null;
    target.tvBack = null;
    target.iv_delete_history = null;
    target.id_flowlayout = null;
    target.recyclerView = null;
  }
}
