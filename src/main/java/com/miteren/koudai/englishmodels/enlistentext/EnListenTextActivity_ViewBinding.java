// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.englishmodels.enlistentext;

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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the five views of the listen-to-text screen into the activity's fields and nulls them
 * again in unbind(). It sets no listeners, so unbinding has nothing to detach.
 */
public class EnListenTextActivity_ViewBinding implements Unbinder {
  private EnListenTextActivity target;

  @UiThread
  public EnListenTextActivity_ViewBinding(EnListenTextActivity target) {
    // The one-argument form used for activities looks views up under the window's decor view,
    // which needs the content layout to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnListenTextActivity_ViewBinding(EnListenTextActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the layout lacks the id or
    // the view is of another class.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvExerciseNumber = Utils.findRequiredViewAsType(source, R.id.tv_exercise_number, "field 'tvExerciseNumber'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnListenTextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind() fails fast on the null check.
    this.target = null;

    target.titleBar = null;
    target.tvUnit = null;
    target.tvExerciseNumber = null;
    target.mRecyclerView = null;
    target.barLayout = null;
  }
}
