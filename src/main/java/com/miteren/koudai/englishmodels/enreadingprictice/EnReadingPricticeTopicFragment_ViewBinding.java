// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.englishmodels.enreadingprictice;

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
 * Binds a question page's title, option container and commit button to the fragment. There is no
 * one-argument constructor, so the caller must supply the root view.
 */
public class EnReadingPricticeTopicFragment_ViewBinding implements Unbinder {
  private EnReadingPricticeTopicFragment target;

  /**
   * Holds the commit button so that unbind can detach its listener.
   */
  private View view2131296325;

  @UiThread
  public EnReadingPricticeTopicFragment_ViewBinding(final EnReadingPricticeTopicFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // The button's clicks go to the fragment's onViewClicked, together with the clicked view.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131296325 = view;
    // Debounced, so a rapid double tap reaches the handler once.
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
    EnReadingPricticeTopicFragment target = this.target;
    // A second unbind throws instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llContent = null;
    target.btnCommit = null;

    // Removing the listener drops its hold on the fragment.
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
  }
}
