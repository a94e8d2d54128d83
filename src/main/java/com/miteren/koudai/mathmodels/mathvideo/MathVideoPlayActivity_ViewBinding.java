// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.mathmodels.mathvideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

public class MathVideoPlayActivity_ViewBinding implements Unbinder {
  private MathVideoPlayActivity target;

  /**
   * Searches the activity's window decor view. setContentView must have run before this call, or
   * the required lookups fail.
   */
  @UiThread
  public MathVideoPlayActivity_ViewBinding(MathVideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MathVideoPlayActivity_ViewBinding(MathVideoPlayActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target before the fields makes a repeated unbind throw IllegalStateException
    // rather than run again.
    MathVideoPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the three views bound above. No click listeners were attached in this binder, so
    // nothing else needs detaching.
    target.titleBar = null;
    target.ivLogo = null;
    target.recyclerview = null;
  }
}
