/*
 * Binds PinyinKnowledgePoint1Activity to its layout, filling the title bar, bar layout and the two
 * erge rows. Taps on either row go to onViewClicked with the tapped view, so the activity can pick
 * the audio by id. unbind undoes the field assignments and click listeners exactly once.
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

public class PinyinKnowledgePoint1Activity_ViewBinding implements Unbinder {
  private PinyinKnowledgePoint1Activity target;

  /**
   * Kept solely so unbind can clear the listener set on that row.
   */
  private View llErge1View;

  private View llErge2View;

  public PinyinKnowledgePoint1Activity_ViewBinding(PinyinKnowledgePoint1Activity target) {
    // The decor view is the lookup root, so the content view has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PinyinKnowledgePoint1Activity_ViewBinding(final PinyinKnowledgePoint1Activity target,
      View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    // Looked up untyped so the same instance can be cast into llErge1 and also given the listener;
    // a missing id throws with the quoted description.
    View view = Utils.findRequiredView(source, R.id.ll_erge1, "field 'llErge1' and method 'onViewClicked'");
    target.llErge1 = Utils.castView(view, R.id.ll_erge1, "field 'llErge1'", LinearLayout.class);
    llErge1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_erge2, "field 'llErge2' and method 'onViewClicked'");
    target.llErge2 = Utils.castView(view, R.id.ll_erge2, "field 'llErge2'", LinearLayout.class);
    llErge2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PinyinKnowledgePoint1Activity target = this.target;
    // Guards against a double unbind, because after the first call the View fields below are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.llErge1 = null;
    target.llErge2 = null;

    llErge1View.setOnClickListener(null);
    llErge1View = null;
    llErge2View.setOnClickListener(null);
    llErge2View = null;
  }
}
