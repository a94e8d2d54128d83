// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTextView;
import com.miteren.koudai.widget.CustomTitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds seven views of WordUnitListActivity. tvPlay is the only click binding and forwards to
 * onViewClicked(View).
 */
public class WordUnitListActivity_ViewBinding implements Unbinder {
  private WordUnitListActivity target;

  /**
   * The play view, kept so unbind can remove its listener.
   */
  private View view2131297192;

  @UiThread
  public WordUnitListActivity_ViewBinding(WordUnitListActivity target) {
    // Binds against the decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WordUnitListActivity_ViewBinding(final WordUnitListActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.barLayout, "field 'barLayout'", RelativeLayout.class);
    // Found as a View, cast to TextView for tvPlay, then given a debouncing listener that drops
    // rapid repeat taps.
    view = Utils.findRequiredView(source, R.id.tv_play, "field 'tvPlay' and method 'onViewClicked'");
    target.tvPlay = Utils.castView(view, R.id.tv_play, "field 'tvPlay'", TextView.class);
    view2131297192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout must provide a CustomTextView for tvRightTitle and a Switch for mSwitch, or the
    // typed lookup fails with the quoted description.
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_rightTitle, "field 'tvRightTitle'", CustomTextView.class);
    target.tvSwitch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.switch_m, "field 'mSwitch'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordUnitListActivity target = this.target;
    // Throws on a second unbind, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.barLayout = null;
    target.tvPlay = null;
    target.tvRightTitle = null;
    target.tvSwitch = null;
    target.mSwitch = null;

    // This is the only listener the binding attached, so it is the only one to remove.
    view2131297192.setOnClickListener(null);
    view2131297192 = null;
  }
}
