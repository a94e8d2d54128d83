/*
 * Connects the views of Analysis_05Fragment's layout to its fields and disconnects them. The
 * constructor looks up and casts each id in source, group by group: the title, four
 * image/container pairs, four option text/container pairs, then the answer area and the scroll
 * view. unbind nulls every one of those fields and drops the fragment reference, so it can run
 * only once per binding.
 */
package com.miteren.koudai.fragment.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.BounceScrollView;
import com.miteren.koudai.widget.RadiusImageView;

public class Analysis_05Fragment_ViewBinding implements Unbinder {
  private Analysis_05Fragment target;

  @UiThread
  public Analysis_05Fragment_ViewBinding(Analysis_05Fragment target, View source) {
    this.target = target;

    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    // Each image slot is bound together with its enclosing RelativeLayout. onStart writes only to
    // the images.
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", RadiusImageView.class);
    target.reimg1 = Utils.findRequiredViewAsType(source, R.id.reimg_1, "field 'reimg1'", RelativeLayout.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", RadiusImageView.class);
    target.reimg2 = Utils.findRequiredViewAsType(source, R.id.reimg_2, "field 'reimg2'", RelativeLayout.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", RadiusImageView.class);
    target.reimg3 = Utils.findRequiredViewAsType(source, R.id.reimg_3, "field 'reimg3'", RelativeLayout.class);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'img4'", RadiusImageView.class);
    target.reimg4 = Utils.findRequiredViewAsType(source, R.id.reimg_4, "field 'reimg4'", RelativeLayout.class);
    // Option texts follow the same pairing with their RelativeLayout containers. onStart sets only
    // tv1 to tv4.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.reText1 = Utils.findRequiredViewAsType(source, R.id.re_text1, "field 'reText1'", RelativeLayout.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.reText2 = Utils.findRequiredViewAsType(source, R.id.re_text2, "field 'reText2'", RelativeLayout.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.reText3 = Utils.findRequiredViewAsType(source, R.id.re_text3, "field 'reText3'", RelativeLayout.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.reText4 = Utils.findRequiredViewAsType(source, R.id.re_text4, "field 'reText4'", RelativeLayout.class);
    // The answer-area ids are the same ones the other analysis bindings look up, so these field
    // names repeat across them.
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
    Analysis_05Fragment target = this.target;
    // target serves as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the order they were set, leaving the fragment with no view references
    // after onDestroyView.
    target.tvTop = null;
    target.img1 = null;
    target.reimg1 = null;
    target.img2 = null;
    target.reimg2 = null;
    target.img3 = null;
    target.reimg3 = null;
    target.img4 = null;
    target.reimg4 = null;
    target.tv1 = null;
    target.reText1 = null;
    target.tv2 = null;
    target.reText2 = null;
    target.tv3 = null;
    target.reText3 = null;
    target.tv4 = null;
    target.reText4 = null;
    target.imgUserAnwser = null;
    target.tvUserAnwser = null;
    target.llErrorAnwser = null;
    target.tvRightAnwser = null;
    target.llRightAnwser = null;
    target.mineBounceScrollView = null;
  }
}
