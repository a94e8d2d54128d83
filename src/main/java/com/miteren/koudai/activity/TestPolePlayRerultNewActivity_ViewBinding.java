/*
 * Connects the activity's view fields to the layout and routes clicks to its onViewClicked. The
 * constructor looks up each required view by id and casts it into the target field. For the score
 * detail, retry, publish and ranking views it also attaches a debouncing click listener and keeps
 * the view so unbind can detach it. unbind nulls every field and listener and works only once.
 */
package com.miteren.koudai.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;

public class TestPolePlayRerultNewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds null and throws.
   */
  private TestPolePlayRerultNewActivity target;

  /**
   * These views are kept only so unbind can remove their listeners.
   */
  private View reScoreDetailView;
  private View tvAgainView;
  private View tvPublishingView;
  private View tvRankingView;

  public TestPolePlayRerultNewActivity_ViewBinding(TestPolePlayRerultNewActivity target) {
    // Activity form: searches the window's decor view, which holds the whole content tree.
    this(target, target.getWindow().getDecorView());
  }

  public TestPolePlayRerultNewActivity_ViewBinding(final TestPolePlayRerultNewActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when a required view is missing
    // or has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.aTvPoint = Utils.findRequiredViewAsType(source, R.id.a_tv_point, "field 'aTvPoint'", TextView.class);
    target.bTvPoint = Utils.findRequiredViewAsType(source, R.id.b_tv_point, "field 'bTvPoint'", TextView.class);
    target.allTvPoint = Utils.findRequiredViewAsType(source, R.id.all_tv_point, "field 'allTvPoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.re_score_detail, "field 'reScoreDetail' and method 'onViewClicked'");
    target.reScoreDetail = Utils.castView(view, R.id.re_score_detail, "field 'reScoreDetail'", RelativeLayout.class);
    reScoreDetailView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_again, "field 'tvAgain' and method 'onViewClicked'");
    target.tvAgain = Utils.castView(view, R.id.tv_again, "field 'tvAgain'", TextView.class);
    tvAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publishing, "field 'tvPublishing' and method 'onViewClicked'");
    target.tvPublishing = Utils.castView(view, R.id.tv_publishing, "field 'tvPublishing'", TextView.class);
    tvPublishingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.reB = Utils.findRequiredViewAsType(source, R.id.re_b, "field 'reB'", RelativeLayout.class);
    target.reA = Utils.findRequiredViewAsType(source, R.id.re_a, "field 'reA'", RelativeLayout.class);
    target.reAll = Utils.findRequiredViewAsType(source, R.id.re_all, "field 'reAll'", RelativeLayout.class);
    // The ranking view is wired to the same onViewClicked as the other three clickable views.
    view = Utils.findRequiredView(source, R.id.tv_ranking, "field 'tvRanking' and method 'onViewClicked'");
    target.tvRanking = Utils.castView(view, R.id.tv_ranking, "field 'tvRanking'", TextView.class);
    tvRankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TestPolePlayRerultNewActivity target = this.target;
    // target is cleared before anything else, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.tvScore = null;
    target.aTvPoint = null;
    target.bTvPoint = null;
    target.allTvPoint = null;
    target.reScoreDetail = null;
    target.tvAgain = null;
    target.tvPublishing = null;
    target.reB = null;
    target.reA = null;
    target.reAll = null;
    target.tvRanking = null;

    // The listeners hold the activity as target; removing them leaves the views with no reference
    // back to it.
    reScoreDetailView.setOnClickListener(null);
    reScoreDetailView = null;
    tvAgainView.setOnClickListener(null);
    tvAgainView = null;
    tvPublishingView.setOnClickListener(null);
    tvPublishingView = null;
    tvRankingView.setOnClickListener(null);
    tvRankingView = null;
  }
}
