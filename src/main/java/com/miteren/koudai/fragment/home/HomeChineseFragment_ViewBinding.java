/*
 * Binds the views of a Chinese home fragment's layout into its fields and wires nine of them to
 * the fragment's single onViewClicked handler, then undoes all of it on unbind. The constructor
 * looks up each view by resource id under the given source root, casts it to the field's type and
 * stores it on the fragment. Clickable views are also kept in this object so their listeners can
 * be removed later. Construction must come first, and unbind may run only once, after which the
 * fragment's view fields and listeners are cleared.
 */
package com.miteren.koudai.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.RadiusImageView;

public class HomeChineseFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and a second unbind sees null
   * and throws.
   */
  private HomeChineseFragment target;

  /**
   * This and the other view fields hold only the clickable views, because unbind clears the
   * fragment's fields first and still needs these to remove the click listeners.
   */
  private View viewLlClass;

  private View viewTvLessonName;

  private View viewIvComposition1;

  private View viewIvComposition2;

  private View viewIvComposition3;

  private View viewIvComposition4;

  private View viewIvRead1;

  private View viewIvRead2;

  private View viewIvRead3;

  /**
   * Every lookup here is required: a missing id or a view of the wrong type throws at that step,
   * leaving any fields assigned before it already set on the fragment.
   */
  public HomeChineseFragment_ViewBinding(final HomeChineseFragment target, View source) {
    this.target = target;

    target.layoutBase = Utils.findRequiredViewAsType(source, R.id.layout_base, "field 'layoutBase'", LinearLayout.class);
    View view;
    // Clickable views are found untyped and cast in a separate step so the same View can be both
    // stored for unbind and given a listener; the description string names the field and method
    // for the error message.
    view = Utils.findRequiredView(source, R.id.ll_class, "field 'llClass' and method 'onViewClicked'");
    target.llClass = Utils.castView(view, R.id.ll_class, "field 'llClass'", LinearLayout.class);
    viewLlClass = view;
    // The listener captures the constructor's target parameter, not this.target, so it keeps a
    // reference to the fragment even after unbind nulls the field; removing it in unbind is what
    // drops that reference. Being a debouncing listener, it may ignore taps that follow one
    // another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine clickable views in this binding call this same method and pass the view that
        // was tapped.
        target.onViewClicked(p0);
      }
    });
    target.chineseClassType = Utils.findRequiredViewAsType(source, R.id.chinese_class_type, "field 'chineseClassType'", TextView.class);
    target.chineseClassGrade = Utils.findRequiredViewAsType(source, R.id.chinese_class_grade, "field 'chineseClassGrade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_lesson_name, "field 'tvLessonName' and method 'onViewClicked'");
    target.tvLessonName = Utils.castView(view, R.id.tv_lesson_name, "field 'tvLessonName'", TextView.class);
    viewTvLessonName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Checked at runtime against RadiusImageView; a plain ImageView under this id would throw
    // here.
    target.chineseClassCover = Utils.findRequiredViewAsType(source, R.id.chinese_class_cover, "field 'chineseClassCover'", RadiusImageView.class);
    target.recyclerViewPre = Utils.findRequiredViewAsType(source, R.id.recyclerView_pre, "field 'recyclerViewPre'", RecyclerView.class);
    target.recyclerViewAfter = Utils.findRequiredViewAsType(source, R.id.recyclerView_after, "field 'recyclerViewAfter'", RecyclerView.class);
    target.recyclerViewUnit = Utils.findRequiredViewAsType(source, R.id.recyclerView_unit, "field 'recyclerViewUnit'", RecyclerView.class);
    target.recyclerViewChineseTrain = Utils.findRequiredViewAsType(source, R.id.recyclerView_chinese_train, "field 'recyclerViewChineseTrain'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_composition1, "field 'ivComposition1' and method 'onViewClicked'");
    target.ivComposition1 = Utils.castView(view, R.id.iv_composition1, "field 'ivComposition1'", ImageView.class);
    viewIvComposition1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_composition2, "field 'ivComposition2' and method 'onViewClicked'");
    target.ivComposition2 = Utils.castView(view, R.id.iv_composition2, "field 'ivComposition2'", ImageView.class);
    viewIvComposition2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_composition3, "field 'ivComposition3' and method 'onViewClicked'");
    target.ivComposition3 = Utils.castView(view, R.id.iv_composition3, "field 'ivComposition3'", ImageView.class);
    viewIvComposition3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_composition4, "field 'ivComposition4' and method 'onViewClicked'");
    target.ivComposition4 = Utils.castView(view, R.id.iv_composition4, "field 'ivComposition4'", ImageView.class);
    viewIvComposition4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_read1, "field 'ivRead1' and method 'onViewClicked'");
    target.ivRead1 = Utils.castView(view, R.id.iv_read1, "field 'ivRead1'", ImageView.class);
    viewIvRead1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_read2, "field 'ivRead2' and method 'onViewClicked'");
    target.ivRead2 = Utils.castView(view, R.id.iv_read2, "field 'ivRead2'", ImageView.class);
    viewIvRead2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_read3, "field 'ivRead3' and method 'onViewClicked'");
    target.ivRead3 = Utils.castView(view, R.id.iv_read3, "field 'ivRead3'", ImageView.class);
    viewIvRead3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading into a local before nulling lets the check below catch a repeated unbind while the
    // rest of the method still reaches the fragment.
    HomeChineseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these means the fragment no longer holds the views of the layout it was bound to.
    target.layoutBase = null;
    target.llClass = null;
    target.chineseClassType = null;
    target.chineseClassGrade = null;
    target.tvLessonName = null;
    target.chineseClassCover = null;
    target.recyclerViewPre = null;
    target.recyclerViewAfter = null;
    target.recyclerViewUnit = null;
    target.recyclerViewChineseTrain = null;
    target.ivComposition1 = null;
    target.ivComposition2 = null;
    target.ivComposition3 = null;
    target.ivComposition4 = null;
    target.ivRead1 = null;
    target.ivRead2 = null;
    target.ivRead3 = null;

    // Listeners are removed through the stored views because the fragment's own fields were nulled
    // above; each stored view is nulled after its listener.
    viewLlClass.setOnClickListener(null);
    viewLlClass = null;
    viewTvLessonName.setOnClickListener(null);
    viewTvLessonName = null;
    viewIvComposition1.setOnClickListener(null);
    viewIvComposition1 = null;
    viewIvComposition2.setOnClickListener(null);
    viewIvComposition2 = null;
    viewIvComposition3.setOnClickListener(null);
    viewIvComposition3 = null;
    viewIvComposition4.setOnClickListener(null);
    viewIvComposition4 = null;
    viewIvRead1.setOnClickListener(null);
    viewIvRead1 = null;
    viewIvRead2.setOnClickListener(null);
    viewIvRead2 = null;
    viewIvRead3.setOnClickListener(null);
    viewIvRead3 = null;
  }
}
