// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds four views of the service center screen; tvWechat and tvQuestion also get click listeners
 * that both call onViewClicked.
 */
public class ServiceCenterActivity_ViewBinding implements Unbinder {
  private ServiceCenterActivity target;

  /**
   * This and the next field keep the two clickable views so unbind can remove their listeners.
   */
  private View view2131297310;

  private View view2131297205;

  /**
   * Binds against the decor view, so the activity's layout must already be inflated.
   */
  @UiThread
  public ServiceCenterActivity_ViewBinding(ServiceCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run top to bottom and the first missing or mistyped view throws, leaving the earlier
   * fields already set.
   */
  @UiThread
  public ServiceCenterActivity_ViewBinding(final ServiceCenterActivity target, View source) {
    this.target = target;

    View view;
    target.imgWechatCode = Utils.findRequiredViewAsType(source, R.id.img_wechat_code, "field 'imgWechatCode'", ImageView.class);
    // The view is found once, then castView type-checks it for the field before the listener is
    // attached.
    view = Utils.findRequiredView(source, R.id.tv_wechat, "field 'tvWechat' and method 'onViewClicked'");
    target.tvWechat = Utils.castView(view, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    view2131297310 = view;
    // A debouncing listener merges rapid repeat taps; the activity distinguishes this view from
    // tvQuestion by id inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_question, "field 'tvQuestion' and method 'onViewClicked'");
    target.tvQuestion = Utils.castView(view, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    view2131297205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Target is nulled first so a double unbind throws; fields are cleared before the listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    ServiceCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgWechatCode = null;
    target.tvWechat = null;
    target.titleBar = null;
    target.tvQuestion = null;

    view2131297310.setOnClickListener(null);
    view2131297310 = null;
    view2131297205.setOnClickListener(null);
    view2131297205 = null;
  }
}
