/*
 * Connects PinyinKnowledgePoint4Activity's annotated fields to views in its layout and routes taps
 * on the three rows to its onViewClicked. The constructor looks up each view by id under a source
 * view and assigns it to the activity field. It also keeps its own reference to every clickable
 * view. unbind later uses those references to detach listeners after clearing the fields, so it
 * can succeed only once per binding.
 */
package com.miteren.koudai.chinesemodels.pinyinmodel.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;

public class PinyinKnowledgePoint4Activity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private PinyinKnowledgePoint4Activity target;

  /**
   * Held apart from target.llOne because unbind nulls the activity fields before it removes the
   * listeners.
   */
  private View llOneView;

  private View llTwoView;

  private View llThreeView;

  public PinyinKnowledgePoint4Activity_ViewBinding(PinyinKnowledgePoint4Activity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public PinyinKnowledgePoint4Activity_ViewBinding(final PinyinKnowledgePoint4Activity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // mismatch fails at bind time instead of as a later null.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_one, "field 'llOne' and method 'onViewClicked'");
    target.llOne = Utils.castView(view, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    llOneView = view;
    // The debouncing listener drops a click that arrives while another is still being handled,
    // then passes the tapped view to onViewClicked, whose id picks the asset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_two, "field 'llTwo' and method 'onViewClicked'");
    target.llTwo = Utils.castView(view, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
    llTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_three, "field 'llThree' and method 'onViewClicked'");
    target.llThree = Utils.castView(view, R.id.ll_three, "field 'llThree'", LinearLayout.class);
    llThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PinyinKnowledgePoint4Activity target = this.target;
    // A second call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.llOne = null;
    target.llTwo = null;
    target.llThree = null;

    // Clearing the listeners drops the anonymous classes that capture target, so the views no
    // longer hold the activity.
    llOneView.setOnClickListener(null);
    llOneView = null;
    llTwoView.setOnClickListener(null);
    llTwoView = null;
    llThreeView.setOnClickListener(null);
    llThreeView = null;
  }
}
