/*
 * Binds NewWordBookActivity's fields the same way. It finds the refresh list, title bar, bar
 * layout and start-dictation text view by id in the given root and fails fast if any is missing.
 * Debounced taps on the start-dictation view go to onViewClick. unbind clears those fields once
 * and throws on a second call.
 */
package com.miteren.koudai.chinesemodels.newwordbook;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;

public class NewWordBookActivity_ViewBinding implements Unbinder {
  private NewWordBookActivity target;

  /**
   * Held only so unbind can remove the click listener.
   */
  private View tvStartDictationView;

  public NewWordBookActivity_ViewBinding(NewWordBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewWordBookActivity_ViewBinding(final NewWordBookActivity target, View source) {
    this.target = target;

    target.swipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRefresh_recyclerView, "field 'swipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_start_dictation, "field 'tvStartDictation' and method 'onViewClick'");
    target.tvStartDictation = Utils.castView(view, R.id.tv_start_dictation, "field 'tvStartDictation'", TextView.class);
    tvStartDictationView = view;
    // onViewClick switches on the view id; this is the only view that this binding routes to it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewWordBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshRecyclerView = null;
    target.titleBar = null;
    target.barLayout = null;
    target.tvStartDictation = null;

    tvStartDictationView.setOnClickListener(null);
    tvStartDictationView = null;
  }
}
