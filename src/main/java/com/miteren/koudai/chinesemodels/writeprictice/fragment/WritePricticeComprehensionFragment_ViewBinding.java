// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.chinesemodels.writeprictice.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
 * Binds seven views of the fragment and makes both the title text and the title image forward taps
 * to onViewClicked. It implements Unbinder itself, so no parent binding is involved.
 */
public class WritePricticeComprehensionFragment_ViewBinding implements Unbinder {
  private WritePricticeComprehensionFragment target;

  /**
   * Keeps the title text view so unbind can detach its click listener.
   */
  private View view2131297274;

  /**
   * Keeps the title image view for the same purpose: removing its listener in unbind.
   */
  private View view2131296606;

  @UiThread
  public WritePricticeComprehensionFragment_ViewBinding(final WritePricticeComprehensionFragment target,
      View source) {
    this.target = target;

    View view;
    // The title text is looked up once as a View and then cast, so one lookup feeds both the field
    // and the listener.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view2131297274 = view;
    // The debouncing listener ignores taps that come too quickly after a handled one. It hands the
    // tapped view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The image gets its own listener but calls the same onViewClicked. The view passed in is the
    // only thing that differs between the two.
    view = Utils.findRequiredView(source, R.id.iv_title, "field 'ivTitle' and method 'onViewClicked'");
    target.ivTitle = Utils.castView(view, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    view2131296606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining five views carry no listeners. Each lookup still throws, naming the field, if
    // its id is missing or of another type.
    target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_content_title, "field 'tvContentTitle'", TextView.class);
    target.tvContentContent = Utils.findRequiredViewAsType(source, R.id.tv_content_content, "field 'tvContentContent'", TextView.class);
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WritePricticeComprehensionFragment target = this.target;
    // A second unbind throws, because the first leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's hold on its views.
    target.tvTitle = null;
    target.ivTitle = null;
    target.tvContentTitle = null;
    target.tvContentContent = null;
    target.ivContent = null;
    target.btnCommit = null;
    target.llContent = null;

    // The listeners are removed through the saved views, which stay set after the fragment's
    // fields are nulled, so neither view can call into the fragment afterwards.
    view2131297274.setOnClickListener(null);
    view2131297274 = null;
    view2131296606.setOnClickListener(null);
    view2131296606 = null;
  }
}
