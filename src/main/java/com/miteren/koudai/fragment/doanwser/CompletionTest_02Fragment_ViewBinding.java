// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.fragment.doanwser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.filling.FillBlankView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Looks up the fragment's title, type, fill-in and commit views in source and stores them on the
 * target, hooks the commit button to target.onViewClicked(), and unbind undoes all of it; an
 * instance serves one target and can be unbound once.
 */
public class CompletionTest_02Fragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null; that null is how a repeated
   * unbind is caught.
   */
  private CompletionTest_02Fragment target;

  /**
   * Keeps the commit button so unbind can still remove its listener after target.btnCommit has
   * been cleared.
   */
  private View view2131296325;

  @UiThread
  public CompletionTest_02Fragment_ViewBinding(final CompletionTest_02Fragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field in its message, if source has no view with
    // that id or the view is not of the given class, so the layout must contain all four ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.fbvContent = Utils.findRequiredViewAsType(source, R.id.fbv_content, "field 'fbvContent'", FillBlankView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131296325 = view;
    // Butter Knife's debouncing listener ignores a click that arrives before the main thread has
    // re-enabled clicks after the previous one, so a fast double tap on commit calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompletionTest_02Fragment target = this.target;
    // Calling unbind a second time fails here instead of dereferencing cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvType = null;
    target.fbvContent = null;
    target.btnCommit = null;

    // The anonymous listener holds the final target, so removing it stops the button from keeping
    // the fragment reachable.
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
  }
}
