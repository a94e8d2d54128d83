// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.chinesemodels.poetry.recitepoetry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTextView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a RecitePoetryMainActivity's three title texts, tab strip, pager and root layout. All
 * three title texts send taps to the same onViewClicked, which has to tell them apart by the view
 * it receives.
 */
public class RecitePoetryMainActivity_ViewBinding implements Unbinder {
  private RecitePoetryMainActivity target;

  /**
   * One field per clickable view, so unbind can detach each listener: view2131297014 holds the
   * left title, view2131297021 the second right title and view2131297020 the right title.
   */
  private View view2131297014;

  private View view2131297021;

  private View view2131297020;

  @UiThread
  public RecitePoetryMainActivity_ViewBinding(RecitePoetryMainActivity target) {
    // Searches from the decor view, so the activity's content must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecitePoetryMainActivity_ViewBinding(final RecitePoetryMainActivity target, View source) {
    this.target = target;

    View view;
    // The one local variable is reused for the three clickable views. Each view is stored in its
    // own field before the variable moves on to the next one.
    view = Utils.findRequiredView(source, R.id.tvLeftTitle, "field 'tvLeftTitle' and method 'onViewClicked'");
    target.tvLeftTitle = Utils.castView(view, R.id.tvLeftTitle, "field 'tvLeftTitle'", CustomTextView.class);
    view2131297014 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, here the left title. The right titles pass themselves in the same
        // way.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRightTitle2, "field 'tvRightTitle2' and method 'onViewClicked'");
    target.tvRightTitle2 = Utils.castView(view, R.id.tvRightTitle2, "field 'tvRightTitle2'", CustomTextView.class);
    view2131297021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRightTitle, "field 'tvRightTitle' and method 'onViewClicked'");
    target.tvRightTitle = Utils.castView(view, R.id.tvRightTitle, "field 'tvRightTitle'", CustomTextView.class);
    view2131297020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // On this screen titleBar is bound as a RelativeLayout rather than a CustomTitleBar, so the
    // activity's field must accept a RelativeLayout.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.layoutBase = Utils.findRequiredViewAsType(source, R.id.layoutBase, "field 'layoutBase'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecitePoetryMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second call throws instead of clearing the fields twice.
    this.target = null;

    target.tvLeftTitle = null;
    target.tvRightTitle2 = null;
    target.tvRightTitle = null;
    target.titleBar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.layoutBase = null;

    // Each of the three listeners is detached and its view reference dropped, so no view keeps a
    // listener that points at the activity.
    view2131297014.setOnClickListener(null);
    view2131297014 = null;
    view2131297021.setOnClickListener(null);
    view2131297021 = null;
    view2131297020.setOnClickListener(null);
    view2131297020 = null;
  }
}
