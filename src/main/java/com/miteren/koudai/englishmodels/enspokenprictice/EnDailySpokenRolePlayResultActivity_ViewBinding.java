// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.englishmodels.enspokenprictice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
 * Binds the role-play result screen's views into the activity's fields and sends taps on three of
 * them to the activity's single onViewClicked(View) handler. unbind() reverses every assignment.
 * The fields and onViewClicked must not be private, because this class writes and calls them
 * directly from the same package.
 */
public class EnDailySpokenRolePlayResultActivity_ViewBinding implements Unbinder {
  private EnDailySpokenRolePlayResultActivity target;

  /**
   * Keeps the score-detail view so unbind() can remove its listener. The two fields below do the
   * same for the again and publishing views.
   */
  private View view2131296813;

  private View view2131297035;

  private View view2131297204;

  @UiThread
  public EnDailySpokenRolePlayResultActivity_ViewBinding(EnDailySpokenRolePlayResultActivity target) {
    // With only the activity given, the lookups search the whole window from its decor view. This
    // must therefore run after the content view is set, or each required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnDailySpokenRolePlayResultActivity_ViewBinding(final EnDailySpokenRolePlayResultActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException quoting the field name if the id is missing from
    // the layout or holds another class. A layout change therefore fails here at bind time instead
    // of surfacing later as a null field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_Layout, "field 'barLayout'", RelativeLayout.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tvRanking'", TextView.class);
    // Click targets are first found as a plain View and then cast. The same reference fills the
    // typed field and receives the listener.
    view = Utils.findRequiredView(source, R.id.re_score_detail, "field 'reScoreDetail' and method 'onViewClicked'");
    target.reScoreDetail = Utils.castView(view, R.id.re_score_detail, "field 'reScoreDetail'", RelativeLayout.class);
    view2131296813 = view;
    // The debouncing listener ignores a repeat tap that arrives before the previous tap has been
    // handled. The tapped view is passed on, and it is the only thing that tells the three sources
    // apart, since all three share onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_again, "field 'tvAgain' and method 'onViewClicked'");
    target.tvAgain = Utils.castView(view, R.id.tv_again, "field 'tvAgain'", TextView.class);
    view2131297035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publishing, "field 'tvPublishing' and method 'onViewClicked'");
    target.tvPublishing = Utils.castView(view, R.id.tv_publishing, "field 'tvPublishing'", TextView.class);
    view2131297204 = view;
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
    EnDailySpokenRolePlayResultActivity target = this.target;
    // A second unbind() fails here, because the first call sets target to null on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.tvScore = null;
    target.tvRanking = null;
    target.reScoreDetail = null;
    target.tvAgain = null;
    target.tvPublishing = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, so the views no
    // longer keep it reachable.
    view2131296813.setOnClickListener(null);
    view2131296813 = null;
    view2131297035.setOnClickListener(null);
    view2131297035 = null;
    view2131297204.setOnClickListener(null);
    view2131297204 = null;
  }
}
