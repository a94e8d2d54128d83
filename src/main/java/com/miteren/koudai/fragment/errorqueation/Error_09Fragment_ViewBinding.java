/*
 * Connects Error_09Fragment to its inflated layout. The constructor looks up every view by id,
 * checks its type and stores it in the matching fragment field, and unbind sets all those fields
 * back to null. ButterKnife.bind in the fragment finds this class by name and hands it back as the
 * Unbinder that the fragment calls from onDestroyView. The two methods therefore bracket the
 * period in which onStart may touch the views.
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

public class Error_09Fragment_ViewBinding implements Unbinder {
  private Error_09Fragment target;

  public Error_09Fragment_ViewBinding(Error_09Fragment target, View source) {
    // The target is kept so that unbind can later clear the same fragment's fields.
    this.target = target;

    // Every lookup throws when the id is missing from the layout or names a view of another class,
    // so a mismatched layout fails at view creation rather than leaving a field null.
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    // Each option slot binds a text view and the relative layout around it, for slots 1 to 4 in
    // the left column and again for slots 1 to 4 in the right column.
    target.leftTv1 = Utils.findRequiredViewAsType(source, R.id.left_tv1, "field 'leftTv1'", TextView.class);
    target.leftReText1 = Utils.findRequiredViewAsType(source, R.id.left_re_text1, "field 'leftReText1'", RelativeLayout.class);
    target.leftTv2 = Utils.findRequiredViewAsType(source, R.id.left_tv2, "field 'leftTv2'", TextView.class);
    target.leftReText2 = Utils.findRequiredViewAsType(source, R.id.left_re_text2, "field 'leftReText2'", RelativeLayout.class);
    target.leftTv3 = Utils.findRequiredViewAsType(source, R.id.left_tv3, "field 'leftTv3'", TextView.class);
    target.leftReText3 = Utils.findRequiredViewAsType(source, R.id.left_re_text3, "field 'leftReText3'", RelativeLayout.class);
    target.leftTv4 = Utils.findRequiredViewAsType(source, R.id.left_tv4, "field 'leftTv4'", TextView.class);
    target.leftReText4 = Utils.findRequiredViewAsType(source, R.id.left_re_text4, "field 'leftReText4'", RelativeLayout.class);
    target.rightTv1 = Utils.findRequiredViewAsType(source, R.id.right_tv1, "field 'rightTv1'", TextView.class);
    target.rightReText1 = Utils.findRequiredViewAsType(source, R.id.right_re_text1, "field 'rightReText1'", RelativeLayout.class);
    target.rightTv2 = Utils.findRequiredViewAsType(source, R.id.right_tv2, "field 'rightTv2'", TextView.class);
    target.rightReText2 = Utils.findRequiredViewAsType(source, R.id.right_re_text2, "field 'rightReText2'", RelativeLayout.class);
    target.rightTv3 = Utils.findRequiredViewAsType(source, R.id.right_tv3, "field 'rightTv3'", TextView.class);
    target.rightReText3 = Utils.findRequiredViewAsType(source, R.id.right_re_text3, "field 'rightReText3'", RelativeLayout.class);
    target.rightTv4 = Utils.findRequiredViewAsType(source, R.id.right_tv4, "field 'rightTv4'", TextView.class);
    target.rightReText4 = Utils.findRequiredViewAsType(source, R.id.right_re_text4, "field 'rightReText4'", RelativeLayout.class);
    // These answer views use the same ids as the answer views bound for Error_08Fragment and
    // Error_0Fragment.
    target.imgUserAnwser = Utils.findRequiredViewAsType(source, R.id.img_user_anwser, "field 'imgUserAnwser'", ImageView.class);
    target.tvUserAnwser = Utils.findRequiredViewAsType(source, R.id.tv_user_anwser, "field 'tvUserAnwser'", TextView.class);
    target.llErrorAnwser = Utils.findRequiredViewAsType(source, R.id.ll_error_anwser, "field 'llErrorAnwser'", LinearLayout.class);
    target.tvRightAnwser = Utils.findRequiredViewAsType(source, R.id.tv_right_anwser, "field 'tvRightAnwser'", TextView.class);
    target.llRightAnwser = Utils.findRequiredViewAsType(source, R.id.ll_right_anwser, "field 'llRightAnwser'", LinearLayout.class);
    target.mineBounceScrollView = Utils.findRequiredViewAsType(source, R.id.mine_bounceScrollView, "field 'mineBounceScrollView'", BounceScrollView.class);
  }

  @Override
  public void unbind() {
    Error_09Fragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every reference lets the destroyed view tree be collected while the fragment object
    // survives. Any later view access in the fragment then fails immediately with a null.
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
