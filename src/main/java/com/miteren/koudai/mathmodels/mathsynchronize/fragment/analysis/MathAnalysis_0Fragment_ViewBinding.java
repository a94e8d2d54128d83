/*
 * Binds the view fields of MathAnalysis_0Fragment to the views in its inflated layout, and later
 * clears them. The constructor looks up each view by id and casts it to the field type, and it
 * fails at once if the layout lacks one. unbind nulls the same fields so the fragment keeps no
 * views after onDestroyView.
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

public class MathAnalysis_0Fragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null to mark the binding as cleared.
   */
  private MathAnalysis_0Fragment target;

  public MathAnalysis_0Fragment_ViewBinding(MathAnalysis_0Fragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", FlexibleRichTextView.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recyclerView, "field 'myRecyclerView'", RecyclerView.class);
    target.imgUserAnwser = Utils.findRequiredViewAsType(source, R.id.img_user_anwser, "field 'imgUserAnwser'", ImageView.class);
    target.tvUserAnwser = Utils.findRequiredViewAsType(source, R.id.tv_user_anwser, "field 'tvUserAnwser'", TextView.class);
    target.llErrorAnwser = Utils.findRequiredViewAsType(source, R.id.ll_error_anwser, "field 'llErrorAnwser'", LinearLayout.class);
    target.tvRightAnwser = Utils.findRequiredViewAsType(source, R.id.tv_right_anwser, "field 'tvRightAnwser'", TextView.class);
    // The field tvAnwser is found under the id tv_answer, so a rename of either one must also be
    // made here.
    target.tvAnwser = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnwser'", TextView.class);
    target.llRightAnwser = Utils.findRequiredViewAsType(source, R.id.ll_right_anwser, "field 'llRightAnwser'", LinearLayout.class);
    target.mineBounceScrollView = Utils.findRequiredViewAsType(source, R.id.mine_bounceScrollView, "field 'mineBounceScrollView'", BounceScrollView.class);
  }

  @Override
  public void unbind() {
    MathAnalysis_0Fragment target = this.target;
    // A second unbind throws instead of nulling the fields again, so each binding is released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvName = null;
    target.myRecyclerView = null;
    target.imgUserAnwser = null;
    target.tvUserAnwser = null;
    target.llErrorAnwser = null;
    target.tvRightAnwser = null;
    target.tvAnwser = null;
    target.llRightAnwser = null;
    target.mineBounceScrollView = null;
  }
}
