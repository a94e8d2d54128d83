// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds eight views of PayActivity. Three of them, the two payment rows and the open button, share
 * one onViewClicked(View).
 */
public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  /**
   * One field for each view with a listener, kept so unbind can detach all three.
   */
  private View view2131296711;

  private View view2131296641;

  private View view2131296337;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Searches the window's decor view, which holds the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is of another class. The quoted text
    // names the field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.imgWchat = Utils.findRequiredViewAsType(source, R.id.img_wchat, "field 'imgWchat'", ImageView.class);
    // The row is fetched untyped for the listener, then cast to LinearLayout for the field.
    view = Utils.findRequiredView(source, R.id.ll_wchat, "field 'llWchat' and method 'onViewClicked'");
    target.llWchat = Utils.castView(view, R.id.ll_wchat, "field 'llWchat'", LinearLayout.class);
    view2131296711 = view;
    // All three listeners call the same handler with the tapped view, so onViewClicked must tell
    // the views apart by that view. Rapid repeat taps are debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgAli = Utils.findRequiredViewAsType(source, R.id.img_ali, "field 'imgAli'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_ali, "field 'llAli' and method 'onViewClicked'");
    target.llAli = Utils.castView(view, R.id.ll_ali, "field 'llAli'", LinearLayout.class);
    view2131296641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The third clickable view, cast to Button.
    view = Utils.findRequiredView(source, R.id.btn_open, "field 'btnOpen' and method 'onViewClicked'");
    target.btnOpen = Utils.castView(view, R.id.btn_open, "field 'btnOpen'", Button.class);
    view2131296337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.imgWchat = null;
    target.llWchat = null;
    target.imgAli = null;
    target.llAli = null;
    target.btnOpen = null;
    target.tvMoney = null;
    target.tvName = null;

    // Each of the three listeners is removed and its view reference dropped.
    view2131296711.setOnClickListener(null);
    view2131296711 = null;
    view2131296641.setOnClickListener(null);
    view2131296641 = null;
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
  }
}
