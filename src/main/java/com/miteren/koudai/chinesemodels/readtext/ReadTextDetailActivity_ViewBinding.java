// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.chinesemodels.readtext;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds seven views of a ReadTextDetailActivity: five are display-only, and two clickable layouts,
 * rlReadAgain and rlShare, both send clicks to onViewClicked with the tapped view.
 */
public class ReadTextDetailActivity_ViewBinding implements Unbinder {
  private ReadTextDetailActivity target;

  /**
   * Hold the two clickable layouts so unbind can clear their listeners.
   */
  private View view2131296933;

  private View view2131296938;

  @UiThread
  public ReadTextDetailActivity_ViewBinding(ReadTextDetailActivity target) {
    // The decor view root means the content view must be set before binding; otherwise the
    // titleBar lookup throws first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadTextDetailActivity_ViewBinding(final ReadTextDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The RecyclerView is only found and cast; no adapter or layout manager is set here.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_read_again, "field 'rlReadAgain' and method 'onViewClicked'");
    target.rlReadAgain = Utils.castView(view, R.id.rl_read_again, "field 'rlReadAgain'", RelativeLayout.class);
    view2131296933 = view;
    // Debouncing ignores a click arriving before the re-enable posted by the previous debounced
    // click has run, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onViewClicked'");
    target.rlShare = Utils.castView(view, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
    view2131296938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadTextDetailActivity target = this.target;
    // A repeat unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.tvScore = null;
    target.tvContent = null;
    target.mRecyclerView = null;
    target.rlReadAgain = null;
    target.rlShare = null;

    // Removing the listeners releases the anonymous classes that hold target.
    view2131296933.setOnClickListener(null);
    view2131296933 = null;
    view2131296938.setOnClickListener(null);
    view2131296938 = null;
  }
}
