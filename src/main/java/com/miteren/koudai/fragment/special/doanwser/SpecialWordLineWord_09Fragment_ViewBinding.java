/*
 * Looks up the fragment's views in the given root view, stores them in the fragment's fields, and
 * sends clicks on the eight RelativeLayout rows and the commit button to the fragment's one
 * onViewClicked handler. The constructor does every lookup and attaches every listener in a single
 * pass. Each clickable view is also kept in a private field of this class, so unbind can detach
 * its listener. unbind may run only once: it clears the fragment's view fields and removes the
 * listeners, and a second call throws IllegalStateException.
 */
package com.miteren.koudai.fragment.special.doanwser;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.MyView;

public class SpecialWordLineWord_09Fragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; set to null by unbind, and that null is how a repeated
   * unbind is detected.
   */
  private SpecialWordLineWord_09Fragment target;

  /**
   * Clickable views are held here as well as in the fragment, because unbind nulls the fragment's
   * fields before it removes listeners and still needs these references to do so.
   */
  private View view2131231284;
  private View view2131231285;
  private View view2131231286;
  private View view2131231287;
  private View view2131231611;
  private View view2131231612;
  private View view2131231613;
  private View view2131231614;
  private View view2131230820;

  public SpecialWordLineWord_09Fragment_ViewBinding(
      final SpecialWordLineWord_09Fragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, so the same instance can be cast into a
    // fragment field, stored in a private field and given a listener.
    View view;
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.leftTv1 = Utils.findRequiredViewAsType(source, R.id.left_tv1, "field 'leftTv1'", TextView.class);
    // Found as a plain View first and cast afterwards, because the view is needed both as a typed
    // field and as a click source; the description names the field and the method, so a missing id
    // produces an error that points at both.
    view = Utils
        .findRequiredView(source, R.id.left_re_text1, "field 'leftReText1' and method 'onViewClicked'");
    target.leftReText1 = Utils.castView(view, R.id.left_re_text1, "field 'leftReText1'", RelativeLayout.class);
    view2131231284 = view;
    // Butterknife's debouncing listener drops taps that arrive in quick succession, so one rapid
    // double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every row and the commit button call the same handler, so onViewClicked must tell the
        // clicked view apart by the View it receives.
        target.onViewClicked(p0);
      }
    });
    target.leftTv2 = Utils.findRequiredViewAsType(source, R.id.left_tv2, "field 'leftTv2'", TextView.class);
    view = Utils
        .findRequiredView(source, R.id.left_re_text2, "field 'leftReText2' and method 'onViewClicked'");
    target.leftReText2 = Utils.castView(view, R.id.left_re_text2, "field 'leftReText2'", RelativeLayout.class);
    view2131231285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.leftTv3 = Utils.findRequiredViewAsType(source, R.id.left_tv3, "field 'leftTv3'", TextView.class);
    view = Utils
        .findRequiredView(source, R.id.left_re_text3, "field 'leftReText3' and method 'onViewClicked'");
    target.leftReText3 = Utils.castView(view, R.id.left_re_text3, "field 'leftReText3'", RelativeLayout.class);
    view2131231286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.leftTv4 = Utils.findRequiredViewAsType(source, R.id.left_tv4, "field 'leftTv4'", TextView.class);
    view = Utils
        .findRequiredView(source, R.id.left_re_text4, "field 'leftReText4' and method 'onViewClicked'");
    target.leftReText4 = Utils.castView(view, R.id.left_re_text4, "field 'leftReText4'", RelativeLayout.class);
    view2131231287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // myview gets no listener, so it needs no private field and unbind only has to clear it on the
    // fragment.
    target.myview = Utils.findRequiredViewAsType(source, R.id.myview, "field 'myview'", MyView.class);
    target.rightTv1 = Utils.findRequiredViewAsType(source, R.id.right_tv1, "field 'rightTv1'", TextView.class);
    view = Utils
        .findRequiredView(source, R.id.right_re_text1, "field 'rightReText1' and method 'onViewClicked'");
    target.rightReText1 = Utils.castView(view, R.id.right_re_text1, "field 'rightReText1'", RelativeLayout.class);
    view2131231611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightTv2 = Utils.findRequiredViewAsType(source, R.id.right_tv2, "field 'rightTv2'", TextView.class);
    view = Utils
        .findRequiredView(source, R.id.right_re_text2, "field 'rightReText2' and method 'onViewClicked'");
    target.rightReText2 = Utils.castView(view, R.id.right_re_text2, "field 'rightReText2'", RelativeLayout.class);
    view2131231612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightTv3 = Utils.findRequiredViewAsType(source, R.id.right_tv3, "field 'rightTv3'", TextView.class);
    view = Utils
        .findRequiredView(source, R.id.right_re_text3, "field 'rightReText3' and method 'onViewClicked'");
    target.rightReText3 = Utils.castView(view, R.id.right_re_text3, "field 'rightReText3'", RelativeLayout.class);
    view2131231613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightTv4 = Utils.findRequiredViewAsType(source, R.id.right_tv4, "field 'rightTv4'", TextView.class);
    view = Utils
        .findRequiredView(source, R.id.right_re_text4, "field 'rightReText4' and method 'onViewClicked'");
    target.rightReText4 = Utils.castView(view, R.id.right_re_text4, "field 'rightReText4'", RelativeLayout.class);
    view2131231614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The commit button is wired last; it has no companion TextView, unlike the rows.
    view = Utils
        .findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131230820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpecialWordLineWord_09Fragment target = this.target;
    // Catches a second unbind call, because by then the target and the stored views would already
    // be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so an unbind that fails partway still counts as done and is not
    // retried.
    this.target = null;

    target.tvTop = null;
    target.leftTv1 = null;
    target.leftReText1 = null;
    target.leftTv2 = null;
    target.leftReText2 = null;
    target.leftTv3 = null;
    target.leftReText3 = null;
    target.leftTv4 = null;
    target.leftReText4 = null;
    target.myview = null;
    target.rightTv1 = null;
    target.rightReText1 = null;
    target.rightTv2 = null;
    target.rightReText2 = null;
    target.rightTv3 = null;
    target.rightReText3 = null;
    target.rightTv4 = null;
    target.rightReText4 = null;
    target.btnCommit = null;

    // Removing each listener drops the anonymous listener that holds the fragment, so the views no
    // longer keep the fragment reachable after unbind.
    view2131231284.setOnClickListener(null);
    view2131231284 = null;
    view2131231285.setOnClickListener(null);
    view2131231285 = null;
    view2131231286.setOnClickListener(null);
    view2131231286 = null;
    view2131231287.setOnClickListener(null);
    view2131231287 = null;
    view2131231611.setOnClickListener(null);
    view2131231611 = null;
    view2131231612.setOnClickListener(null);
    view2131231612 = null;
    view2131231613.setOnClickListener(null);
    view2131231613 = null;
    view2131231614.setOnClickListener(null);
    view2131231614 = null;
    view2131230820.setOnClickListener(null);
    view2131230820 = null;
  }
}
