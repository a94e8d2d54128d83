/*
 * Wires SettingActivity's views from a root view into its fields, and routes clicks on the
 * clear-cache row, the "our" row and the exit button to the activity's single onViewClicked
 * handler. The constructor does every lookup at once, so a missing or wrongly typed view id fails
 * at once with a message naming the field. unbind must be called exactly once; it releases the
 * fields and listeners, and a second call throws.
 */
package com.miteren.koudai.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields. It is null after unbind, which also marks the
   * bindings as already released.
   */
  private SettingActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners after the target reference
   * has been dropped.
   */
  private View view2131231524;

  private View view2131231536;

  private View view2131230837;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Binds against the window's decor view, so the content view must already be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    view = Utils.findRequiredView(source, R.id.re_clearcache, "field 'reClearcache' and method 'onViewClicked'");
    target.reClearcache = Utils.castView(view, R.id.re_clearcache, "field 'reClearcache'", RelativeLayout.class);
    view2131231524 = view;
    // The debouncing listener drops a click that arrives while another is being handled, so rapid
    // taps do not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.reVersioncode = Utils.findRequiredViewAsType(source, R.id.re_versioncode, "field 'reVersioncode'", RelativeLayout.class);
    target.tvVersionCode = Utils.findRequiredViewAsType(source, R.id.tv_versionCode, "field 'tvVersionCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.re_our, "field 'reOur' and method 'onViewClicked'");
    target.reOur = Utils.castView(view, R.id.re_our, "field 'reOur'", RelativeLayout.class);
    view2131231536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_out, "field 'btnOut' and method 'onViewClicked'");
    target.btnOut = Utils.castView(view, R.id.btn_out, "field 'btnOut'", Button.class);
    view2131230837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Checked first so that a second unbind fails loudly instead of nulling fields on an activity
    // that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.reClearcache = null;
    target.reVersioncode = null;
    target.tvVersionCode = null;
    target.reOur = null;
    target.btnOut = null;
    target.tvCache = null;

    // Each anonymous listener captures the activity, so detaching them stops the views from
    // keeping it reachable.
    view2131231524.setOnClickListener(null);
    view2131231524 = null;
    view2131231536.setOnClickListener(null);
    view2131231536 = null;
    view2131230837.setOnClickListener(null);
    view2131230837 = null;
  }
}
