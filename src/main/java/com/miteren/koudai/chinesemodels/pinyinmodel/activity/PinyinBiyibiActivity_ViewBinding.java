/*
 * Binds PinyinBiyibiActivity to its layout. It fills the title bar, bar layout and list fields,
 * and routes clicks on the previous and next letter images to onViewClicked with the tapped view.
 * unbind clears those fields and listeners and may be called only once.
 */
package com.miteren.koudai.chinesemodels.pinyinmodel.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;

public class PinyinBiyibiActivity_ViewBinding implements Unbinder {
  private PinyinBiyibiActivity target;

  private View ivBeforeLetterView;

  private View ivNextLetterView;

  /**
   * Searches from the decor view, so the activity's layout must already be inflated.
   */
  public PinyinBiyibiActivity_ViewBinding(PinyinBiyibiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PinyinBiyibiActivity_ViewBinding(final PinyinBiyibiActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    // The list is looked up by R.id.rec, which differs from the field name; a layout without that
    // id makes construction throw.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rec, "field 'mRecyclerView'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.iv_before_letter, "field 'ivBeforeLetter' and method 'onViewClicked'");
    target.ivBeforeLetter = Utils.castView(view, R.id.iv_before_letter, "field 'ivBeforeLetter'", ImageView.class);
    ivBeforeLetterView = view;
    // Both arrows share onViewClicked, which tells them apart by getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next_letter, "field 'ivNextLetter' and method 'onViewClicked'");
    target.ivNextLetter = Utils.castView(view, R.id.iv_next_letter, "field 'ivNextLetter'", ImageView.class);
    ivNextLetterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PinyinBiyibiActivity target = this.target;
    // A second call finds target already null and throws instead of dereferencing the cleared view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.mRecyclerView = null;
    target.ivBeforeLetter = null;
    target.ivNextLetter = null;

    // Detaching the listeners stops the views from keeping the finished activity reachable through
    // the captured target.
    ivBeforeLetterView.setOnClickListener(null);
    ivBeforeLetterView = null;
    ivNextLetterView.setOnClickListener(null);
    ivNextLetterView = null;
  }
}
