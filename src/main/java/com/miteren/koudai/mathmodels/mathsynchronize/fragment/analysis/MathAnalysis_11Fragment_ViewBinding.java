// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.mathmodels.mathsynchronize.fragment.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binder for MathAnalysis_11Fragment. The constructor fills eleven of the fragment's
 * view fields from a view tree, and unbind clears them again. It registers no click listeners.
 */
public class MathAnalysis_11Fragment_ViewBinding implements Unbinder {
  private MathAnalysis_11Fragment target;

  /**
   * Only a two-argument constructor exists, so the caller must supply the root view to search.
   * That view must already contain every id looked up below.
   */
  @UiThread
  public MathAnalysis_11Fragment_ViewBinding(MathAnalysis_11Fragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or if the view has another type. A
    // layout change that drops or retypes one of these views therefore breaks binding at once
    // instead of leaving a null field. The quoted string names the field in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tvName is a FlexibleRichTextView, not a plain TextView, so the layout must declare that
    // class for the type check to pass.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", FlexibleRichTextView.class);
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recyclerView, "field 'myRecyclerView'", RecyclerView.class);
    target.imgUserAnwser = Utils.findRequiredViewAsType(source, R.id.img_user_anwser, "field 'imgUserAnwser'", ImageView.class);
    target.tvUserAnwser = Utils.findRequiredViewAsType(source, R.id.tv_user_anwser, "field 'tvUserAnwser'", TextView.class);
    target.llErrorAnwser = Utils.findRequiredViewAsType(source, R.id.ll_error_anwser, "field 'llErrorAnwser'", LinearLayout.class);
    target.tvRightAnwser = Utils.findRequiredViewAsType(source, R.id.tv_right_anwser, "field 'tvRightAnwser'", TextView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    target.llRightAnwser = Utils.findRequiredViewAsType(source, R.id.ll_right_anwser, "field 'llRightAnwser'", LinearLayout.class);
    target.mineBounceScrollView = Utils.findRequiredViewAsType(source, R.id.mine_bounceScrollView, "field 'mineBounceScrollView'", BounceScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is copied and then cleared before any field is touched. A second unbind call
    // therefore fails at the null check instead of running twice.
    MathAnalysis_11Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, in the same order, so the fragment keeps no view
    // references after unbinding. A newly bound field needs a matching line here.
    target.tvTitle = null;
    target.tvName = null;
    target.ivPicture = null;
    target.myRecyclerView = null;
    target.imgUserAnwser = null;
    target.tvUserAnwser = null;
    target.llErrorAnwser = null;
    target.tvRightAnwser = null;
    target.tvAnswer = null;
    target.llRightAnwser = null;
    target.mineBounceScrollView = null;
  }
}
