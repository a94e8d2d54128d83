/*
 * Connects ModifyClassNameActivity's views: it looks up the title bar, name field and create
 * button by id, stores them in the activity's fields and routes taps on the button to
 * onViewClicked. unbind must run once to clear those fields and the listener; a second call
 * throws.
 */
package com.miteren.koudai.personcenter.myclass;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;

public class ModifyClassNameActivity_ViewBinding implements Unbinder {
  private ModifyClassNameActivity target;

  /**
   * Kept separately so unbind can remove the listener even after the activity field is nulled.
   */
  private View tvCreateClassView;

  public ModifyClassNameActivity_ViewBinding(ModifyClassNameActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyClassNameActivity_ViewBinding(final ModifyClassNameActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.etClassName = Utils.findRequiredViewAsType(source, R.id.et_class_name, "field 'etClassName'", EditText.class);
    View view;
    // One lookup serves both the field and the click handler, and the message names both for the
    // error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_create_class, "field 'tvCreateClass' and method 'onViewClicked'");
    target.tvCreateClass = Utils.castView(view, R.id.tv_create_class, "field 'tvCreateClass'", TextView.class);
    tvCreateClassView = view;
    // The debouncing listener drops taps that come too close together, so one tap sends only one
    // rename request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyClassNameActivity target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etClassName = null;
    target.tvCreateClass = null;

    // The listener is removed before the reference is dropped, so the button no longer calls the
    // cleared activity.
    tvCreateClassView.setOnClickListener(null);
    tvCreateClassView = null;
  }
}
