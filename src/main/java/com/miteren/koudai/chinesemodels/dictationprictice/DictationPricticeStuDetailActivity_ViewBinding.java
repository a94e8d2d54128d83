/*
 * Looks up the detail activity's views by id and stores them in its fields, and sends tv_next
 * clicks to onViewClicked through a debouncing listener. unbind reverses this by nulling the
 * fields and removing the listener. The one-argument constructor uses the window's decor view as
 * the root for the lookups.
 */
package com.miteren.koudai.chinesemodels.dictationprictice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;

public class DictationPricticeStuDetailActivity_ViewBinding implements Unbinder {
  private DictationPricticeStuDetailActivity target;

  private View tvNextView;

  @UiThread
  public DictationPricticeStuDetailActivity_ViewBinding(
      DictationPricticeStuDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DictationPricticeStuDetailActivity_ViewBinding(final DictationPricticeStuDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has a different type; the
    // quoted field name goes into that error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.layoutBase = Utils.findRequiredViewAsType(source, R.id.layout_base, "field 'layoutBase'", ConstraintLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvPageIndex = Utils.findRequiredViewAsType(source, R.id.tv_page_index, "field 'tvPageIndex'", TextView.class);
    // tv_next is both stored in a field and wired to onViewClicked, and the raw view is kept in
    // tvNextView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous click is reset,
    // so one fast double tap on next does not advance twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWordSpell = Utils.findRequiredViewAsType(source, R.id.tv_word_spell, "field 'tvWordSpell'", TextView.class);
    target.tvRepeatCount = Utils.findRequiredViewAsType(source, R.id.tv_repeat_count, "field 'tvRepeatCount'", TextView.class);
    target.imgOriginalSound = Utils.findRequiredViewAsType(source, R.id.img_original_sound, "field 'imgOriginalSound'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DictationPricticeStuDetailActivity target = this.target;
    // A second call to unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.layoutBase = null;
    target.progressBar = null;
    target.tvPageIndex = null;
    target.tvNext = null;
    target.tvWordSpell = null;
    target.tvRepeatCount = null;
    target.imgOriginalSound = null;

    // Removing the listener frees the anonymous listener's reference to the activity.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
