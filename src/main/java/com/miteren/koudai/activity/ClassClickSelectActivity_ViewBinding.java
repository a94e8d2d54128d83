// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds ClassClickSelectActivity's title bar, class list and commit button to its fields, and
 * sends commit-button clicks to the no-argument onViewClicked(). unbind() undoes both the field
 * bindings and the click listener.
 */
public class ClassClickSelectActivity_ViewBinding implements Unbinder {
  private ClassClickSelectActivity target;

  /**
   * Holds the commit button as a plain View so that unbind() can remove its listener later.
   */
  private View view2131296325;

  @UiThread
  public ClassClickSelectActivity_ViewBinding(ClassClickSelectActivity target) {
    // With only the activity given, views are looked up under its window's decor view, so the
    // activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassClickSelectActivity_ViewBinding(final ClassClickSelectActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, so the layout and the field types must match.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.classRecyclerView = Utils.findRequiredViewAsType(source, R.id.class_recyclerView, "field 'classRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131296325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassClickSelectActivity target = this.target;
    // A second unbind() fails here rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.classRecyclerView = null;
    target.btnCommit = null;

    // Removing the listener drops the anonymous listener's hold on the activity it captured as
    // target.
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
  }
}
