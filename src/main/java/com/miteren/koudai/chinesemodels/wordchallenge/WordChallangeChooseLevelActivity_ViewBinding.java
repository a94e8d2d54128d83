// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.chinesemodels.wordchallenge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the choose-level screen's four views into the activity's fields, and clears them in
 * unbind. It sets no click listeners, so unbind has only fields to null.
 */
public class WordChallangeChooseLevelActivity_ViewBinding implements Unbinder {
  private WordChallangeChooseLevelActivity target;

  @UiThread
  public WordChallangeChooseLevelActivity_ViewBinding(WordChallangeChooseLevelActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WordChallangeChooseLevelActivity_ViewBinding(WordChallangeChooseLevelActivity target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view is not of the given type; the message names the
    // field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.barLayout, "field 'barLayout'", RelativeLayout.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordChallangeChooseLevelActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind call fails at the check above.
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.llBg = null;
    target.content = null;
  }
}
