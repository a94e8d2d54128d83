// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.chinesemodels.compositioncorrect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.flyco.tablayout.SlidingTabLayout;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

public class CompositionCorrectMainActivity_ViewBinding implements Unbinder {
  private CompositionCorrectMainActivity target;

  /**
   * Keeps the submit view after construction so unbind can detach its click listener once the
   * activity's own field is cleared.
   */
  private View view2131296978;

  @UiThread
  public CompositionCorrectMainActivity_ViewBinding(CompositionCorrectMainActivity target) {
    // With no separate root given, views are searched in the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompositionCorrectMainActivity_ViewBinding(final CompositionCorrectMainActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    // findRequiredView throws IllegalStateException naming the field and method when R.id.submit
    // is missing, and castView throws likewise if it is not an ImageView.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", ImageView.class);
    view2131296978 = view;
    // The debouncing listener drops a repeat click that comes before the next frame, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.upTabLayout = Utils.findRequiredViewAsType(source, R.id.up_tab_layout, "field 'upTabLayout'", SlidingTabLayout.class);
    target.vPager = Utils.findRequiredViewAsType(source, R.id.vPager, "field 'vPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompositionCorrectMainActivity target = this.target;
    // Unbinding twice fails here, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.submit = null;
    target.barLayout = null;
    target.upTabLayout = null;
    target.vPager = null;

    // Removing the listener drops the anonymous class's hold on the activity through target.
    view2131296978.setOnClickListener(null);
    view2131296978 = null;
  }
}
