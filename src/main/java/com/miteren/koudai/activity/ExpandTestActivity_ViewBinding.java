// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds ExpandTestActivity's title bar and frame layout. No click listeners are set, so unbind
 * only has fields to clear.
 */
public class ExpandTestActivity_ViewBinding implements Unbinder {
  private ExpandTestActivity target;

  @UiThread
  public ExpandTestActivity_ViewBinding(ExpandTestActivity target) {
    // Lookups start at the decor view, which needs the layout set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpandTestActivity_ViewBinding(ExpandTestActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    // The field mFrameLayout is bound from the id frameLayout. Any view under that id that is not
    // a FrameLayout makes the bind throw.
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'mFrameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpandTestActivity target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mFrameLayout = null;
  }
}
