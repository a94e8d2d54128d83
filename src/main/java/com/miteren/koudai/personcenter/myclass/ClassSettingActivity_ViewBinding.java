// Generated code from Butter Knife. Do not modify!
// The class carries no @BindView/@OnClick: fields, ids and click method as it names them, generated
// once (tools/butterknife-gen.sh) from an annotated copy of it.
package com.miteren.koudai.personcenter.myclass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds eight views of ClassSettingActivity by id and sets none of them up for clicks, so it holds
 * no listener fields. unbind nulls the same eight fields in the same order and leaves the views
 * themselves untouched.
 */
public class ClassSettingActivity_ViewBinding implements Unbinder {
  private ClassSettingActivity target;

  @UiThread
  public ClassSettingActivity_ViewBinding(ClassSettingActivity target) {
    // Searching from the decor view means the activity's layout must be inflated first; otherwise
    // the first lookup, titleBar, throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassSettingActivity_ViewBinding(ClassSettingActivity target, View source) {
    this.target = target;

    // Each lookup both finds and casts: a missing id or a view of another type throws
    // IllegalStateException naming the field, so the layout and the field types must stay in step.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.rlNum = Utils.findRequiredViewAsType(source, R.id.rl_num, "field 'rlNum'", RelativeLayout.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.ivArrow2 = Utils.findRequiredViewAsType(source, R.id.iv_arrow2, "field 'ivArrow2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvName = null;
    target.rlName = null;
    target.tvNum = null;
    target.rlNum = null;
    target.tvClass = null;
    target.ivArrow = null;
    target.ivArrow2 = null;
  }
}
