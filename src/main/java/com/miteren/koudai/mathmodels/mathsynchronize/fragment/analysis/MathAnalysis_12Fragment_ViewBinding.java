/*
 * Binds the view fields of MathAnalysis_12Fragment, including ivPicture, to the views of its
 * inflated layout, and later clears them. The constructor finds each view by id and casts it to
 * the field type, and it fails at once if a view is missing or of another type. unbind nulls the
 * same fields so the fragment holds no views after onDestroyView.
 */
package com.miteren.koudai.mathmodels.mathsynchronize.fragment.analysis;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.BounceScrollView;

public class MathAnalysis_12Fragment_ViewBinding implements Unbinder {
  /**
   * The target fragment. It is null after unbind, which marks the binding as cleared.
   */
  private MathAnalysis_12Fragment target;

  public MathAnalysis_12Fragment_ViewBinding(MathAnalysis_12Fragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", FlexibleRichTextView.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recyclerView, "field 'myRecyclerView'", RecyclerView.class);
    target.imgUserAnwser = Utils.findRequiredViewAsType(source, R.id.img_user_anwser, "field 'imgUserAnwser'", ImageView.class);
    // ivPicture must exist in this layout, because showPic reads its layout params and sets its
    // image.
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.tvUserAnwser = Utils.findRequiredViewAsType(source, R.id.tv_user_anwser, "field 'tvUserAnwser'", TextView.class);
    target.llErrorAnwser = Utils.findRequiredViewAsType(source, R.id.ll_error_anwser, "field 'llErrorAnwser'", LinearLayout.class);
    target.tvRightAnwser = Utils.findRequiredViewAsType(source, R.id.tv_right_anwser, "field 'tvRightAnwser'", TextView.class);
    // The field tvAnwser is looked up under the id tv_answer, so the two names must change
    // together.
    target.tvAnwser = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnwser'", TextView.class);
    target.llRightAnwser = Utils.findRequiredViewAsType(source, R.id.ll_right_anwser, "field 'llRightAnwser'", LinearLayout.class);
    target.mineBounceScrollView = Utils.findRequiredViewAsType(source, R.id.mine_bounceScrollView, "field 'mineBounceScrollView'", BounceScrollView.class);
  }

  @Override
  public void unbind() {
    MathAnalysis_12Fragment target = this.target;
    // Calling unbind twice throws, so the fragment must release its binding only once per created
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvName = null;
    target.myRecyclerView = null;
    target.imgUserAnwser = null;
    target.ivPicture = null;
    target.tvUserAnwser = null;
    target.llErrorAnwser = null;
    target.tvRightAnwser = null;
    target.tvAnwser = null;
    target.llRightAnwser = null;
    target.mineBounceScrollView = null;
  }
}
