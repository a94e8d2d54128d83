/*
 * Binds Analysis_10Fragment's view fields to its inflated layout and routes clicks on the play
 * image to the fragment's onViewClicked. unbind reverses both steps: it clears the fields and
 * removes the click listener. Afterwards neither the fragment keeps views nor the play view keeps
 * the fragment.
 */
package com.miteren.koudai.fragment.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.BounceScrollView;

public class Analysis_10Fragment_ViewBinding implements Unbinder {
  /**
   * Non-null until the first unbind, which uses its null value to reject a repeated call.
   */
  private Analysis_10Fragment target;

  /**
   * Kept only so unbind can detach the listener from the same view that received it.
   */
  private View imgPlayView;

  @UiThread
  public Analysis_10Fragment_ViewBinding(final Analysis_10Fragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The play view is first found untyped because it serves both as a field and as a click
    // source; castView then checks that it is an ImageView.
    View view = Utils.findRequiredView(source, R.id.img_play, "field 'imgPlay' and method 'onViewClicked'");
    target.imgPlay = Utils.castView(view, R.id.img_play, "field 'imgPlay'", ImageView.class);
    imgPlayView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive before it re-enables
    // itself, so a quick double tap posts one event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.imgUserAnwser = Utils.findRequiredViewAsType(source, R.id.img_user_anwser, "field 'imgUserAnwser'", ImageView.class);
    target.tvUserAnwser = Utils.findRequiredViewAsType(source, R.id.tv_user_anwser, "field 'tvUserAnwser'", TextView.class);
    target.llErrorAnwser = Utils.findRequiredViewAsType(source, R.id.ll_error_anwser, "field 'llErrorAnwser'", LinearLayout.class);
    target.tvRightAnwser = Utils.findRequiredViewAsType(source, R.id.tv_right_anwser, "field 'tvRightAnwser'", TextView.class);
    target.llRightAnwser = Utils.findRequiredViewAsType(source, R.id.ll_right_anwser, "field 'llRightAnwser'", LinearLayout.class);
    target.mineBounceScrollView = Utils.findRequiredViewAsType(source, R.id.mine_bounceScrollView, "field 'mineBounceScrollView'", BounceScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Analysis_10Fragment target = this.target;
    // Clearing target first makes a second unbind throw rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgPlay = null;
    target.tvContent = null;
    target.imgUserAnwser = null;
    target.tvUserAnwser = null;
    target.llErrorAnwser = null;
    target.tvRightAnwser = null;
    target.llRightAnwser = null;
    target.mineBounceScrollView = null;

    // The anonymous listener captures the final target, so removing it stops the play view from
    // holding the fragment.
    imgPlayView.setOnClickListener(null);
    imgPlayView = null;
  }
}
