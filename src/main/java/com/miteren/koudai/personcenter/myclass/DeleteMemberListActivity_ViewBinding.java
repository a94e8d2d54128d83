// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.personcenter.myclass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the title bar, search box and list of DeleteMemberListActivity. No view gets a click
 * listener, so this class keeps no view fields of its own beyond target.
 */
public class DeleteMemberListActivity_ViewBinding implements Unbinder {
  private DeleteMemberListActivity target;

  @UiThread
  public DeleteMemberListActivity_ViewBinding(DeleteMemberListActivity target) {
    // Lookups start at the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeleteMemberListActivity_ViewBinding(DeleteMemberListActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    // Typed lookup: if et_search is missing or is not an EditText, the IllegalStateException names
    // field 'etSearch'.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeleteMemberListActivity target = this.target;
    // Throws on a second call because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etSearch = null;
    target.mRecyclerView = null;
  }
}
