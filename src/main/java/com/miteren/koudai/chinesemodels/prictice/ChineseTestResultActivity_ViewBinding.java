// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.chinesemodels.prictice;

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
 * Binds the views of ChineseTestResultActivity's layout into its fields and routes clicks on the
 * two buttons to its onViewClicked method; unbind undoes both.
 */
public class ChineseTestResultActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value afterwards marks the binding as already released.
   */
  private ChineseTestResultActivity target;

  /**
   * The button found for R.id.btn_all_parsing, kept so unbind can detach its click listener.
   */
  private View view2131296322;

  /**
   * The button found for R.id.btn_do_again, kept for the same reason.
   */
  private View view2131296327;

  @UiThread
  public ChineseTestResultActivity_ViewBinding(ChineseTestResultActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChineseTestResultActivity_ViewBinding(final ChineseTestResultActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing from source or the view is not of
    // the given class; the quoted text names the field in that error.
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.recyclerViewTrueOrFalse = Utils.findRequiredViewAsType(source, R.id.recyclerViewTrueOrFalse, "field 'recyclerViewTrueOrFalse'", RecyclerView.class);
    // Looked up untyped first so the same view can be cast into the field and also given a
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_all_parsing, "field 'btnAllParsing' and method 'onViewClicked'");
    target.btnAllParsing = Utils.castView(view, R.id.btn_all_parsing, "field 'btnAllParsing'", Button.class);
    view2131296322 = view;
    // Both buttons call the same onViewClicked and pass the clicked View, so the two can be told
    // apart there; the debouncing listener collapses rapid repeated clicks into one doClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_do_again, "field 'btnDoAgain' and method 'onViewClicked'");
    target.btnDoAgain = Utils.castView(view, R.id.btn_do_again, "field 'btnDoAgain'", Button.class);
    view2131296327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", RoundImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.tvTrueNum = Utils.findRequiredViewAsType(source, R.id.tv_true_num, "field 'tvTrueNum'", TextView.class);
    target.tvErrorNum = Utils.findRequiredViewAsType(source, R.id.tv_error_num, "field 'tvErrorNum'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    // Field tvOne is bound to id tv_right, so changing that id in the layout breaks this lookup.
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvOne'", TextView.class);
    target.recyclerViewRank = Utils.findRequiredViewAsType(source, R.id.recyclerViewRank, "field 'recyclerViewRank'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChineseTestResultActivity target = this.target;
    // A second unbind throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBottom = null;
    target.barLayout = null;
    target.titleBar = null;
    target.rlTop = null;
    target.recyclerViewTrueOrFalse = null;
    target.btnAllParsing = null;
    target.btnDoAgain = null;
    target.userIcon = null;
    target.username = null;
    target.tvTrueNum = null;
    target.tvErrorNum = null;
    target.tvScore = null;
    target.tvOne = null;
    target.recyclerViewRank = null;

    // Each anonymous listener holds target, so the listeners must be removed, or the views would
    // keep the activity reachable after unbind.
    view2131296322.setOnClickListener(null);
    view2131296322 = null;
    view2131296327.setOnClickListener(null);
    view2131296327 = null;
  }
}
