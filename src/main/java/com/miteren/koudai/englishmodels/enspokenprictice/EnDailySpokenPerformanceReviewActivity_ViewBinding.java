// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.englishmodels.enspokenprictice;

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
 * Binds the performance review screen: the again text, the next text and the arrow layout send
 * their clicks to onViewClicked, and eight other views are plain fields.
 */
public class EnDailySpokenPerformanceReviewActivity_ViewBinding implements Unbinder {
  private EnDailySpokenPerformanceReviewActivity target;

  /**
   * Holds the again text for unbind; the following two fields hold the next text and the arrow
   * layout.
   */
  private View view2131297035;

  private View view2131297164;

  private View view2131296900;

  @UiThread
  public EnDailySpokenPerformanceReviewActivity_ViewBinding(EnDailySpokenPerformanceReviewActivity target) {
    // The decor view is the lookup root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnDailySpokenPerformanceReviewActivity_ViewBinding(final EnDailySpokenPerformanceReviewActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    // The bar layout id on this screen is bar_layout, so the layout file must use it or binding
    // throws.
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Fetched untyped so one view can be cast into the field, kept for unbind and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_again, "field 'tvAgain' and method 'onViewClicked'");
    target.tvAgain = Utils.castView(view, R.id.tv_again, "field 'tvAgain'", TextView.class);
    view2131297035 = view;
    // Debounced: a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view2131297164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The arrow image itself gets no listener; taps are caught by the rl_arrow layout bound just
    // after the background.
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_arrow, "field 'rlArrow' and method 'onViewClicked'");
    target.rlArrow = Utils.castView(view, R.id.rl_arrow, "field 'rlArrow'", RelativeLayout.class);
    view2131296900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The icon and the two content texts are display fields only and are simply cleared in unbind.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tvContent1'", TextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tvContent2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnDailySpokenPerformanceReviewActivity target = this.target;
    // A second unbind fails here because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.recyclerView = null;
    target.tvAgain = null;
    target.tvNext = null;
    target.ivArrow = null;
    target.llBg = null;
    target.rlArrow = null;
    target.ivIcon = null;
    target.tvContent1 = null;
    target.tvContent2 = null;

    // The three listeners are removed because they capture target and would keep the activity
    // reachable from the views.
    view2131297035.setOnClickListener(null);
    view2131297035 = null;
    view2131297164.setOnClickListener(null);
    view2131297164 = null;
    view2131296900.setOnClickListener(null);
    view2131296900 = null;
  }
}
