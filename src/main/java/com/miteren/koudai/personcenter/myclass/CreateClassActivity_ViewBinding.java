/*
 * Wires CreateClassActivity's title bar, name field and create button to its fields and routes
 * button taps to onViewClicked. The constructor must run before those fields are used; unbind
 * clears them and the listener and may be called only once.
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

public class CreateClassActivity_ViewBinding implements Unbinder {
  private CreateClassActivity target;

  private View tvCreateClassView;

  public CreateClassActivity_ViewBinding(CreateClassActivity target) {
    // By default the views are looked up in the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public CreateClassActivity_ViewBinding(final CreateClassActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing or the view has the wrong type, and the message names
    // the field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.etClassName = Utils.findRequiredViewAsType(source, R.id.et_class_name, "field 'etClassName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_create_class, "field 'tvCreateClass' and method 'onViewClicked'");
    target.tvCreateClass = Utils.castView(view, R.id.tv_create_class, "field 'tvCreateClass'", TextView.class);
    tvCreateClassView = view;
    // The debouncing listener ignores further taps until the current one has been handled, so one
    // quick double tap sends one create request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateClassActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etClassName = null;
    target.tvCreateClass = null;

    tvCreateClassView.setOnClickListener(null);
    tvCreateClassView = null;
  }
}
