// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.mathmodels.mathsynchronize.fragment;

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
import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.miteren.koudai.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Sets the question fields of MathSingleTest_0Fragment from its root view and wires the commit
 * button to the fragment's onViewClicked. It supports a single unbind, which clears the fields and
 * detaches that listener.
 */
public class MathSingleTest_0Fragment_ViewBinding implements Unbinder {
  private MathSingleTest_0Fragment target;

  /**
   * Keeps the commit button view so unbind can remove the listener set on it.
   */
  private View view2131296325;

  @UiThread
  public MathSingleTest_0Fragment_ViewBinding(final MathSingleTest_0Fragment target, View source) {
    this.target = target;

    View view;
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", FlexibleRichTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The plain view is looked up first because it is used twice: it is cast into btnCommit and it
    // is given the click listener.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    // castView throws IllegalStateException if the view under btn_commit is not a Button.
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131296325 = view;
    // DebouncingOnClickListener drops quick repeated taps, so one burst of taps leads to a single
    // submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on; onViewClicked takes no arguments.
        target.onViewClicked();
      }
    });
    // Looked up after the click listener is set, and the order of lookups has no effect on the
    // result.
    target.llrRoot = Utils.findRequiredViewAsType(source, R.id.llr_root, "field 'llrRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MathSingleTest_0Fragment target = this.target;
    // Fails on a second unbind, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvTitle = null;
    target.tvName = null;
    target.recyclerView = null;
    target.btnCommit = null;
    target.llrRoot = null;

    // Detaching the listener drops the anonymous class, which holds the final target. Otherwise a
    // tap after unbind would still call onViewClicked on a fragment whose view fields are null.
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
  }
}
