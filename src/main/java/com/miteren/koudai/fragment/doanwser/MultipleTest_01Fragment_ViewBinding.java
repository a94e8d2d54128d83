// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.fragment.doanwser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.miteren.koudai.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds title, name, type, list, commit and root views onto the fragment and routes commit taps to
 * the no-argument onViewClicked(); unbind clears all six fields and the listener and may only be
 * called once.
 */
public class MultipleTest_01Fragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a later unbind sees the null and throws.
   */
  private MultipleTest_01Fragment target;

  /**
   * The commit button, kept so unbind can remove its listener after target.btnCommit is nulled.
   */
  private View view2131296320;

  @UiThread
  public MultipleTest_01Fragment_ViewBinding(final MultipleTest_01Fragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing from source or the view
    // is not of the given class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    // The list is only stored on the fragment; no adapter or layout manager is set on it in this
    // binding.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnCommit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btnCommit, "field 'btnCommit'", Button.class);
    view2131296320 = view;
    // Debounced: a double tap on commit before the main thread re-enables clicks calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // llrRoot is set after the listener; no click can arrive earlier, because clicks are
    // dispatched on the UI thread only after this @UiThread constructor returns.
    target.llrRoot = Utils.findRequiredViewAsType(source, R.id.llrRoot, "field 'llrRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultipleTest_01Fragment target = this.target;
    // Fails on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvName = null;
    target.tvType = null;
    target.recyclerView = null;
    target.btnCommit = null;
    target.llrRoot = null;

    // Removing the listener drops the captured target, so the button no longer keeps the fragment
    // reachable.
    view2131296320.setOnClickListener(null);
    view2131296320 = null;
  }
}
