// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.chinesemodels.wordchallenge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds ten views of the result screen into the activity's fields, with the "again" and "next"
 * buttons wired to the activity's onViewClicked. unbind nulls the fields and detaches both
 * listeners through the two views kept here.
 */
public class WordChallengeResultAcitivity_ViewBinding implements Unbinder {
  private WordChallengeResultAcitivity target;

  /**
   * Kept so unbind can still reach these buttons after the activity's fields are nulled.
   */
  private View view2131296327;

  private View view2131296335;

  @UiThread
  public WordChallengeResultAcitivity_ViewBinding(WordChallengeResultAcitivity target) {
    // Binds against the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WordChallengeResultAcitivity_ViewBinding(final WordChallengeResultAcitivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the id or the view has another type.
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_do_again, "field 'btnDoAgain' and method 'onViewClicked'");
    target.btnDoAgain = Utils.castView(view, R.id.btn_do_again, "field 'btnDoAgain'", Button.class);
    view2131296327 = view;
    // Both buttons go through the same debouncing listener type and method, so onViewClicked must
    // switch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view2131296335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Like the main challenge screen, this field is filled from R.id.layout.
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'barLayout'", RelativeLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    // The three star views are bound one by one into separate fields.
    target.iv_star_one = Utils.findRequiredViewAsType(source, R.id.iv_star_one, "field 'iv_star_one'", ImageView.class);
    target.iv_star_two = Utils.findRequiredViewAsType(source, R.id.iv_star_two, "field 'iv_star_two'", ImageView.class);
    target.iv_star_three = Utils.findRequiredViewAsType(source, R.id.iv_star_three, "field 'iv_star_three'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordChallengeResultAcitivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrder = null;
    target.btnDoAgain = null;
    target.btnNext = null;
    target.tvContent = null;
    target.mRecyclerView = null;
    target.barLayout = null;
    target.titleBar = null;
    target.iv_star_one = null;
    target.iv_star_two = null;
    target.iv_star_three = null;

    // Listeners are removed before the references are cleared, so the buttons no longer hold the
    // old target.
    view2131296327.setOnClickListener(null);
    view2131296327 = null;
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
  }
}
