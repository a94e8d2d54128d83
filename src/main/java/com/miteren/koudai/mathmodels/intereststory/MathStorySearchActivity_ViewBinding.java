// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.mathmodels.intereststory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.miteren.koudai.R;
import com.miteren.koudai.mathmodels.intereststory.widget.MathSearchView;
import java.lang.IllegalStateException;
import java.lang.Override;

public class MathStorySearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  private MathStorySearchActivity target;

  /**
   * Searches the decor view, so the content view must be set before this runs.
   */
  @UiThread
  public MathStorySearchActivity_ViewBinding(MathStorySearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * searchview must be a MathSearchView, and the other three must be the RecyclerView or
   * RelativeLayout named here; a mismatch or a missing id throws IllegalStateException during
   * construction.
   */
  @UiThread
  public MathStorySearchActivity_ViewBinding(MathStorySearchActivity target, View source) {
    this.target = target;

    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchview, "field 'searchView'", MathSearchView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    target.reRoot = Utils.findRequiredViewAsType(source, R.id.re_root, "field 'reRoot'", RelativeLayout.class);
  }

  /**
   * Clears the four fields and releases the activity; because target is null afterward, a second
   * call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    MathStorySearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.recycleview = null;
    target.rlEmpty = null;
    target.reRoot = null;
  }
}
