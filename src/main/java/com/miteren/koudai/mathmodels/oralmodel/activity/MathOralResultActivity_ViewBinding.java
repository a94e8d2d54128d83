/*
 * Connects MathOralResultActivity to its layout. The constructor looks up each view by id under
 * the given root, casts it and stores it in the activity's field. It also attaches click listeners
 * that pass taps on the error-book and redo views to onViewClicked. The one-argument constructor
 * uses the window's decor view as root, so the content must already be set. unbind reverses all of
 * this and may run only once.
 */
package com.miteren.koudai.mathmodels.oralmodel.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;

public class MathOralResultActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which nulls it so a second call can be detected.
   */
  private MathOralResultActivity target;

  /**
   * Kept apart from the activity fields so unbind can still detach the listeners after those
   * fields are cleared.
   */
  private View viewTvErrorBook;
  private View viewTvDoAgain;

  public MathOralResultActivity_ViewBinding(MathOralResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MathOralResultActivity_ViewBinding(final MathOralResultActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.tvTotalTopicNum = Utils.findRequiredViewAsType(source, R.id.tv_total_topic_num, "field 'tvTotalTopicNum'", TextView.class);
    target.tvTrueTopicNum = Utils.findRequiredViewAsType(source, R.id.tv_true_topic_num, "field 'tvTrueTopicNum'", TextView.class);
    target.tvErrorTopicNum = Utils.findRequiredViewAsType(source, R.id.tv_error_topic_num, "field 'tvErrorTopicNum'", TextView.class);
    target.tvLessonName = Utils.findRequiredViewAsType(source, R.id.tv_lesson_name, "field 'tvLessonName'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_error_book, "field 'tvErrorBook' and method 'onViewClicked'");
    target.tvErrorBook = Utils.castView(view, R.id.tv_error_book, "field 'tvErrorBook'", TextView.class);
    viewTvErrorBook = view;
    // DebouncingOnClickListener filters rapid repeated taps, so one quick double tap cannot start
    // the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_do_again, "field 'tvDoAgain' and method 'onViewClicked'");
    target.tvDoAgain = Utils.castView(view, R.id.tv_do_again, "field 'tvDoAgain'", TextView.class);
    viewTvDoAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MathOralResultActivity target = this.target;
    // A second call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barLayout = null;
    target.titleBar = null;
    target.tvTotalTopicNum = null;
    target.tvTrueTopicNum = null;
    target.tvErrorTopicNum = null;
    target.tvLessonName = null;
    target.tvComment = null;
    target.mRecyclerView = null;
    target.tvErrorBook = null;
    target.tvDoAgain = null;

    // Removing the listeners stops the anonymous classes, which hold the activity, from keeping it
    // reachable through the views.
    viewTvErrorBook.setOnClickListener(null);
    viewTvErrorBook = null;
    viewTvDoAgain.setOnClickListener(null);
    viewTvDoAgain = null;
  }
}
