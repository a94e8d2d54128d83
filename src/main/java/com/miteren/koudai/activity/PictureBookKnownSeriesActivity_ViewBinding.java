/*
 * Binds the activity's four view fields and wires a click on the close image to onViewClicked. The
 * clicked view is kept in imgFinishView so that unbind can detach its listener. Lookups fail with
 * the quoted description if a view is missing or has the wrong type.
 */
package com.miteren.koudai.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.miteren.koudai.R;

public class PictureBookKnownSeriesActivity_ViewBinding implements Unbinder {
  private PictureBookKnownSeriesActivity target;

  private View imgFinishView;

  public PictureBookKnownSeriesActivity_ViewBinding(PictureBookKnownSeriesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PictureBookKnownSeriesActivity_ViewBinding(final PictureBookKnownSeriesActivity target,
      View source) {
    this.target = target;

    View view;
    // The close image is found once as a plain View because it serves both as the imgFinish field
    // and as the click source.
    view = Utils.findRequiredView(source, R.id.img_finish, "field 'imgFinish' and method 'onViewClicked'");
    target.imgFinish = Utils.castView(view, R.id.img_finish, "field 'imgFinish'", ImageView.class);
    imgFinishView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the first has been
    // handled, so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.reRoot = Utils.findRequiredViewAsType(source, R.id.re_root, "field 'reRoot'", RelativeLayout.class);
    target.swipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRefresh_recyclerView, "field 'swipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PictureBookKnownSeriesActivity target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFinish = null;
    target.reRoot = null;
    target.swipeRefreshRecyclerView = null;
    target.llEmpty = null;

    // Removes the anonymous listener, which captured target, so the view stops referring to the
    // activity after unbinding.
    imgFinishView.setOnClickListener(null);
    imgFinishView = null;
  }
}
