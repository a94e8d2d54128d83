/*
 * Connects the views of Analysis_06Fragment's layout to its fields and routes taps on the play
 * image to onViewClicked. The constructor looks up and casts each view. unbind nulls them all,
 * detaches the click listener and drops the fragment, so it can run only once per binding.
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

public class Analysis_06Fragment_ViewBinding implements Unbinder {
  private Analysis_06Fragment target;

  /**
   * Kept apart from target.imgPlay so that unbind can still remove the listener after that field
   * has been nulled.
   */
  private View imgPlayView;

  @UiThread
  public Analysis_06Fragment_ViewBinding(final Analysis_06Fragment target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first so that the same object can take the listener. castView then
    // checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.img_play, "field 'imgPlay' and method 'onViewClicked'");
    target.imgPlay = Utils.castView(view, R.id.img_play, "field 'imgPlay'", ImageView.class);
    imgPlayView = view;
    // DebouncingOnClickListener passes only the first of a quick burst of taps to doClick, so
    // rapid repeats call onViewClicked once.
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
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Analysis_06Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPlay = null;
    target.tvContent = null;
    target.imgUserAnwser = null;
    target.tvUserAnwser = null;
    target.llErrorAnwser = null;
    target.tvRightAnwser = null;
    target.llRightAnwser = null;
    target.mineBounceScrollView = null;
    target.tvTitle = null;

    // Detaching the listener ends its hold on the fragment, which the anonymous class captured as
    // the final target.
    imgPlayView.setOnClickListener(null);
    imgPlayView = null;
  }
}
