/*
 * Binds TestSynListActivity's views. The constructor finds each required id in the source view
 * (the window's decor view by default) and stores the cast view in the activity field of the same
 * name. unbind clears those fields again and throws if it is called a second time.
 */
package com.miteren.koudai.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;

public class TestSynListActivity_ViewBinding implements Unbinder {
  private TestSynListActivity target;

  public TestSynListActivity_ViewBinding(TestSynListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestSynListActivity_ViewBinding(TestSynListActivity target, View source) {
    this.target = target;

    // A missing id or wrong view type makes the lookup fail here rather than at first use of the
    // field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvExerciseNumber = Utils.findRequiredViewAsType(source, R.id.tv_exercise_number, "field 'tvExerciseNumber'", TextView.class);
    target.testUnitRecyclerView = Utils.findRequiredViewAsType(source, R.id.test_unit_recyclerView, "field 'testUnitRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TestSynListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.tvUnit = null;
    target.tvExerciseNumber = null;
    target.testUnitRecyclerView = null;
  }
}
