/*
 * Butter Knife binding for ChineseYueDuListActivity. The constructor looks up four views by id
 * under a root view, which is the window's decor view by default, and writes them into the
 * activity's fields after a type check. unbind clears those fields. A binding can be unbound only
 * once.
 */
package com.miteren.koudai.chinesemodels.yuedemodel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;

public class ChineseYueDuListActivity_ViewBinding implements Unbinder {
  private ChineseYueDuListActivity target;

  @UiThread
  public ChineseYueDuListActivity_ViewBinding(ChineseYueDuListActivity target) {
    // Uses the whole window's decor view as the root, so the ids are searched in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChineseYueDuListActivity_ViewBinding(ChineseYueDuListActivity target, View source) {
    this.target = target;

    // The lookup throws if the id is absent or the view is not a CustomTitleBar, so a layout
    // change surfaces here at bind time.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.tv_choose_role, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'barLayout'", RelativeLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tablayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChineseYueDuListActivity target = this.target;
    // The first call nulls target, so a second unbind fails here instead of silently clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.tablayout = null;
    target.viewpager = null;
  }
}
