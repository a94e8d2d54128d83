/*
 * Binds HomeMathNewFragment's views. The constructor finds each view by id in the inflated layout,
 * casts it and writes it into the fragment's package-private fields. It also attaches click
 * listeners that forward to the fragment's onViewClicked. The six clickable views are also kept
 * here, so unbind can detach their listeners after it has cleared the fragment's fields.
 */
package com.miteren.koudai.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.RadiusImageView;

public class HomeMathNewFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the binding as already cleared.
   */
  private HomeMathNewFragment target;

  /**
   * Clickable views are kept separately so unbind can remove their listeners even after the
   * fragment's fields are nulled.
   */
  private View llClassView;

  private View rlErrorBookView;

  private View tvUnitNameView;

  private View rlDownloadPaperView;

  private View ivKwtzCard2View;

  private View ivKwtzCard1View;

  public HomeMathNewFragment_ViewBinding(final HomeMathNewFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this field and method if the id is missing from
    // the layout, so a layout change fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.ll_my_study_icon_collect, "field 'llClass' and method 'onViewClicked'");
    target.llClass = Utils.castView(view, R.id.ll_my_study_icon_collect, "field 'llClass'", LinearLayout.class);
    llClassView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick. Each
    // listener passes the clicked view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one step
    // and keeps no local reference.
    target.oneClassCover = Utils.findRequiredViewAsType(source, R.id.progress, "field 'oneClassCover'", RadiusImageView.class);
    target.oneClassType = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'oneClassType'", TextView.class);
    target.oneClassGrade = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'oneClassGrade'", TextView.class);
    // onViewClicked treats this id as the popup trigger, so tapping the unit label opens the
    // lesson chooser.
    view = Utils.findRequiredView(source, R.id.v_shadow_bottom_line, "field 'tvUnitName' and method 'onViewClicked'");
    target.tvUnitName = Utils.castView(view, R.id.v_shadow_bottom_line, "field 'tvUnitName'", TextView.class);
    tvUnitNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChooseUnit = Utils.findRequiredViewAsType(source, R.id.tv_example_combine1, "field 'tvChooseUnit'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.right_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.jpztRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_item, "field 'jpztRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rv_english_unit, "field 'rlDownloadPaper' and method 'onViewClicked'");
    target.rlDownloadPaper = Utils.castView(view, R.id.rv_english_unit, "field 'rlDownloadPaper'", RelativeLayout.class);
    rlDownloadPaperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_photo_picker_content, "field 'rlErrorBook' and method 'onViewClicked'");
    target.rlErrorBook = Utils.castView(view, R.id.rv_photo_picker_content, "field 'rlErrorBook'", RelativeLayout.class);
    rlErrorBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo_picker_arrow, "field 'iv_kwtz_card1' and method 'onViewClicked'");
    target.iv_kwtz_card1 = Utils.castView(view, R.id.iv_photo_picker_arrow, "field 'iv_kwtz_card1'", ImageView.class);
    ivKwtzCard1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo_preview_download, "field 'iv_kwtz_card2' and method 'onViewClicked'");
    target.iv_kwtz_card2 = Utils.castView(view, R.id.iv_photo_preview_download, "field 'iv_kwtz_card2'", ImageView.class);
    ivKwtzCard2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeMathNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llClass = null;
    target.oneClassCover = null;
    target.oneClassType = null;
    target.oneClassGrade = null;
    target.tvUnitName = null;
    target.tvChooseUnit = null;
    target.recyclerView = null;
    target.jpztRecyclerView = null;
    target.rlDownloadPaper = null;
    target.rlErrorBook = null;
    target.iv_kwtz_card1 = null;
    target.iv_kwtz_card2 = null;

    llClassView.setOnClickListener(null);
    llClassView = null;
    tvUnitNameView.setOnClickListener(null);
    tvUnitNameView = null;
    rlDownloadPaperView.setOnClickListener(null);
    rlDownloadPaperView = null;
    rlErrorBookView.setOnClickListener(null);
    rlErrorBookView = null;
    ivKwtzCard1View.setOnClickListener(null);
    ivKwtzCard1View = null;
    ivKwtzCard2View.setOnClickListener(null);
    ivKwtzCard2View = null;
  }
}
