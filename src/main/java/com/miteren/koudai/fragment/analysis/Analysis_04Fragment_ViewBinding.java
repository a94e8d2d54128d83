/*
 * Fills Analysis_04Fragment's view fields from an inflated layout and clears them again. The
 * constructor looks up each id in source and casts it to the field's type. unbind nulls the same
 * fields and drops its target, so it can succeed only once per binding.
 */
package com.miteren.koudai.fragment.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.BounceScrollView;
import com.miteren.koudai.widget.RadiusImageView;

public class Analysis_04Fragment_ViewBinding implements Unbinder {
  private Analysis_04Fragment target;

  @UiThread
  public Analysis_04Fragment_ViewBinding(Analysis_04Fragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgLook = Utils.findRequiredViewAsType(source, R.id.img_look, "field 'imgLook'", RadiusImageView.class);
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
    Analysis_04Fragment target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared, so the fragment holds no views once its view
    // is destroyed.
    target.tvTitle = null;
    target.imgLook = null;
    target.tvContent = null;
    target.imgUserAnwser = null;
    target.tvUserAnwser = null;
    target.llErrorAnwser = null;
    target.tvRightAnwser = null;
    target.llRightAnwser = null;
    target.mineBounceScrollView = null;
  }
}
