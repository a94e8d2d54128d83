/*
 * Binds TestResultActivity's views by id and routes clicks on the ranking row and the again and
 * next buttons to onViewClicked. unbind clears the fields and listeners and may run only once.
 */
package com.miteren.koudai.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.CircleProgressView;
import com.miteren.koudai.widget.CustomTitleBar;

public class TestResultActivity_ViewBinding implements Unbinder {
  private TestResultActivity target;

  /**
   * Kept views for the ranking row and the again and next buttons. unbind uses them to detach the
   * listeners after it has nulled the activity's fields.
   */
  private View view2131296688;

  private View view2131297035;

  private View view2131297164;

  public TestResultActivity_ViewBinding(TestResultActivity target) {
    // Searches the activity's decor view, so its layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TestResultActivity_ViewBinding(final TestResultActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type, so the layout must supply every id
    // bound in this constructor.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_ranking, "field 'llRanking' and method 'onViewClicked'");
    target.llRanking = Utils.castView(view, R.id.ll_ranking, "field 'llRanking'", LinearLayout.class);
    view2131296688 = view;
    // The debounced listener lets a burst of taps on the ranking row reach onViewClicked once. All
    // three clickable views share that method, so it must branch on the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myProgressBar = Utils.findRequiredViewAsType(source, R.id.my_progressBar, "field 'myProgressBar'", CircleProgressView.class);
    // The field resultTvNumber is bound to id tv_number; only the id has to exist in the layout,
    // not a matching name.
    target.resultTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'resultTvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_again, "field 'tvAgain' and method 'onViewClicked'");
    target.tvAgain = Utils.castView(view, R.id.tv_again, "field 'tvAgain'", TextView.class);
    view2131297035 = view;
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
    // Likewise, resultRecyclerView is bound to id result_recyclerView.
    target.resultRecyclerView = Utils.findRequiredViewAsType(source, R.id.result_recyclerView, "field 'resultRecyclerView'", RecyclerView.class);
    // llEmpty is bound without a listener, so no view is kept for it.
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TestResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, the activity's bound fields are null and must not be used.
    target.titleBar = null;
    target.imgRight = null;
    target.llRanking = null;
    target.myProgressBar = null;
    target.resultTvNumber = null;
    target.tvAgain = null;
    target.tvNext = null;
    target.resultRecyclerView = null;
    target.llEmpty = null;

    // Listeners are removed through the kept views, because the matching fields were nulled just
    // above.
    view2131296688.setOnClickListener(null);
    view2131296688 = null;
    view2131297035.setOnClickListener(null);
    view2131297035 = null;
    view2131297164.setOnClickListener(null);
    view2131297164 = null;
  }
}
