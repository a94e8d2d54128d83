// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
 * Binds the title bar and the button of PayFailActivity, and routes taps on the button to its
 * no-argument onViewClicked.
 */
public class PayFailActivity_ViewBinding implements Unbinder {
  private PayFailActivity target;

  /**
   * Keeps the button so unbind can detach its listener.
   */
  private View view2131296337;

  @UiThread
  public PayFailActivity_ViewBinding(PayFailActivity target) {
    // Searches the window's decor view, which holds the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayFailActivity_ViewBinding(final PayFailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has a different class. The quoted text names the
    // field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    view = Utils.findRequiredView(source, R.id.btn_open, "field 'btnOpen' and method 'onViewClicked'");
    target.btnOpen = Utils.castView(view, R.id.btn_open, "field 'btnOpen'", Button.class);
    view2131296337 = view;
    // Repeat taps in quick succession are debounced. The handler takes no view, since only this
    // one view uses it.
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
    PayFailActivity target = this.target;
    // A second unbind throws, because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.btnOpen = null;

    // The listener is detached so the button stops referring to the activity.
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
  }
}
