/*
 * Looks up each view of the analysis-08 layout and stores it in the fragment's fields; unbind sets
 * them back to null. No click handlers are wired here.
 */
package com.miteren.koudai.fragment.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.BounceScrollView;

public class Analysis_08Fragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value means the binding was already released.
   */
  private Analysis_08Fragment target;

  /**
   * Every lookup is required: a missing id or a view of another type throws, with the quoted field
   * name in the message.
   */
  @UiThread
  public Analysis_08Fragment_ViewBinding(Analysis_08Fragment target, View source) {
    this.target = target;

    target.anaRecyclerView = Utils.findRequiredViewAsType(source, R.id.ana_recyclerView, "field 'anaRecyclerView'", RecyclerView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", RelativeLayout.class);
    target.tv_user_anwser = Utils.findRequiredViewAsType(source, R.id.tv_user_anwser, "field 'tv_user_anwser'", TextView.class);
    target.llErrorAnwser = Utils.findRequiredViewAsType(source, R.id.ll_error_anwser, "field 'llErrorAnwser'", LinearLayout.class);
    target.tvRightAnwser = Utils.findRequiredViewAsType(source, R.id.tv_right_anwser, "field 'tvRightAnwser'", TextView.class);
    target.llRightAnwser = Utils.findRequiredViewAsType(source, R.id.ll_right_anwser, "field 'llRightAnwser'", LinearLayout.class);
    target.mineBounceScrollView = Utils.findRequiredViewAsType(source, R.id.mine_bounceScrollView, "field 'mineBounceScrollView'", BounceScrollView.class);
    target.imgUserAnwser = Utils.findRequiredViewAsType(source, R.id.img_user_anwser, "field 'imgUserAnwser'", ImageView.class);
  }

  /**
   * A second call throws IllegalStateException instead of nulling the fields again.
   */
  @Override
  @CallSuper
  public void unbind() {
    Analysis_08Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches any repeat call.
    this.target = null;

    // After this the fragment must not touch its views until a new binding is made.
    target.anaRecyclerView = null;
    target.llTop = null;
    target.tv_user_anwser = null;
    target.llErrorAnwser = null;
    target.tvRightAnwser = null;
    target.llRightAnwser = null;
    target.mineBounceScrollView = null;
    target.imgUserAnwser = null;
  }
}
