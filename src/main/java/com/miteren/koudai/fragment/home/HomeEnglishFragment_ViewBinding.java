/*
 * Binds the views of an English home fragment's layout into its fields and routes taps on three of
 * them to the fragment's onViewClicked method. Lookups and casts happen once in the constructor
 * under the given source root; unbind, allowed only once, nulls the fragment's view fields and
 * removes the three click listeners through the views stored here.
 */
package com.miteren.koudai.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.RadiusImageView;

public class HomeEnglishFragment_ViewBinding implements Unbinder {
  /**
   * Set until unbind and null afterwards, so a second unbind throws.
   */
  private HomeEnglishFragment target;

  private View viewLlClass;

  private View viewTvUnitName;

  private View viewTvMore;

  /**
   * Each lookup throws if the id is absent under source or the view has another type, so the
   * layout must contain all eleven ids.
   */
  public HomeEnglishFragment_ViewBinding(final HomeEnglishFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_class, "field 'llClass' and method 'onViewClicked'");
    target.llClass = Utils.castView(view, R.id.ll_class, "field 'llClass'", LinearLayout.class);
    viewLlClass = view;
    // Captures the final target parameter, so the view keeps the fragment reachable until unbind
    // sets its listener to null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.oneClassCover = Utils.findRequiredViewAsType(source, R.id.one_class_cover, "field 'oneClassCover'", RadiusImageView.class);
    target.oneClassType = Utils.findRequiredViewAsType(source, R.id.one_class_type, "field 'oneClassType'", TextView.class);
    target.oneClassGrade = Utils.findRequiredViewAsType(source, R.id.one_class_grade, "field 'oneClassGrade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_unit_name, "field 'tvUnitName' and method 'onViewClicked'");
    target.tvUnitName = Utils.castView(view, R.id.tv_unit_name, "field 'tvUnitName'", TextView.class);
    viewTvUnitName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewPre = Utils.findRequiredViewAsType(source, R.id.recyclerView_pre, "field 'recyclerViewPre'", RecyclerView.class);
    target.recyclerViewAfter = Utils.findRequiredViewAsType(source, R.id.recyclerView_after, "field 'recyclerViewAfter'", RecyclerView.class);
    target.recyclerViewPictureBook = Utils.findRequiredViewAsType(source, R.id.recyclerView_picture_book, "field 'recyclerViewPictureBook'", RecyclerView.class);
    // Third and last clickable view; like llClass and tvUnitName it shares the one onViewClicked
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    viewTvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewUnit = Utils.findRequiredViewAsType(source, R.id.recyclerView_unit, "field 'recyclerViewUnit'", RecyclerView.class);
    target.recyclerViewEnglishTrain = Utils.findRequiredViewAsType(source, R.id.recyclerView_english_train, "field 'recyclerViewEnglishTrain'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Local copy first so the null check rejects a repeated unbind before anything is cleared.
    HomeEnglishFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llClass = null;
    target.oneClassCover = null;
    target.oneClassType = null;
    target.oneClassGrade = null;
    target.tvUnitName = null;
    target.recyclerViewPre = null;
    target.recyclerViewAfter = null;
    target.recyclerViewPictureBook = null;
    target.tvMore = null;
    target.recyclerViewUnit = null;
    target.recyclerViewEnglishTrain = null;

    // The stored views are used here because the fragment's fields were already nulled; skipping
    // this would leave each listener holding the fragment.
    viewLlClass.setOnClickListener(null);
    viewLlClass = null;
    viewTvUnitName.setOnClickListener(null);
    viewTvUnitName = null;
    viewTvMore.setOnClickListener(null);
    viewTvMore = null;
  }
}
