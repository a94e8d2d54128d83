// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.englishmodels.enreadingprictice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.miteren.koudai.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the article fragment's title and body text views. It sets no listeners, so unbind only
 * nulls the two fields.
 */
public class EnReadingPricticeArticleFragment_ViewBinding implements Unbinder {
  private EnReadingPricticeArticleFragment target;

  @UiThread
  public EnReadingPricticeArticleFragment_ViewBinding(EnReadingPricticeArticleFragment target,
      View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the inflated view has no such id or the
    // view is not a TextView.
    target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_content_title, "field 'tvContentTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnReadingPricticeArticleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind() fails on the null check above.
    this.target = null;

    target.tvContentTitle = null;
    target.tvContent = null;
  }
}
