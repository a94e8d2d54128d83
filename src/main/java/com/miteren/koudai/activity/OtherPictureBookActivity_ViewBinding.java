// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.miteren.koudai.R;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds five views of OtherPictureBookActivity and routes taps on the close image to its
 * no-argument onViewClicked. unbind undoes both.
 */
public class OtherPictureBookActivity_ViewBinding implements Unbinder {
  private OtherPictureBookActivity target;

  /**
   * Keeps the close image so unbind can detach its listener.
   */
  private View view2131296443;

  @UiThread
  public OtherPictureBookActivity_ViewBinding(OtherPictureBookActivity target) {
    // Searches the window's decor view, which holds the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherPictureBookActivity_ViewBinding(final OtherPictureBookActivity target, View source) {
    this.target = target;

    View view;
    // The close image is fetched untyped first, so the same view can get the listener and then be
    // cast to ImageView for the field.
    view = Utils.findRequiredView(source, R.id.img_finish, "field 'imgFinish' and method 'onViewClicked'");
    target.imgFinish = Utils.castView(view, R.id.img_finish, "field 'imgFinish'", ImageView.class);
    view2131296443 = view;
    // Rapid repeat taps are debounced. The handler takes no view, because only one view routes to
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Required lookups throw when the id is absent or the view is of another class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.reRoot = Utils.findRequiredViewAsType(source, R.id.re_root, "field 'reRoot'", RelativeLayout.class);
    target.swipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_recycler_view, "field 'swipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherPictureBookActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFinish = null;
    target.tvTitle = null;
    target.reRoot = null;
    target.swipeRefreshRecyclerView = null;
    target.llEmpty = null;

    // The listener is removed so the close image no longer refers to the activity.
    view2131296443.setOnClickListener(null);
    view2131296443 = null;
  }
}
