/*
 * Connects Analysis_11Fragment's view fields, including the RadiusImageView for the question
 * picture, to the views of its inflated layout. The constructor finds each required id in the
 * source view and assigns it with a type check. unbind nulls the same fields so the fragment keeps
 * no views once its view is destroyed.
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
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.BounceScrollView;
import com.miteren.koudai.widget.RadiusImageView;

public class Analysis_11Fragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind, which uses its null value to reject a repeated call.
   */
  private Analysis_11Fragment target;

  @UiThread
  public Analysis_11Fragment_ViewBinding(Analysis_11Fragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The img_look view must be a RadiusImageView; any other type fails the check when binding.
    target.imgLook = Utils.findRequiredViewAsType(source, R.id.img_look, "field 'imgLook'", RadiusImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recyclerView, "field 'myRecyclerView'", RecyclerView.class);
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
    Analysis_11Fragment target = this.target;
    // Clearing target before the fields makes a second call throw instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    // Every field assigned in the constructor is nulled here, so a new view field needs a matching
    // line in both places.
    target.imgLook = null;
    target.tvName = null;
    target.myRecyclerView = null;
    target.imgUserAnwser = null;
    target.tvUserAnwser = null;
    target.llErrorAnwser = null;
    target.tvRightAnwser = null;
    target.llRightAnwser = null;
    target.mineBounceScrollView = null;
  }
}
