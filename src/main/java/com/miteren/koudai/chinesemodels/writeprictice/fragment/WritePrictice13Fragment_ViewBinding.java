// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.chinesemodels.writeprictice.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import butterknife.internal.Utils;
import com.miteren.koudai.R;
import com.miteren.koudai.chinesemodels.prictice.fragment.BaseExamFragment_ViewBinding;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the fragment's commit button and its head and content layouts, on top of what
 * BaseExamFragment_ViewBinding binds.
 */
public class WritePrictice13Fragment_ViewBinding extends BaseExamFragment_ViewBinding {
  private WritePrictice13Fragment target;

  @UiThread
  public WritePrictice13Fragment_ViewBinding(WritePrictice13Fragment target, View source) {
    // Binding the parent first sets the base fields before this class's own three.
    super(target, source);

    this.target = target;

    // A missing id, or a view of another type, makes this lookup throw with the field named.
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WritePrictice13Fragment target = this.target;
    // unbind may run only once. After that, target is null and this line throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCommit = null;
    target.rlContent = null;
    target.rlHead = null;

    // Own fields are nulled first, and the parent's unbind is called last.
    super.unbind();
  }
}
