/*
 * Connects WordLineWord_09Fragment to its inflated layout. The constructor looks up every
 * annotated view by id, stores it in the fragment's fields, and gives each clickable view a
 * listener that forwards the tap to onViewClicked. It also keeps its own reference to each
 * clickable view, so unbind can later detach those listeners. unbind is called from the fragment's
 * onDestroyView; it nulls every field and listener it set and refuses a second call.
 */
package com.miteren.koudai.fragment.doanwser;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.MyView;

public class WordLineWord_09Fragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null value is what makes a second unbind throw.
   */
  private WordLineWord_09Fragment target;

  /**
   * Held only so that unbind can remove the listener from this view after the fragment's own field
   * has been nulled.
   */
  private View leftReText1Click;
  private View leftReText2Click;
  private View leftReText3Click;
  private View leftReText4Click;
  private View rightReText1Click;
  private View rightReText2Click;
  private View rightReText3Click;
  private View rightReText4Click;
  private View btnCommitClick;

  /**
   * Each required lookup throws an exception naming the field when the id is absent or the view
   * has a different type. A layout missing any of these ids therefore breaks binding here rather
   * than at first use.
   */
  public WordLineWord_09Fragment_ViewBinding(final WordLineWord_09Fragment target, View source) {
    this.target = target;

    View view;
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.leftTv1 = Utils.findRequiredViewAsType(source, R.id.left_tv1, "field 'leftTv1'", TextView.class);
    // The same View is cast into the fragment field and also kept in leftReText1Click, because
    // unbind still needs it after the target's field is cleared.
    view = Utils.findRequiredView(source, R.id.left_re_text1, "field 'leftReText1' and method 'onViewClicked'");
    target.leftReText1 = Utils.castView(view, R.id.left_re_text1, "field 'leftReText1'", RelativeLayout.class);
    leftReText1Click = view;
    // DebouncingOnClickListener ignores a click that arrives immediately after an accepted one,
    // and this gating is shared across all its instances. Two items tapped in very quick
    // succession can therefore produce a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.leftTv2 = Utils.findRequiredViewAsType(source, R.id.left_tv2, "field 'leftTv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_re_text2, "field 'leftReText2' and method 'onViewClicked'");
    target.leftReText2 = Utils.castView(view, R.id.left_re_text2, "field 'leftReText2'", RelativeLayout.class);
    leftReText2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.leftTv3 = Utils.findRequiredViewAsType(source, R.id.left_tv3, "field 'leftTv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_re_text3, "field 'leftReText3' and method 'onViewClicked'");
    target.leftReText3 = Utils.castView(view, R.id.left_re_text3, "field 'leftReText3'", RelativeLayout.class);
    leftReText3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.leftTv4 = Utils.findRequiredViewAsType(source, R.id.left_tv4, "field 'leftTv4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_re_text4, "field 'leftReText4' and method 'onViewClicked'");
    target.leftReText4 = Utils.castView(view, R.id.left_re_text4, "field 'leftReText4'", RelativeLayout.class);
    leftReText4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // myview and the plain text views get no listener; only the RelativeLayout containers and the
    // commit button are tap targets.
    target.myview = Utils.findRequiredViewAsType(source, R.id.myview, "field 'myview'", MyView.class);
    target.rightTv1 = Utils.findRequiredViewAsType(source, R.id.right_tv1, "field 'rightTv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_re_text1, "field 'rightReText1' and method 'onViewClicked'");
    target.rightReText1 = Utils.castView(view, R.id.right_re_text1, "field 'rightReText1'", RelativeLayout.class);
    rightReText1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightTv2 = Utils.findRequiredViewAsType(source, R.id.right_tv2, "field 'rightTv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_re_text2, "field 'rightReText2' and method 'onViewClicked'");
    target.rightReText2 = Utils.castView(view, R.id.right_re_text2, "field 'rightReText2'", RelativeLayout.class);
    rightReText2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightTv3 = Utils.findRequiredViewAsType(source, R.id.right_tv3, "field 'rightTv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_re_text3, "field 'rightReText3' and method 'onViewClicked'");
    target.rightReText3 = Utils.castView(view, R.id.right_re_text3, "field 'rightReText3'", RelativeLayout.class);
    rightReText3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightTv4 = Utils.findRequiredViewAsType(source, R.id.right_tv4, "field 'rightTv4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_re_text4, "field 'rightReText4' and method 'onViewClicked'");
    target.rightReText4 = Utils.castView(view, R.id.right_re_text4, "field 'rightReText4'", RelativeLayout.class);
    rightReText4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The commit button routes through the same onViewClicked, which tells it apart from the items
    // by view id.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target into a local before clearing the field lets the rest of unbind reach the
    // fragment while this.target is already null.
    WordLineWord_09Fragment target = this.target;
    // A second unbind finds target null and throws instead of touching fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the destroyed view hierarchy.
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

    // Listeners are removed from the held views first, and then the held references themselves are
    // dropped.
    leftReText1Click.setOnClickListener(null);
    leftReText1Click = null;
    leftReText2Click.setOnClickListener(null);
    leftReText2Click = null;
    leftReText3Click.setOnClickListener(null);
    leftReText3Click = null;
    leftReText4Click.setOnClickListener(null);
    leftReText4Click = null;
    rightReText1Click.setOnClickListener(null);
    rightReText1Click = null;
    rightReText2Click.setOnClickListener(null);
    rightReText2Click = null;
    rightReText3Click.setOnClickListener(null);
    rightReText3Click = null;
    rightReText4Click.setOnClickListener(null);
    rightReText4Click = null;
    btnCommitClick.setOnClickListener(null);
    btnCommitClick = null;
  }
}
