// Generated code from Butter Knife. Do not modify!
// The class carries no @BindView/@OnClick: fields, ids and click method as it names them, generated
// once (tools/butterknife-gen.sh) from an annotated copy of it.
package com.miteren.koudai.personcenter.recommendcode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds MyInviteListActivity's bar layout, title bar and list with no click handling, so it keeps
 * no listener fields and unbind only clears the three view references.
 */
public class MyInviteListActivity_ViewBinding implements Unbinder {
  private MyInviteListActivity target;

  @UiThread
  public MyInviteListActivity_ViewBinding(MyInviteListActivity target) {
    // Uses the decor view as the root, so the activity must have set its content view first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInviteListActivity_ViewBinding(MyInviteListActivity target, View source) {
    this.target = target;

    // Each typed lookup throws IllegalStateException if the id is missing or the view has another
    // type, naming the field in the message.
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInviteListActivity target = this.target;
    // The null check makes a second unbind throw, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barLayout = null;
    target.titleBar = null;
    target.mRecyclerView = null;
  }
}
