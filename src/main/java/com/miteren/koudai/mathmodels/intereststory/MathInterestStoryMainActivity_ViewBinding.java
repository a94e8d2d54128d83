// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.mathmodels.intereststory;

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

public class MathInterestStoryMainActivity_ViewBinding implements Unbinder {
  private MathInterestStoryMainActivity target;

  /**
   * Keeps the tv_more view so unbind can remove the click listener set on it.
   */
  private View view2131297153;

  @UiThread
  public MathInterestStoryMainActivity_ViewBinding(MathInterestStoryMainActivity target) {
    // Binds against the decor view, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MathInterestStoryMainActivity_ViewBinding(final MathInterestStoryMainActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    // tv_more is fetched untyped first because the same view both fills tvMore and receives the
    // click listener; castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    view2131297153 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Two separate lists are bound, recyclerView_model and recyclerView_list; a missing id throws
    // as it does for the other fields.
    target.mRecyclerViewModel = Utils.findRequiredViewAsType(source, R.id.recyclerView_model, "field 'mRecyclerViewModel'", RecyclerView.class);
    target.mRecyclerViewList = Utils.findRequiredViewAsType(source, R.id.recyclerView_list, "field 'mRecyclerViewList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, since the first one clears target.
    MathInterestStoryMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.tvMore = null;
    target.mRecyclerViewModel = null;
    target.mRecyclerViewList = null;

    // Removing the listener matters because the anonymous listener captures target and would
    // otherwise keep the activity reachable from the view.
    view2131297153.setOnClickListener(null);
    view2131297153 = null;
  }
}
