// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.miteren.koudai.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds ClickPictureBookActivity's pager, page label, top and bottom bars and image views to its
 * fields. Clicks on imgFinish, imgMenu, imgChinese, imgShare, imgRecord and imgAuto all go to the
 * single method onViewClicked(View), which must tell them apart by the clicked view's id. reTop,
 * tvChinese, imgQujian and reBtm are bound without any listener.
 */
public class ClickPictureBookActivity_ViewBinding implements Unbinder {
  private ClickPictureBookActivity target;

  /**
   * Each of these six fields keeps one clickable view until unbind() can detach its listener.
   */
  private View view2131296443;

  private View view2131296455;

  private View view2131296434;

  private View view2131296474;

  private View view2131296465;

  private View view2131296430;

  @UiThread
  public ClickPictureBookActivity_ViewBinding(ClickPictureBookActivity target) {
    // With only the activity given, views are searched under its window's decor view, so the
    // activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClickPictureBookActivity_ViewBinding(final ClickPictureBookActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is not in the layout or the view is not of the given
    // class, so binding fails at once rather than leaving a null field.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.pageIndex = Utils.findRequiredViewAsType(source, R.id.page_index, "field 'pageIndex'", TextView.class);
    // A clickable view is first found as a plain View. The same object can then be cast into the
    // typed field and also kept in the untyped field used by unbind().
    view = Utils.findRequiredView(source, R.id.img_finish, "field 'imgFinish' and method 'onViewClicked'");
    target.imgFinish = Utils.castView(view, R.id.img_finish, "field 'imgFinish'", ImageView.class);
    view2131296443 = view;
    // DebouncingOnClickListener filters out a rapid repeat click. The clicked view p0 is passed on
    // so the shared handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_menu, "field 'imgMenu' and method 'onViewClicked'");
    target.imgMenu = Utils.castView(view, R.id.img_menu, "field 'imgMenu'", ImageView.class);
    view2131296455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.reTop = Utils.findRequiredViewAsType(source, R.id.re_top, "field 'reTop'", RelativeLayout.class);
    target.tvChinese = Utils.findRequiredViewAsType(source, R.id.tv_chinese, "field 'tvChinese'", TextView.class);
    target.imgQujian = Utils.findRequiredViewAsType(source, R.id.img_qujian, "field 'imgQujian'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_chinese, "field 'imgChinese' and method 'onViewClicked'");
    target.imgChinese = Utils.castView(view, R.id.img_chinese, "field 'imgChinese'", ImageView.class);
    view2131296434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    view2131296474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_record, "field 'imgRecord' and method 'onViewClicked'");
    target.imgRecord = Utils.castView(view, R.id.img_record, "field 'imgRecord'", ImageView.class);
    view2131296465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_auto, "field 'imgAuto' and method 'onViewClicked'");
    target.imgAuto = Utils.castView(view, R.id.img_auto, "field 'imgAuto'", ImageView.class);
    view2131296430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.reBtm = Utils.findRequiredViewAsType(source, R.id.re_btm, "field 'reBtm'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClickPictureBookActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind() throw instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity no longer holds the bound views through its fields.
    target.viewpager = null;
    target.pageIndex = null;
    target.imgFinish = null;
    target.imgMenu = null;
    target.reTop = null;
    target.tvChinese = null;
    target.imgQujian = null;
    target.imgChinese = null;
    target.imgShare = null;
    target.imgRecord = null;
    target.imgAuto = null;
    target.reBtm = null;

    // Detaching each listener removes the last path from these views back to the activity through
    // the anonymous listeners that captured target.
    view2131296443.setOnClickListener(null);
    view2131296443 = null;
    view2131296455.setOnClickListener(null);
    view2131296455 = null;
    view2131296434.setOnClickListener(null);
    view2131296434 = null;
    view2131296474.setOnClickListener(null);
    view2131296474 = null;
    view2131296465.setOnClickListener(null);
    view2131296465 = null;
    view2131296430.setOnClickListener(null);
    view2131296430 = null;
  }
}
