// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.RoundImageView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds nine views of OpenVipNewActivity and sends clicks on two of them to its
 * onViewClicked(View). unbind undoes both.
 */
public class OpenVipNewActivity_ViewBinding implements Unbinder {
  private OpenVipNewActivity target;

  /**
   * Holds the clicked view so unbind can detach its listener. There is one such field per view
   * that has a listener.
   */
  private View view2131296337;

  private View view2131297036;

  @UiThread
  public OpenVipNewActivity_ViewBinding(OpenVipNewActivity target) {
    // Searches the window's decor view, which holds the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenVipNewActivity_ViewBinding(final OpenVipNewActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another class. The quoted
    // text names the field in that error.
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.userIcon, "field 'userIcon'", RoundImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.tvIsopen = Utils.findRequiredViewAsType(source, R.id.tv_isopen, "field 'tvIsopen'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.barLayout, "field 'barLayout'", RelativeLayout.class);
    // findRequiredView returns an untyped view. The listener is attached to that view, and
    // castView checks its type before it is stored in the field.
    view = Utils.findRequiredView(source, R.id.btn_open, "field 'btnOpen' and method 'onViewClicked'");
    target.btnOpen = Utils.castView(view, R.id.btn_open, "field 'btnOpen'", Button.class);
    view2131296337 = view;
    // The debouncing listener drops rapid repeat taps. The clicked view is passed on, so
    // onViewClicked has to tell btn_open from tv_agreement.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The local view variable is reused for the second clickable view.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    view2131297036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenVipNewActivity target = this.target;
    // A second unbind throws here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userIcon = null;
    target.username = null;
    target.tvIsopen = null;
    target.tvTime = null;
    target.barLayout = null;
    target.btnOpen = null;
    target.tvAgreement = null;
    target.mRecyclerView = null;
    target.titleBar = null;

    // The listeners are removed so that these views no longer hold the activity through the target
    // captured by each listener.
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
    view2131297036.setOnClickListener(null);
    view2131297036 = null;
  }
}
