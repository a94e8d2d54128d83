/*
 * Binds TestUnitListActivity's views: the title bar, the unit, grade, people and exercise labels
 * and the lesson list. unbind clears the fields and may run only once.
 */
package com.miteren.koudai.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;

/**
 * Links each of TestUnitListActivity's view fields to its view in the layout, looked up by id.
 */
public class TestUnitListActivity_ViewBinding implements Unbinder {
  private TestUnitListActivity target;

  public TestUnitListActivity_ViewBinding(TestUnitListActivity target) {
    // Without a view, the window's decor view is used as the root, so the lookups search the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public TestUnitListActivity_ViewBinding(TestUnitListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type. The quoted field
    // name is used in that error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvPeopleNumber = Utils.findRequiredViewAsType(source, R.id.tv_people_number, "field 'tvPeopleNumber'", TextView.class);
    target.tvExerciseNumber = Utils.findRequiredViewAsType(source, R.id.tv_exercise_number, "field 'tvExerciseNumber'", TextView.class);
    target.testUnitRecyclerView = Utils.findRequiredViewAsType(source, R.id.test_unit_recyclerView, "field 'testUnitRecyclerView'", RecyclerView.class);
    target.tvGread = Utils.findRequiredViewAsType(source, R.id.tv_gread, "field 'tvGread'", TextView.class);
  }

  @Override
  public void unbind() {
    TestUnitListActivity target = this.target;
    // target is cleared first, so a second call to unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from keeping references to its views after unbinding.
    target.titleBar = null;
    target.tvUnit = null;
    target.tvPeopleNumber = null;
    target.tvExerciseNumber = null;
    target.testUnitRecyclerView = null;
    target.tvGread = null;
  }
}
