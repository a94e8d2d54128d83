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
 * Binds title, commit, fill-in and type views onto the fragment and sends commit taps to the
 * no-argument onViewClicked(); unbind reverses this once, and a second call throws.
 */
public class MoreCompletionTest_03Fragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; the null it leaves is how a repeated unbind is detected.
   */
  private MoreCompletionTest_03Fragment target;

  /**
   * The commit button, kept so its listener can be removed after target.btnCommit is cleared.
   */
  private View view2131296320;

  @UiThread
  public MoreCompletionTest_03Fragment_ViewBinding(final MoreCompletionTest_03Fragment target,
      View source) {
    this.target = target;

    View view;
    // Looks up the camelCase ids tvTitle, btnCommit, fbvContent and tvType; a missing id or a view
    // of another class makes the lookup throw, naming the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnCommit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btnCommit, "field 'btnCommit'", Button.class);
    view2131296320 = view;
    // Debounced: a second tap before the main thread re-enables clicks is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // fbvContent and tvType are set after the listener; no click can reach the handler first,
    // because clicks are dispatched on the UI thread only after this @UiThread constructor
    // returns.
    target.fbvContent = Utils.findRequiredViewAsType(source, R.id.fbvContent, "field 'fbvContent'", FillBlankView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreCompletionTest_03Fragment target = this.target;
    // A repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btnCommit = null;
    target.fbvContent = null;
    target.tvType = null;

    // The listener captures target, so removing it keeps the button from holding on to the
    // fragment.
    view2131296320.setOnClickListener(null);
    view2131296320 = null;
  }
}
