// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.BounceScrollView;
import com.miteren.koudai.widget.CustomTitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

public class ChildSongActivity_ViewBinding implements Unbinder {
  private ChildSongActivity target;

  /**
   * The only stored click target; unbind uses it to remove the listener.
   */
  private View view2131296354;

  @UiThread
  public ChildSongActivity_ViewBinding(ChildSongActivity target) {
    // The decor view is the search root, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChildSongActivity_ViewBinding(final ChildSongActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    // Finds the "more" layout and makes it the only clickable binding in this class.
    view = Utils.findRequiredView(source, R.id.child_song_more, "field 'childSongMore' and method 'onViewClicked'");
    target.childSongMore = Utils.castView(view, R.id.child_song_more, "field 'childSongMore'", LinearLayout.class);
    view2131296354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other bindings this calls onViewClicked with no argument, since there is just
        // one click target and the handler needs no view to tell them apart.
        target.onViewClicked();
      }
    });
    // The two recycler views and the header text are bound without listeners; a missing id or
    // wrong type throws during binding.
    target.songRecyclerview = Utils.findRequiredViewAsType(source, R.id.song_recyclerview, "field 'songRecyclerview'", RecyclerView.class);
    target.modeCyclerview = Utils.findRequiredViewAsType(source, R.id.mode_cyclerview, "field 'modeCyclerview'", RecyclerView.class);
    target.headerTvMore = Utils.findRequiredViewAsType(source, R.id.header_tv_more, "field 'headerTvMore'", TextView.class);
    // The scroll container is bound as BounceScrollView, so the layout must declare that exact
    // class for this id.
    target.itemDetailContainer = Utils.findRequiredViewAsType(source, R.id.item_detail_container, "field 'itemDetailContainer'", BounceScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildSongActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.childSongMore = null;
    target.songRecyclerview = null;
    target.modeCyclerview = null;
    target.headerTvMore = null;
    target.itemDetailContainer = null;

    // The listener is detached before the reference drops, so the view stops calling into the
    // activity.
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
  }
}
