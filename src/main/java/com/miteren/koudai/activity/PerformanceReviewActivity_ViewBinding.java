// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Binds the activity's view fields to views found by id, routes one click to onViewClicked, and
 * undoes both in unbind; each instance serves a single bind and unbind cycle.
 */
public class PerformanceReviewActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind, so a null here means the bindings are
   * already cleared and a second unbind throws.
   */
  private PerformanceReviewActivity target;

  /**
   * Holds the rl_arrow view, which is bound only for its click and has no field on the activity,
   * so that unbind can still remove its listener.
   */
  private View view2131296900;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the required lookups below fail.
   */
  @UiThread
  public PerformanceReviewActivity_ViewBinding(PerformanceReviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent from source or the view is of another type;
   * the quoted string names the field or method in that error.
   */
  @UiThread
  public PerformanceReviewActivity_ViewBinding(final PerformanceReviewActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tvContent1'", TextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tvContent2'", TextView.class);
    // The click goes through a DebouncingOnClickListener, which collapses rapid repeated taps into
    // one, and then hands the tapped view to onViewClicked so the activity can tell views apart by
    // id.
    view = Utils.findRequiredView(source, R.id.rl_arrow, "method 'onViewClicked'");
    view2131296900 = view;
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
    PerformanceReviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.recyclerView = null;
    target.llBg = null;
    target.ivArrow = null;
    target.ivIcon = null;
    target.tvContent1 = null;
    target.tvContent2 = null;

    view2131296900.setOnClickListener(null);
    view2131296900 = null;
  }
}
