/*
 * Looks up the views of the analysis-09 layout and stores them in the fragment's fields. These are
 * a title, four left and four right text views each with its container, and the answer area.
 * unbind sets every field back to null and may run once. No click handlers are wired.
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

public class Analysis_09Fragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; null means the binding is already released.
   */
  private Analysis_09Fragment target;

  /**
   * Each lookup is required and throws if the id is missing or the view is of another type, naming
   * the field from the quoted text. The layout must therefore hold all twenty-three ids.
   */
  @UiThread
  public Analysis_09Fragment_ViewBinding(Analysis_09Fragment target, View source) {
    this.target = target;

    // tvTop receives the question title in onStart.
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    // Left column: each text view is paired with the RelativeLayout of the same slot number, in
    // slot order 1 to 4.
    target.leftTv1 = Utils.findRequiredViewAsType(source, R.id.left_tv1, "field 'leftTv1'", TextView.class);
    target.leftReText1 = Utils.findRequiredViewAsType(source, R.id.left_re_text1, "field 'leftReText1'", RelativeLayout.class);
    target.leftTv2 = Utils.findRequiredViewAsType(source, R.id.left_tv2, "field 'leftTv2'", TextView.class);
    target.leftReText2 = Utils.findRequiredViewAsType(source, R.id.left_re_text2, "field 'leftReText2'", RelativeLayout.class);
    target.leftTv3 = Utils.findRequiredViewAsType(source, R.id.left_tv3, "field 'leftTv3'", TextView.class);
    target.leftReText3 = Utils.findRequiredViewAsType(source, R.id.left_re_text3, "field 'leftReText3'", RelativeLayout.class);
    target.leftTv4 = Utils.findRequiredViewAsType(source, R.id.left_tv4, "field 'leftTv4'", TextView.class);
    target.leftReText4 = Utils.findRequiredViewAsType(source, R.id.left_re_text4, "field 'leftReText4'", RelativeLayout.class);
    // Right column, bound the same way; onStart writes the options into these text views.
    target.rightTv1 = Utils.findRequiredViewAsType(source, R.id.right_tv1, "field 'rightTv1'", TextView.class);
    target.rightReText1 = Utils.findRequiredViewAsType(source, R.id.right_re_text1, "field 'rightReText1'", RelativeLayout.class);
    target.rightTv2 = Utils.findRequiredViewAsType(source, R.id.right_tv2, "field 'rightTv2'", TextView.class);
    target.rightReText2 = Utils.findRequiredViewAsType(source, R.id.right_re_text2, "field 'rightReText2'", RelativeLayout.class);
    target.rightTv3 = Utils.findRequiredViewAsType(source, R.id.right_tv3, "field 'rightTv3'", TextView.class);
    target.rightReText3 = Utils.findRequiredViewAsType(source, R.id.right_re_text3, "field 'rightReText3'", RelativeLayout.class);
    target.rightTv4 = Utils.findRequiredViewAsType(source, R.id.right_tv4, "field 'rightTv4'", TextView.class);
    target.rightReText4 = Utils.findRequiredViewAsType(source, R.id.right_re_text4, "field 'rightReText4'", RelativeLayout.class);
    // Answer area: the user's mark and text, the correct text, the two LinearLayouts and the
    // scroll view.
    target.imgUserAnwser = Utils.findRequiredViewAsType(source, R.id.img_user_anwser, "field 'imgUserAnwser'", ImageView.class);
    target.tvUserAnwser = Utils.findRequiredViewAsType(source, R.id.tv_user_anwser, "field 'tvUserAnwser'", TextView.class);
    target.llErrorAnwser = Utils.findRequiredViewAsType(source, R.id.ll_error_anwser, "field 'llErrorAnwser'", LinearLayout.class);
    target.tvRightAnwser = Utils.findRequiredViewAsType(source, R.id.tv_right_anwser, "field 'tvRightAnwser'", TextView.class);
    target.llRightAnwser = Utils.findRequiredViewAsType(source, R.id.ll_right_anwser, "field 'llRightAnwser'", LinearLayout.class);
    target.mineBounceScrollView = Utils.findRequiredViewAsType(source, R.id.mine_bounceScrollView, "field 'mineBounceScrollView'", BounceScrollView.class);
  }

  /**
   * A second call throws IllegalStateException rather than clearing the fields again.
   */
  @Override
  @CallSuper
  public void unbind() {
    Analysis_09Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches any repeat call.
    this.target = null;

    // After this the fragment's view fields are null until onCreateView binds again, so onStart
    // must not run in between.
    target.tvTop = null;
    target.leftTv1 = null;
    target.leftReText1 = null;
    target.leftTv2 = null;
    target.leftReText2 = null;
    target.leftTv3 = null;
    target.leftReText3 = null;
    target.leftTv4 = null;
    target.leftReText4 = null;
    target.rightTv1 = null;
    target.rightReText1 = null;
    target.rightTv2 = null;
    target.rightReText2 = null;
    target.rightTv3 = null;
    target.rightReText3 = null;
    target.rightTv4 = null;
    target.rightReText4 = null;
    target.imgUserAnwser = null;
    target.tvUserAnwser = null;
    target.llErrorAnwser = null;
    target.tvRightAnwser = null;
    target.llRightAnwser = null;
    target.mineBounceScrollView = null;
  }
}
