// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the song list screen's title bar, refreshable list and empty-state layout; it has no click
 * bindings.
 */
public class SongListActivity_ViewBinding implements Unbinder {
  private SongListActivity target;

  /**
   * Uses the window's decor view as the root, so setContentView must have run first.
   */
  @UiThread
  public SongListActivity_ViewBinding(SongListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing or the view has another type; the string names the
   * field in that message.
   */
  @UiThread
  public SongListActivity_ViewBinding(SongListActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.swipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRefreshRecyclerView, "field 'swipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  /**
   * Clearing target first makes a repeated call throw instead of nulling the fields twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    SongListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.swipeRefreshRecyclerView = null;
    target.llEmpty = null;
  }
}
