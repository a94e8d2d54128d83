// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.chinesemodels.poetry.readpoetry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a ReadPoetryMainActivity's views to its fields and wires the search area's tap. unbind
 * undoes both and may run only once.
 */
public class ReadPoetryMainActivity_ViewBinding implements Unbinder {
  private ReadPoetryMainActivity target;

  /**
   * The search area, kept so unbind can detach its listener after the target's fields are cleared.
   */
  private View view2131296936;

  @UiThread
  public ReadPoetryMainActivity_ViewBinding(ReadPoetryMainActivity target) {
    // Searches from the window's decor view, so the activity's content must be set before this
    // runs. Each required lookup fails if its id is not in that tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadPoetryMainActivity_ViewBinding(final ReadPoetryMainActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    view2131296936 = view;
    // The debouncing listener drops taps that come too soon after one already handled, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_Pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadPoetryMainActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rlSearch = null;
    target.barLayout = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // Detaching the listener ends the view's hold on the anonymous listener, which refers to the
    // activity.
    view2131296936.setOnClickListener(null);
    view2131296936 = null;
  }
}
