/*
 * Binds the word-list screen's views into a WordListActivity and wires its two bottom text buttons
 * to one click handler, and unbind reverses all of it. Every lookup is required, so construction
 * fails on a missing or wrongly typed view. The two button views are also kept in fields so that
 * unbind can detach their listeners after the activity's fields are cleared.
 */
package com.miteren.koudai.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;

public class WordListActivity_ViewBinding implements Unbinder {
  private WordListActivity target;

  private View buttomWordStudyView;
  private View buttomWordListenView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's hierarchy can
   * be found, provided the content view is already set.
   */
  public WordListActivity_ViewBinding(WordListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WordListActivity_ViewBinding(final WordListActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.upTabLayout = Utils.findRequiredViewAsType(source, R.id.up_tabLayout, "field 'upTabLayout'", SlidingTabLayout.class);
    target.vPager = Utils.findRequiredViewAsType(source, R.id.v_pager, "field 'vPager'", ViewPager.class);
    // The description names both the field and the method, so an error for a missing view reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.buttom_word_study_tv, "field 'buttomWordStudyTv' and method 'onViewClicked'");
    target.buttomWordStudyTv = Utils.castView(view, R.id.buttom_word_study_tv, "field 'buttomWordStudyTv'", TextView.class);
    buttomWordStudyView = view;
    // Debouncing drops a click that arrives right after another, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttom_word_listen_tv, "field 'buttomWordListenTv' and method 'onViewClicked'");
    target.buttomWordListenTv = Utils.castView(view, R.id.buttom_word_listen_tv, "field 'buttomWordListenTv'", TextView.class);
    buttomWordListenView = view;
    // This is the same handler as the study button, so onViewClicked must tell the two apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WordListActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.upTabLayout = null;
    target.vPager = null;
    target.buttomWordStudyTv = null;
    target.buttomWordListenTv = null;

    buttomWordStudyView.setOnClickListener(null);
    buttomWordStudyView = null;
    buttomWordListenView.setOnClickListener(null);
    buttomWordListenView = null;
  }
}
