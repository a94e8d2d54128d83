/*
 * Connects Error_08Fragment to the views of its inflated layout: the constructor looks up each
 * view by id and stores it in the matching fragment field, and unbind clears those fields again.
 * ButterKnife.bind in the fragment finds this class by name and returns it as the Unbinder that
 * the fragment keeps until onDestroyView.
 */
package com.miteren.koudai.fragment.errorqueation;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.BounceScrollView;

public class Error_08Fragment_ViewBinding implements Unbinder {
  private Error_08Fragment target;

  public Error_08Fragment_ViewBinding(Error_08Fragment target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or holds a view of another class, so a layout
    // mismatch surfaces when the view is created rather than later as a null field.
    target.anaRecyclerView = Utils.findRequiredViewAsType(source, R.id.ana_recyclerView, "field 'anaRecyclerView'", RecyclerView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", RelativeLayout.class);
    target.imgUserAnwser = Utils.findRequiredViewAsType(source, R.id.img_user_anwser, "field 'imgUserAnwser'", ImageView.class);
    target.tvUserAnwser = Utils.findRequiredViewAsType(source, R.id.tv_user_anwser, "field 'tvUserAnwser'", TextView.class);
    target.llErrorAnwser = Utils.findRequiredViewAsType(source, R.id.ll_error_anwser, "field 'llErrorAnwser'", LinearLayout.class);
    target.tvRightAnwser = Utils.findRequiredViewAsType(source, R.id.tv_right_anwser, "field 'tvRightAnwser'", TextView.class);
    target.llRightAnwser = Utils.findRequiredViewAsType(source, R.id.ll_right_anwser, "field 'llRightAnwser'", LinearLayout.class);
    target.mineBounceScrollView = Utils.findRequiredViewAsType(source, R.id.mine_bounceScrollView, "field 'mineBounceScrollView'", BounceScrollView.class);
  }

  @Override
  public void unbind() {
    Error_08Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared first, a second unbind throws instead of running twice.
    this.target = null;

    target.anaRecyclerView = null;
    target.llTop = null;
    target.imgUserAnwser = null;
    target.tvUserAnwser = null;
    target.llErrorAnwser = null;
    target.tvRightAnwser = null;
    target.llRightAnwser = null;
    target.mineBounceScrollView = null;
  }
}
