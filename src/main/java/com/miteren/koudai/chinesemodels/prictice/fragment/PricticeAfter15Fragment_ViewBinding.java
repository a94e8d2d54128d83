// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.chinesemodels.prictice.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import butterknife.internal.Utils;
import com.miteren.koudai.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds three layout views into the fragment's fields; unbind clears them again.
 */
public class PricticeAfter15Fragment_ViewBinding extends BaseExamFragment_ViewBinding {
  private PricticeAfter15Fragment target;

  /**
   * The parent binding runs first; each lookup throws, naming the quoted field, if the id is
   * missing under source or the view has another type.
   */
  @UiThread
  public PricticeAfter15Fragment_ViewBinding(PricticeAfter15Fragment target, View source) {
    super(target, source);

    this.target = target;

    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
  }

  @Override
  public void unbind() {
    PricticeAfter15Fragment target = this.target;
    // Target is null after the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before super.unbind, the reverse of the constructor's order.
    target.rlHead = null;
    target.rlContent = null;
    target.btnCommit = null;

    super.unbind();
  }
}
