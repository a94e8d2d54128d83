/*
 * Connects Error_01Fragment's view fields to the views of an inflated layout, and later clears
 * them. The constructor looks up each id in the source view and assigns it, with a type check, to
 * the matching field. unbind drops the fragment reference and nulls every field, and it may be
 * called only once per binding.
 */
package com.miteren.koudai.fragment.errorqueation;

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

public class Error_01Fragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. It is null after unbind, which is how a second unbind is
   * detected.
   */
  private Error_01Fragment target;

  /**
   * Must be built on the main thread, after the layout is inflated, because it reads views out of
   * source.
   */
  @UiThread
  public Error_01Fragment_ViewBinding(Error_01Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another class. The quoted
    // field name appears in that failure message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recyclerView, "field 'myRecyclerView'", RecyclerView.class);
    target.imgUserAnwser = Utils.findRequiredViewAsType(source, R.id.img_user_anwser, "field 'imgUserAnwser'", ImageView.class);
    target.tvUserAnwser = Utils.findRequiredViewAsType(source, R.id.tv_user_anwser, "field 'tvUserAnwser'", TextView.class);
    target.llErrorAnwser = Utils.findRequiredViewAsType(source, R.id.ll_error_anwser, "field 'llErrorAnwser'", LinearLayout.class);
    target.tvRightAnwser = Utils.findRequiredViewAsType(source, R.id.tv_right_anwser, "field 'tvRightAnwser'", TextView.class);
    target.llRightAnwser = Utils.findRequiredViewAsType(source, R.id.ll_right_anwser, "field 'llRightAnwser'", LinearLayout.class);
    target.mineBounceScrollView = Utils.findRequiredViewAsType(source, R.id.mine_bounceScrollView, "field 'mineBounceScrollView'", BounceScrollView.class);
  }

  /**
   * Subclasses overriding this must call it, so the fields listed here are cleared too.
   */
  @Override
  @CallSuper
  public void unbind() {
    Error_01Fragment target = this.target;
    // Throws on a second call, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the destroyed view hierarchy be released while the fragment object
    // itself lives on.
    target.tvTitle = null;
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
