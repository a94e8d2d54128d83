/*
 * Binds PinyinKnowledgePoint2Activity to its layout. It locates the title bar, bar layout and
 * three rows under a root view, stores them in the activity's fields, and forwards taps on each
 * row to onViewClicked with the tapped view. The raw row views are kept so unbind can detach the
 * listeners again. unbind also clears the activity fields and refuses a second call.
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

public class PinyinKnowledgePoint2Activity_ViewBinding implements Unbinder {
  private PinyinKnowledgePoint2Activity target;

  /**
   * Raw row views retained only for removing their listeners in unbind.
   */
  private View llOneView;

  private View llTwoView;

  private View llThreeView;

  public PinyinKnowledgePoint2Activity_ViewBinding(PinyinKnowledgePoint2Activity target) {
    // Lookups start at the window's decor view, which holds the activity's inflated content.
    this(target, target.getWindow().getDecorView());
  }

  public PinyinKnowledgePoint2Activity_ViewBinding(final PinyinKnowledgePoint2Activity target,
      View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    // findRequiredView throws if ll_one is missing; castView then checks that it is a LinearLayout
    // before assignment.
    View view = Utils.findRequiredView(source, R.id.ll_one, "field 'llOne' and method 'onViewClicked'");
    target.llOne = Utils.castView(view, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    llOneView = view;
    // The three listeners are identical and pass the clicked view, leaving onViewClicked to branch
    // on its id.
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
    PinyinKnowledgePoint2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding spent, so a later unbind throws at the null check
    // above.
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.llOne = null;
    target.llTwo = null;
    target.llThree = null;

    llOneView.setOnClickListener(null);
    llOneView = null;
    llTwoView.setOnClickListener(null);
    llTwoView = null;
    llThreeView.setOnClickListener(null);
    llThreeView = null;
  }
}
