// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.excellentcoursesmodel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds three required views of the lesson list activity; there are no click listeners, so unbind
 * only nulls fields.
 */
public class ExcellentCoursesLessonListActivity_ViewBinding implements Unbinder {
  private ExcellentCoursesLessonListActivity target;

  @UiThread
  public ExcellentCoursesLessonListActivity_ViewBinding(ExcellentCoursesLessonListActivity target) {
    // Looks views up from the window's decor view, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExcellentCoursesLessonListActivity_ViewBinding(ExcellentCoursesLessonListActivity target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field, if the id is missing from the
    // layout or the view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExcellentCoursesLessonListActivity target = this.target;
    // A second unbind throws, since the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.titleBar = null;
    target.barLayout = null;
  }
}
