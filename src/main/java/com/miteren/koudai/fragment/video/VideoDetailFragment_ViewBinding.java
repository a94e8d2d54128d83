// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.fragment.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.miteren.koudai.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class VideoDetailFragment_ViewBinding implements Unbinder {
  private VideoDetailFragment target;

  /**
   * Binds tvDetail by looking up tv_detail under the caller-supplied source view, which for a
   * fragment is its own root view; a missing id, or a view that is not a TextView, throws here.
   */
  @UiThread
  public VideoDetailFragment_ViewBinding(VideoDetailFragment target, View source) {
    this.target = target;

    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
  }

  /**
   * A second call throws, since the first one sets target to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    VideoDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDetail = null;
  }
}
