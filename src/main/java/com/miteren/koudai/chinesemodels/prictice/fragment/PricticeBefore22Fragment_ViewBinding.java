// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.chinesemodels.prictice.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.miteren.koudai.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds rlHead, rlContent and btnCommit of a PricticeBefore22Fragment under the source root and
 * sends btnCommit clicks to onViewClicked; the base binding is constructed first with the same
 * target and source.
 */
public class PricticeBefore22Fragment_ViewBinding extends BaseExamFragment_ViewBinding {
  private PricticeBefore22Fragment target;

  /**
   * Holds btnCommit so unbind can still detach its listener after the target's fields are nulled.
   */
  private View view2131296325;

  @UiThread
  public PricticeBefore22Fragment_ViewBinding(final PricticeBefore22Fragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    // Throws IllegalStateException quoting this description if the id is absent; castView then
    // requires the view to be a Button.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131296325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PricticeBefore22Fragment target = this.target;
    // Only one unbind is allowed: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlHead = null;
    target.rlContent = null;
    target.btnCommit = null;

    // The listener captures target, so removing it stops the button keeping the fragment
    // reachable; the base cleanup follows.
    view2131296325.setOnClickListener(null);
    view2131296325 = null;

    super.unbind();
  }
}
