// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.englishmodels.enspellchallenge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
 * Binds the spelling result screen's views and sends clicks on both the go-back and the do-again
 * layouts to the same onViewClicked method, which receives the clicked view.
 */
public class EnSpellTestResultActivity_ViewBinding implements Unbinder {
  private EnSpellTestResultActivity target;

  /**
   * Kept only so unbind can detach the go-back listener; the field after it does the same for the
   * do-again layout.
   */
  private View view2131296911;

  private View view2131296907;

  @UiThread
  public EnSpellTestResultActivity_ViewBinding(EnSpellTestResultActivity target) {
    // Uses the decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnSpellTestResultActivity_ViewBinding(final EnSpellTestResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.barLayout, "field 'barLayout'", RelativeLayout.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The view is fetched untyped first because it is needed three times: cast into the field,
    // stored for unbind and given the listener; the description string names both field and method
    // for the error message.
    view = Utils.findRequiredView(source, R.id.rl_go_back, "field 'rlGoBack' and method 'onViewClicked'");
    target.rlGoBack = Utils.castView(view, R.id.rl_go_back, "field 'rlGoBack'", RelativeLayout.class);
    view2131296911 = view;
    // Butter Knife's debouncing listener ignores clicks that arrive before its re-enable post runs
    // on the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_do_again, "field 'rlDoAgain' and method 'onViewClicked'");
    target.rlDoAgain = Utils.castView(view, R.id.rl_do_again, "field 'rlDoAgain'", RelativeLayout.class);
    view2131296907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnSpellTestResultActivity target = this.target;
    // Throws on a repeated unbind, since target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.tvScore = null;
    target.mRecyclerView = null;
    target.tvContent = null;
    target.rlGoBack = null;
    target.rlDoAgain = null;

    // Detaching the listeners matters because each anonymous listener captures target; without it
    // the kept views would still reach the activity.
    view2131296911.setOnClickListener(null);
    view2131296911 = null;
    view2131296907.setOnClickListener(null);
    view2131296907 = null;
  }
}
