/*
 * Binds the six views of ChineseStrokeListActivity (cover, subject text, grade text, list, title
 * bar and bar layout) by id and clears them on unbind. Lookups go through findRequiredViewAsType,
 * so each id must be in the layout with the stated type, and the field name in each string names
 * that view in the error.
 */
package com.miteren.koudai.chinesemodels.strokemodel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.RadiusImageView;

public class ChineseStrokeListActivity_ViewBinding implements Unbinder {
  private ChineseStrokeListActivity target;

  @UiThread
  public ChineseStrokeListActivity_ViewBinding(ChineseStrokeListActivity target) {
    // Without an explicit source view, the activity's decor view is searched, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChineseStrokeListActivity_ViewBinding(ChineseStrokeListActivity target, View source) {
    this.target = target;
    // Each lookup also casts to the field's type, so a view of another class under that id fails
    // here.
    target.chineseClassCover = Utils.findRequiredViewAsType(source, R.id.chinese_class_cover, "field 'chineseClassCover'", RadiusImageView.class);
    target.chineseClassType = Utils.findRequiredViewAsType(source, R.id.chinese_class_type, "field 'chineseClassType'", TextView.class);
    target.chineseClassGrade = Utils.findRequiredViewAsType(source, R.id.chinese_class_grade, "field 'chineseClassGrade'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rec, "field 'recyclerView'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChineseStrokeListActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chineseClassCover = null;
    target.chineseClassType = null;
    target.chineseClassGrade = null;
    target.recyclerView = null;
    target.titleBar = null;
    target.barLayout = null;
  }
}
