/*
 * Binds the views of MySettingActivity's layout to its fields and routes clicks on five of them to
 * onViewClicked. The constructor looks up each view in source and keeps the five clickable ones.
 * unbind later clears the activity's fields and removes those listeners, and it may be called only
 * once.
 */
package com.miteren.koudai.extracheckcontent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.RoundImageView;

public class MySettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; unbind checks it to refuse a second call.
   */
  private MySettingActivity target;

  /**
   * Clear-cache row, kept so unbind can remove its listener.
   */
  private View view2131231524;

  /**
   * About-us row (re_our).
   */
  private View view2131231536;

  /**
   * Logout button.
   */
  private View view2131230837;

  /**
   * Change-avatar row.
   */
  private View view2131231518;

  /**
   * Change-nickname row.
   */
  private View view2131231519;

  @UiThread
  public MySettingActivity_ViewBinding(MySettingActivity target) {
    // Searches the window's decor view, so the layout must already be set; otherwise the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySettingActivity_ViewBinding(final MySettingActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not a CustomTitleBar; the message names the field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    view = Utils.findRequiredView(source, R.id.re_clearcache, "field 'reClearcache' and method 'onViewClicked'");
    target.reClearcache = Utils.castView(view, R.id.re_clearcache, "field 'reClearcache'", RelativeLayout.class);
    view2131231524 = view;
    // The debouncing listener filters rapid repeat clicks before forwarding the view to
    // onViewClicked, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.reVersioncode = Utils.findRequiredViewAsType(source, R.id.re_versioncode, "field 'reVersioncode'", RelativeLayout.class);
    target.tvVersionCode = Utils.findRequiredViewAsType(source, R.id.tv_version_code, "field 'tvVersionCode'", TextView.class);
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
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.userIcon, "field 'userIcon'", RoundImageView.class);
    view = Utils.findRequiredView(source, R.id.re_change_head, "field 'reChangeHead' and method 'onViewClicked'");
    target.reChangeHead = Utils.castView(view, R.id.re_change_head, "field 'reChangeHead'", RelativeLayout.class);
    view2131231518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgright02 = Utils.findRequiredViewAsType(source, R.id.imgright02, "field 'imgright02'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.re_change_nickname, "field 'reChangeNickname' and method 'onViewClicked'");
    target.reChangeNickname = Utils.castView(view, R.id.re_change_nickname, "field 'reChangeNickname'", RelativeLayout.class);
    view2131231519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySettingActivity target = this.target;
    // A second unbind fails here instead of null-dereferencing the cleared views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.reClearcache = null;
    target.reVersioncode = null;
    target.tvVersionCode = null;
    target.reOur = null;
    target.btnOut = null;
    target.tvCache = null;
    target.userIcon = null;
    target.reChangeHead = null;
    target.imgright02 = null;
    target.reChangeNickname = null;
    target.tvNickname = null;

    // Removing each listener drops the reference from the view back to the activity; the field is
    // then cleared.
    view2131231524.setOnClickListener(null);
    view2131231524 = null;
    view2131231536.setOnClickListener(null);
    view2131231536 = null;
    view2131230837.setOnClickListener(null);
    view2131230837 = null;
    view2131231518.setOnClickListener(null);
    view2131231518 = null;
    view2131231519.setOnClickListener(null);
    view2131231519 = null;
  }
}
