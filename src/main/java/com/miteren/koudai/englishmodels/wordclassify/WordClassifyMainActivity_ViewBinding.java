/*
 * Connects the activity's view fields to views in its layout and clears them again. The
 * one-argument constructor searches the activity's decor view. Each lookup goes through
 * Utils.findRequiredViewAsType, which fails when a required view is missing or has the wrong type.
 * unbind may run only once, because a second call throws IllegalStateException.
 */
package com.miteren.koudai.englishmodels.wordclassify;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;

public class WordClassifyMainActivity_ViewBinding implements Unbinder {
  private WordClassifyMainActivity target;

  public WordClassifyMainActivity_ViewBinding(WordClassifyMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WordClassifyMainActivity_ViewBinding(WordClassifyMainActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.mRecyclerViewLeft = Utils.findRequiredViewAsType(source, R.id.recyclerView_left, "field 'mRecyclerViewLeft'", RecyclerView.class);
    target.mRecyclerViewRight = Utils.findRequiredViewAsType(source, R.id.recyclerView_right, "field 'mRecyclerViewRight'", RecyclerView.class);
    target.clSearch = Utils.findRequiredViewAsType(source, R.id.cl_search, "field 'clSearch'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    WordClassifyMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null before the fields are cleared, so a repeated call hits the check
    // above.
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.mRecyclerViewLeft = null;
    target.mRecyclerViewRight = null;
    target.clSearch = null;
  }
}
