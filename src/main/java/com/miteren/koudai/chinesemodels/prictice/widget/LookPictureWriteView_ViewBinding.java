// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.chinesemodels.prictice.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.RadiusImageView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds nine child views of a LookPictureWriteView, one of them the app's own RadiusImageView.
 * Clicks on btnLeft, btnRight and btnCommit go to a single onViewClicked, which receives the
 * tapped view.
 */
public class LookPictureWriteView_ViewBinding implements Unbinder {
  private LookPictureWriteView target;

  /**
   * Held only to detach the listeners in unbind; each refers to the same object as the matching
   * button field on target.
   */
  private View view2131296333;

  private View view2131296343;

  private View view2131296325;

  @UiThread
  public LookPictureWriteView_ViewBinding(LookPictureWriteView target) {
    // Looks views up under the view itself, so its layout must already be inflated into it when
    // this runs, or the first lookup throws.
    this(target, target);
  }

  @UiThread
  public LookPictureWriteView_ViewBinding(final LookPictureWriteView target, View source) {
    this.target = target;

    View view;
    // castView fails unless the found view is a RadiusImageView or a subclass, so a layout that
    // swaps in a plain ImageView breaks binding.
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", RadiusImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", Button.class);
    view2131296333 = view;
    // Shared debouncing: after any debounced click, further clicks on any debounced view are
    // ignored until the re-enable posted to the main thread runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", Button.class);
    view2131296343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131296325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five have no handler, but they must still exist, or the constructor throws.
    target.tvStem = Utils.findRequiredViewAsType(source, R.id.tv_stem, "field 'tvStem'", TextView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    target.llTrueAnswer = Utils.findRequiredViewAsType(source, R.id.ll_true_answer, "field 'llTrueAnswer'", LinearLayout.class);
    target.llParsing = Utils.findRequiredViewAsType(source, R.id.ll_parsing, "field 'llParsing'", LinearLayout.class);
    target.tvParsing = Utils.findRequiredViewAsType(source, R.id.tv_parsing, "field 'tvParsing'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookPictureWriteView target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPicture = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.btnCommit = null;
    target.tvStem = null;
    target.tvAnswer = null;
    target.llTrueAnswer = null;
    target.llParsing = null;
    target.tvParsing = null;

    // Clearing the listeners drops the anonymous classes that capture target, so the buttons no
    // longer keep it reachable through them.
    view2131296333.setOnClickListener(null);
    view2131296333 = null;
    view2131296343.setOnClickListener(null);
    view2131296343 = null;
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
  }
}
