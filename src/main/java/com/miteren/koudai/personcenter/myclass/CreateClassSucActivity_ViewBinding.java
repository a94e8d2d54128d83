// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.personcenter.myclass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds five views of CreateClassSucActivity with no click handling, so unbind only has fields to
 * clear and no listeners to detach.
 */
public class CreateClassSucActivity_ViewBinding implements Unbinder {
  private CreateClassSucActivity target;

  @UiThread
  public CreateClassSucActivity_ViewBinding(CreateClassSucActivity target) {
    // The decor view is the lookup root, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateClassSucActivity_ViewBinding(CreateClassSucActivity target, View source) {
    this.target = target;

    // barLayout and titleBar are looked up separately; each must exist in the layout or the
    // constructor throws IllegalStateException.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvInviteStu = Utils.findRequiredViewAsType(source, R.id.tv_invite_stu, "field 'tvInviteStu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateClassSucActivity target = this.target;
    // Guards against unbinding twice: the first call nulls target, so a repeat throws instead of
    // clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even while the activity object lives on.
    target.titleBar = null;
    target.barLayout = null;
    target.tvName = null;
    target.tvNum = null;
    target.tvInviteStu = null;
  }
}
