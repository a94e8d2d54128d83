// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.chinesemodels.compositionsubmit.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.miteren.koudai.R;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding that fills the fragment's single list view; the fragment's onDestroyView
 * calls unbind.
 */
public class MyCompositionSubmitFragment_ViewBinding implements Unbinder {
  private MyCompositionSubmitFragment target;

  @UiThread
  public MyCompositionSubmitFragment_ViewBinding(MyCompositionSubmitFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the inflated layout has no view with this
    // id or the view is of another type.
    target.swipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRefresh_recyclerView, "field 'swipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCompositionSubmitFragment target = this.target;
    // A second unbind throws because the first one cleared target; the field nulled next is what
    // the fragment's null checks detect.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshRecyclerView = null;
  }
}
