// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.chinesemodels.prictice.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.miteren.koudai.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds eight child views of an EssayQuestionView into its fields. btnLeft, btnCommit and btnRight
 * all forward clicks to the one onViewClicked, which gets the clicked view so it can tell them
 * apart.
 */
public class EssayQuestionView_ViewBinding implements Unbinder {
  private EssayQuestionView target;

  /**
   * Each of these three fields holds one clickable button so unbind can remove its listener after
   * the target's own fields are cleared.
   */
  private View view2131296333;

  private View view2131296325;

  private View view2131296343;

  @UiThread
  public EssayQuestionView_ViewBinding(EssayQuestionView target) {
    // The view is its own lookup root, so every id must be on it or among its descendants.
    this(target, target);
  }

  @UiThread
  public EssayQuestionView_ViewBinding(final EssayQuestionView target, View source) {
    this.target = target;

    View view;
    target.tvStem = Utils.findRequiredViewAsType(source, R.id.tv_stem, "field 'tvStem'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", Button.class);
    view2131296333 = view;
    // The debouncing listener drops a click that arrives before the re-enable posted by the
    // previous debounced click has run on the main thread. The flag is shared by all such
    // listeners, so a near-simultaneous tap on another button is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131296325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", Button.class);
    view2131296343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last four are looked up without listeners. A missing id or a view of another class still
    // makes the whole constructor throw IllegalStateException.
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    target.llTrueAnswer = Utils.findRequiredViewAsType(source, R.id.ll_true_answer, "field 'llTrueAnswer'", LinearLayout.class);
    target.tvParsing = Utils.findRequiredViewAsType(source, R.id.tv_parsing, "field 'tvParsing'", TextView.class);
    target.llParsing = Utils.findRequiredViewAsType(source, R.id.ll_parsing, "field 'llParsing'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EssayQuestionView target = this.target;
    // A second unbind throws, since the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStem = null;
    target.btnLeft = null;
    target.btnCommit = null;
    target.btnRight = null;
    target.tvAnswer = null;
    target.llTrueAnswer = null;
    target.tvParsing = null;
    target.llParsing = null;

    // Listeners are removed only after the fields are cleared; until this point each button still
    // holds a listener that captures target.
    view2131296333.setOnClickListener(null);
    view2131296333 = null;
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
    view2131296343.setOnClickListener(null);
    view2131296343 = null;
  }
}
