/*
 * Connects Error_05Fragment's view fields to the views inside an inflated layout and later
 * disconnects them. The constructor looks up each view by resource id under the given root and
 * writes it straight into the fragment's package-visible fields, so the root must hold every one
 * of these ids. unbind reverses this once, dropping every reference so the fragment no longer
 * holds views after its view is destroyed.
 */
package com.miteren.koudai.fragment.errorqueation;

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

public class Error_05Fragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, and unbind uses its null state to detect a
   * repeated call.
   */
  private Error_05Fragment target;

  public Error_05Fragment_ViewBinding(Error_05Fragment target, View source) {
    this.target = target;

    // Each lookup requires the id to exist under source with the stated type, or it fails with an
    // exception. The quoted text names the field in that exception's message.
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    // Each picture id and its enclosing layout id are looked up as a pair, 1 through 4.
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", RadiusImageView.class);
    target.reimg1 = Utils.findRequiredViewAsType(source, R.id.reimg_1, "field 'reimg1'", RelativeLayout.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", RadiusImageView.class);
    target.reimg2 = Utils.findRequiredViewAsType(source, R.id.reimg_2, "field 'reimg2'", RelativeLayout.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", RadiusImageView.class);
    target.reimg3 = Utils.findRequiredViewAsType(source, R.id.reimg_3, "field 'reimg3'", RelativeLayout.class);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'img4'", RadiusImageView.class);
    target.reimg4 = Utils.findRequiredViewAsType(source, R.id.reimg_4, "field 'reimg4'", RelativeLayout.class);
    // Option text views and their containers follow the same paired order, 1 through 4.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.reText1 = Utils.findRequiredViewAsType(source, R.id.re_text1, "field 'reText1'", RelativeLayout.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.reText2 = Utils.findRequiredViewAsType(source, R.id.re_text2, "field 'reText2'", RelativeLayout.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.reText3 = Utils.findRequiredViewAsType(source, R.id.re_text3, "field 'reText3'", RelativeLayout.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.reText4 = Utils.findRequiredViewAsType(source, R.id.re_text4, "field 'reText4'", RelativeLayout.class);
    // The answer area comes last: the learner's answer icon and text, then the correct-answer text
    // and their containers.
    target.imgUserAnwser = Utils.findRequiredViewAsType(source, R.id.img_user_anwser, "field 'imgUserAnwser'", ImageView.class);
    target.tvUserAnwser = Utils.findRequiredViewAsType(source, R.id.tv_user_anwser, "field 'tvUserAnwser'", TextView.class);
    target.llErrorAnwser = Utils.findRequiredViewAsType(source, R.id.ll_error_anwser, "field 'llErrorAnwser'", LinearLayout.class);
    target.tvRightAnwser = Utils.findRequiredViewAsType(source, R.id.tv_right_anwser, "field 'tvRightAnwser'", TextView.class);
    target.llRightAnwser = Utils.findRequiredViewAsType(source, R.id.ll_right_anwser, "field 'llRightAnwser'", LinearLayout.class);
    target.mineBounceScrollView = Utils.findRequiredViewAsType(source, R.id.mine_bounceScrollView, "field 'mineBounceScrollView'", BounceScrollView.class);
  }

  @Override
  public void unbind() {
    Error_05Fragment target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding drops its own link to the fragment as well.
    this.target = null;

    // Nulling every field lets the detached view tree be collected while the fragment instance
    // lives on. Fragment code that reads these fields after this point gets null.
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
