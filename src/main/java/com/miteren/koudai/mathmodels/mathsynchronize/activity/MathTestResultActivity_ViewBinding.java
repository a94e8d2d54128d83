/*
 * Binds MathTestResultActivity's views by id and routes clicks on the retry, next and ranking
 * buttons to its onViewClicked. Each clickable view is also kept in a field of its own so that
 * unbind can remove its listener. DebouncingOnClickListener ignores further debounced clicks until
 * it re-enables them on the next main-thread pass, which stops a double tap from firing an action
 * twice. Lookups throw with the field's name if an id is missing or has another type. unbind
 * clears the fields, detaches the listeners and nulls the target, so it can run only once.
 */
package com.miteren.koudai.mathmodels.mathsynchronize.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;

public class MathTestResultActivity_ViewBinding implements Unbinder {
  private MathTestResultActivity target;

  /**
   * Kept only so unbind can detach the listener. The typed field on the target is cleared
   * separately.
   */
  private View tvAgainView;

  private View tvNextView;

  private View tvRankingView;

  public MathTestResultActivity_ViewBinding(MathTestResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MathTestResultActivity_ViewBinding(final MathTestResultActivity target, View source) {
    this.target = target;

    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.tvRightNumber = Utils.findRequiredViewAsType(source, R.id.tv_right_number, "field 'tvRightNumber'", TextView.class);
    target.resultRecyclerView = Utils.findRequiredViewAsType(source, R.id.result_recyclerView, "field 'resultRecyclerView'", RecyclerView.class);
    View view;
    // Lookup and type check are split into findRequiredView and castView because the untyped view
    // also receives the click listener below.
    view = Utils.findRequiredView(source, R.id.tv_again, "field 'tvAgain' and method 'onViewClicked'");
    target.tvAgain = Utils.castView(view, R.id.tv_again, "field 'tvAgain'", TextView.class);
    tvAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on; onViewClicked switches on its id to choose the action.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ranking, "field 'tvRanking' and method 'onViewClicked'");
    target.tvRanking = Utils.castView(view, R.id.tv_ranking, "field 'tvRanking'", TextView.class);
    tvRankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
  }

  @Override
  public void unbind() {
    MathTestResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barLayout = null;
    target.titleBar = null;
    target.tvTotalNum = null;
    target.tvRightNumber = null;
    target.resultRecyclerView = null;
    target.tvAgain = null;
    target.tvNext = null;
    target.tvRanking = null;
    target.tvScore = null;

    // Removing the listeners stops these views from holding the anonymous classes, which capture
    // the target activity.
    tvAgainView.setOnClickListener(null);
    tvAgainView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvRankingView.setOnClickListener(null);
    tvRankingView = null;
  }
}
