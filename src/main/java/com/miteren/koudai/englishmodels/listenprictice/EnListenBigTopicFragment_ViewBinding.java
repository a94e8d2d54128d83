// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.englishmodels.listenprictice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.miteren.koudai.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a listening question fragment's views, searching within the view passed in. Taps on the
 * play icon, the commit button and the look-original row go to onViewClicked(View). unbind()
 * clears the eight fields and the three listeners.
 */
public class EnListenBigTopicFragment_ViewBinding implements Unbinder {
  private EnListenBigTopicFragment target;

  /**
   * view2131296570, view2131296325 and view2131296663 keep the play icon, commit button and
   * look-original row for unbind().
   */
  private View view2131296570;

  private View view2131296325;

  private View view2131296663;

  @UiThread
  public EnListenBigTopicFragment_ViewBinding(final EnListenBigTopicFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Found as a plain View, cast to ImageView for the field, and kept as the same reference for
    // its listener.
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    view2131296570 = view;
    // Debounced, so a quick double tap calls the handler once. The passed view tells the handler
    // which of the three targets was hit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131296325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The whole look-original row is the click target. Its icon and text, bound below, get no
    // listener of their own here.
    view = Utils.findRequiredView(source, R.id.ll_look_original, "field 'llLookOriginal' and method 'onViewClicked'");
    target.llLookOriginal = Utils.castView(view, R.id.ll_look_original, "field 'llLookOriginal'", LinearLayout.class);
    view2131296663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLookOriginal = Utils.findRequiredViewAsType(source, R.id.iv_look_original, "field 'ivLookOriginal'", ImageView.class);
    target.tvLookOriginal = Utils.findRequiredViewAsType(source, R.id.tv_look_original, "field 'tvLookOriginal'", TextView.class);
    target.layoutBase = Utils.findRequiredViewAsType(source, R.id.layout_base, "field 'layoutBase'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnListenBigTopicFragment target = this.target;
    // A second unbind() throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivPlay = null;
    target.llContent = null;
    target.btnCommit = null;
    target.llLookOriginal = null;
    target.ivLookOriginal = null;
    target.tvLookOriginal = null;
    target.layoutBase = null;

    // Removing the listeners stops the views from calling into a fragment whose bindings have been
    // cleared.
    view2131296570.setOnClickListener(null);
    view2131296570 = null;
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
    view2131296663.setOnClickListener(null);
    view2131296663 = null;
  }
}
