/*
 * Connects the views of the analysis-07 layout to the fragment's fields and routes clicks on the
 * play image to onViewClicked. unbind reverses both steps and may run only once.
 */
package com.miteren.koudai.fragment.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.BounceScrollView;

public class Analysis_07Fragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private Analysis_07Fragment target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View imgPlayView;

  /**
   * Each required lookup throws if the id is missing or the view has another type; the quoted text
   * names the field in that error.
   */
  @UiThread
  public Analysis_07Fragment_ViewBinding(final Analysis_07Fragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One lookup serves both the imgPlay field and the click listener.
    View view = Utils.findRequiredView(source, R.id.img_play, "field 'imgPlay' and method 'onViewClicked'");
    target.imgPlay = Utils.castView(view, R.id.img_play, "field 'imgPlay'", ImageView.class);
    imgPlayView = view;
    // The debouncing listener ignores rapid repeat taps before calling the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recyclerView, "field 'myRecyclerView'", RecyclerView.class);
    target.imgUserAnwser = Utils.findRequiredViewAsType(source, R.id.img_user_anwser, "field 'imgUserAnwser'", ImageView.class);
    target.tvUserAnwser = Utils.findRequiredViewAsType(source, R.id.tv_user_anwser, "field 'tvUserAnwser'", TextView.class);
    target.llErrorAnwser = Utils.findRequiredViewAsType(source, R.id.ll_error_anwser, "field 'llErrorAnwser'", LinearLayout.class);
    target.tvRightAnwser = Utils.findRequiredViewAsType(source, R.id.tv_right_anwser, "field 'tvRightAnwser'", TextView.class);
    target.llRightAnwser = Utils.findRequiredViewAsType(source, R.id.ll_right_anwser, "field 'llRightAnwser'", LinearLayout.class);
    target.mineBounceScrollView = Utils.findRequiredViewAsType(source, R.id.mine_bounceScrollView, "field 'mineBounceScrollView'", BounceScrollView.class);
  }

  /**
   * Nulls every bound field; calling it twice throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    Analysis_07Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call throws.
    this.target = null;

    target.tvTitle = null;
    target.imgPlay = null;
    target.tvName = null;
    target.myRecyclerView = null;
    target.imgUserAnwser = null;
    target.tvUserAnwser = null;
    target.llErrorAnwser = null;
    target.tvRightAnwser = null;
    target.llRightAnwser = null;
    target.mineBounceScrollView = null;

    // Removing the listener drops its reference to the fragment.
    imgPlayView.setOnClickListener(null);
    imgPlayView = null;
  }
}
