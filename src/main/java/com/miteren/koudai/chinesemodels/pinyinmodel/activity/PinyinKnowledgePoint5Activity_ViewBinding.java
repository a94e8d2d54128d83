/*
 * Connects PinyinKnowledgePoint5Activity's annotated fields to views in its layout and routes taps
 * on the two rows and the rule text to its onViewClicked. The constructor finds each view by id
 * under a source view and stores it in the activity. It also keeps a private reference to every
 * clickable view. unbind clears the activity fields and then uses those references to remove the
 * listeners, and it refuses a second call.
 */
package com.miteren.koudai.chinesemodels.pinyinmodel.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;

public class PinyinKnowledgePoint5Activity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; its null value is what makes a repeated unbind throw.
   */
  private PinyinKnowledgePoint5Activity target;

  /**
   * Held apart from target.llOne because unbind nulls the activity fields before detaching
   * listeners.
   */
  private View llOneView;

  private View llTwoView;

  private View tvRuleView;

  public PinyinKnowledgePoint5Activity_ViewBinding(PinyinKnowledgePoint5Activity target) {
    // The decor view is the lookup root, so setContentView must already have run or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public PinyinKnowledgePoint5Activity_ViewBinding(final PinyinKnowledgePoint5Activity target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view is not the expected type, so a layout change fails
    // here rather than later as a null.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_one, "field 'llOne' and method 'onViewClicked'");
    target.llOne = Utils.castView(view, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    llOneView = view;
    // The debouncing listener ignores a click that arrives while another is still being handled,
    // then forwards the tapped view to onViewClicked.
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
    // tvRule is both injected and clickable, so it gets the same lookup, cast and listener
    // sequence as the rows.
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onViewClicked'");
    target.tvRule = Utils.castView(view, R.id.tv_rule, "field 'tvRule'", TextView.class);
    tvRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PinyinKnowledgePoint5Activity target = this.target;
    // Guards against a second unbind touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.llOne = null;
    target.llTwo = null;
    target.tvRule = null;

    // Removing the listeners releases the anonymous classes that capture target, so the views stop
    // referencing the activity.
    llOneView.setOnClickListener(null);
    llOneView = null;
    llTwoView.setOnClickListener(null);
    llTwoView = null;
    tvRuleView.setOnClickListener(null);
    tvRuleView = null;
  }
}
