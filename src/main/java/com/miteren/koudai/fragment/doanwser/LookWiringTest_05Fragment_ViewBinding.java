// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.fragment.doanwser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.MyView;
import com.miteren.koudai.widget.RadiusImageView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds four images, four labels, a drawing view and nine clickable views onto the fragment: four
 * image boxes reimg_1 to reimg_4, four text boxes re_text1 to re_text4, and the commit button.
 * Every one of the nine calls the same onViewClicked(View) with the tapped view, so the fragment
 * tells them apart by that view. unbind nulls all eighteen fields, then removes the nine
 * listeners, and may run only once.
 */
public class LookWiringTest_05Fragment_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind, whose null makes a second unbind throw.
   */
  private LookWiringTest_05Fragment target;

  /**
   * This and the next three fields keep the four image boxes, reimg_1 to reimg_4 in that order, so
   * unbind can detach their listeners after the fragment's reimg fields are cleared.
   */
  private View view2131296881;

  private View view2131296882;

  private View view2131296883;

  private View view2131296884;

  /**
   * This and the next three fields keep the text boxes re_text1 to re_text4 in that order, for the
   * same purpose.
   */
  private View view2131296815;

  private View view2131296816;

  private View view2131296817;

  private View view2131296818;

  /**
   * The commit button, kept for the same purpose.
   */
  private View view2131296325;

  @UiThread
  public LookWiringTest_05Fragment_ViewBinding(final LookWiringTest_05Fragment target,
      View source) {
    this.target = target;

    View view;
    // The four images and four labels are looked up but get no listener; taps are taken by their
    // reimg and re_text containers. Each required lookup throws, naming the field, if the id is
    // missing or the view has another class. img4 is bound before img3, which is harmless because
    // each lookup is independent.
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img1'", RadiusImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'img2'", RadiusImageView.class);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img_4, "field 'img4'", RadiusImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img_3, "field 'img3'", RadiusImageView.class);
    view = Utils.findRequiredView(source, R.id.reimg_1, "field 'reimg1' and method 'onViewClicked'");
    target.reimg1 = Utils.castView(view, R.id.reimg_1, "field 'reimg1'", RelativeLayout.class);
    view2131296881 = view;
    // p0 is the tapped container, passed unchanged so the shared handler can work out which of the
    // nine views was hit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reimg_2, "field 'reimg2' and method 'onViewClicked'");
    target.reimg2 = Utils.castView(view, R.id.reimg_2, "field 'reimg2'", RelativeLayout.class);
    view2131296882 = view;
    // Same handler as the first image box; only p0 differs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reimg_3, "field 'reimg3' and method 'onViewClicked'");
    target.reimg3 = Utils.castView(view, R.id.reimg_3, "field 'reimg3'", RelativeLayout.class);
    view2131296883 = view;
    // Debounced: if the user taps a second box before the main thread re-enables clicks, that tap
    // is dropped. Butter Knife keeps this flag in one static field for all of its debounced
    // listeners, so this applies across all nine views, not just repeats on the same box.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reimg_4, "field 'reimg4' and method 'onViewClicked'");
    target.reimg4 = Utils.castView(view, R.id.reimg_4, "field 'reimg4'", RelativeLayout.class);
    view2131296884 = view;
    // Last of the four image boxes; all four share one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.re_text1, "field 'reText1' and method 'onViewClicked'");
    target.reText1 = Utils.castView(view, R.id.re_text1, "field 'reText1'", RelativeLayout.class);
    view2131296815 = view;
    // The text boxes feed the same handler as the image boxes, so the fragment receives both kinds
    // of tap through one method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.re_text2, "field 'reText2' and method 'onViewClicked'");
    target.reText2 = Utils.castView(view, R.id.re_text2, "field 'reText2'", RelativeLayout.class);
    view2131296816 = view;
    // Second text box, routed the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.re_text3, "field 'reText3' and method 'onViewClicked'");
    target.reText3 = Utils.castView(view, R.id.re_text3, "field 'reText3'", RelativeLayout.class);
    view2131296817 = view;
    // Third text box, routed the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.re_text4, "field 'reText4' and method 'onViewClicked'");
    target.reText4 = Utils.castView(view, R.id.re_text4, "field 'reText4'", RelativeLayout.class);
    view2131296818 = view;
    // Fourth text box, routed the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131296325 = view;
    // Commit also goes to onViewClicked(View), so the handler must separate it from the eight
    // choice boxes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // myview is looked up last; no click can be delivered before it is set, since clicks are
    // dispatched on the UI thread only after this @UiThread constructor returns.
    target.myview = Utils.findRequiredViewAsType(source, R.id.myview, "field 'myview'", MyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookWiringTest_05Fragment target = this.target;
    // A second unbind fails here because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img1 = null;
    target.img2 = null;
    target.img4 = null;
    target.img3 = null;
    target.reimg1 = null;
    target.reimg2 = null;
    target.reimg3 = null;
    target.reimg4 = null;
    target.tv1 = null;
    target.reText1 = null;
    target.tv2 = null;
    target.reText2 = null;
    target.tv3 = null;
    target.reText3 = null;
    target.tv4 = null;
    target.reText4 = null;
    target.btnCommit = null;
    target.myview = null;

    // Each listener is an anonymous class holding the final target, so all nine must be removed
    // for the views to stop keeping the fragment reachable; they are removed in the same order
    // they were set.
    view2131296881.setOnClickListener(null);
    view2131296881 = null;
    view2131296882.setOnClickListener(null);
    view2131296882 = null;
    view2131296883.setOnClickListener(null);
    view2131296883 = null;
    view2131296884.setOnClickListener(null);
    view2131296884 = null;
    view2131296815.setOnClickListener(null);
    view2131296815 = null;
    view2131296816.setOnClickListener(null);
    view2131296816 = null;
    view2131296817.setOnClickListener(null);
    view2131296817 = null;
    view2131296818.setOnClickListener(null);
    view2131296818 = null;
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
  }
}
