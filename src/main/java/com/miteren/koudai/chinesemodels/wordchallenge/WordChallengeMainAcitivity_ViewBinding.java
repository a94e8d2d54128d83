// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.chinesemodels.wordchallenge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.miteren.koudai.R;
import com.miteren.koudai.chinesemodels.hanziwritemodel.widget.GridPaintView;
import com.miteren.koudai.widget.CustomTitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds thirteen views of the word-challenge screen into the activity's fields. The sound, clear
 * and commit views also get click listeners, and all three forward to the activity's single
 * onViewClicked. unbind reverses both steps: it nulls the fields, then detaches the three
 * listeners through the views kept here.
 */
public class WordChallengeMainAcitivity_ViewBinding implements Unbinder {
  private WordChallengeMainAcitivity target;

  /**
   * These three fields keep the clickable views so unbind can remove their listeners even after
   * the activity's own fields are nulled.
   */
  private View view2131296591;

  private View view2131296324;

  private View view2131296325;

  @UiThread
  public WordChallengeMainAcitivity_ViewBinding(WordChallengeMainAcitivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WordChallengeMainAcitivity_ViewBinding(final WordChallengeMainAcitivity target,
      View source) {
    this.target = target;

    View view;
    // Looked up and cast in two steps, because the same view is needed both for the field and for
    // the listener.
    view = Utils.findRequiredView(source, R.id.iv_sound, "field 'ivSound' and method 'onViewClicked'");
    target.ivSound = Utils.castView(view, R.id.iv_sound, "field 'ivSound'", ImageView.class);
    view2131296591 = view;
    // Butter Knife's debouncing listener, which keeps a quick double tap from reaching
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners pass the tapped view, so onViewClicked must tell them apart by view
        // id.
        target.onViewClicked(p0);
      }
    });
    target.mPaintView = Utils.findRequiredViewAsType(source, R.id.mPaintView, "field 'mPaintView'", GridPaintView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'onViewClicked'");
    target.btnClear = Utils.castView(view, R.id.btn_clear, "field 'btnClear'", Button.class);
    view2131296324 = view;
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
    target.tvPageIndex = Utils.findRequiredViewAsType(source, R.id.tv_page_index, "field 'tvPageIndex'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.layoutBase = Utils.findRequiredViewAsType(source, R.id.ll_base, "field 'layoutBase'", ConstraintLayout.class);
    // Filled from R.id.layout, not R.id.barLayout as on the choose-level screen, so the layout
    // must use that id.
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'barLayout'", RelativeLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.tvPinyin = Utils.findRequiredViewAsType(source, R.id.tv_pinyin, "field 'tvPinyin'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivFalse = Utils.findRequiredViewAsType(source, R.id.iv_false, "field 'ivFalse'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordChallengeMainAcitivity target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSound = null;
    target.mPaintView = null;
    target.tvAnswer = null;
    target.btnClear = null;
    target.btnCommit = null;
    target.tvPageIndex = null;
    target.progressBar = null;
    target.layoutBase = null;
    target.barLayout = null;
    target.titleBar = null;
    target.tvPinyin = null;
    target.ivRight = null;
    target.ivFalse = null;

    // Listeners are detached before the references are dropped; otherwise the views would keep the
    // old target reachable.
    view2131296591.setOnClickListener(null);
    view2131296591 = null;
    view2131296324.setOnClickListener(null);
    view2131296324 = null;
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
  }
}
