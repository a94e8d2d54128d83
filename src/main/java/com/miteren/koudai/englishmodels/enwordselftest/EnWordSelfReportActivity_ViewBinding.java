// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.englishmodels.enwordselftest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.miteren.koudai.AAChartCoreLib.AAChartCreator.AAChartView;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.RoundImageView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the word self-test report screen by writing twelve views into the activity's fields. Two
 * of them, create-card and do-again, also forward taps to onViewClicked(View). unbind() nulls all
 * twelve fields and detaches both listeners.
 */
public class EnWordSelfReportActivity_ViewBinding implements Unbinder {
  private EnWordSelfReportActivity target;

  /**
   * Holds the create-card view. view2131297086 holds the do-again view. They are kept only so
   * unbind() can clear their listeners.
   */
  private View view2131297071;

  private View view2131297086;

  @UiThread
  public EnWordSelfReportActivity_ViewBinding(EnWordSelfReportActivity target) {
    // Searches from the window's decor view, so it must run after the layout is set or the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnWordSelfReportActivity_ViewBinding(final EnWordSelfReportActivity target, View source) {
    this.target = target;

    View view;
    // The quoted field names appear only in the exception message, raised when an id is missing or
    // the found view's class differs from the one given.
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.barLayout, "field 'barLayout'", RelativeLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", RoundImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvWordCount = Utils.findRequiredViewAsType(source, R.id.tv_word_count, "field 'tvWordCount'", TextView.class);
    target.tvVocabularyString = Utils.findRequiredViewAsType(source, R.id.tv_vocabulary_string, "field 'tvVocabularyString'", TextView.class);
    // The field named AAChartView takes the view under the char_view id. If the layout puts a
    // different class there, the cast check throws at bind time.
    target.AAChartView = Utils.findRequiredViewAsType(source, R.id.char_view, "field 'AAChartView'", AAChartView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_create_card, "field 'tvCreateCard' and method 'onViewClicked'");
    target.tvCreateCard = Utils.castView(view, R.id.tv_create_card, "field 'tvCreateCard'", TextView.class);
    view2131297071 = view;
    // Repeat taps are debounced. Both buttons share onViewClicked, so the passed view is what
    // tells create-card from do-again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_do_again, "field 'tvDoAgain' and method 'onViewClicked'");
    target.tvDoAgain = Utils.castView(view, R.id.tv_do_again, "field 'tvDoAgain'", TextView.class);
    view2131297086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound after the click targets. The order of lookups does not matter, since each one searches
    // the same source tree independently.
    target.layoutBase = Utils.findRequiredViewAsType(source, R.id.layout_base, "field 'layoutBase'", ConstraintLayout.class);
    target.clShare = Utils.findRequiredViewAsType(source, R.id.cl_share, "field 'clShare'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnWordSelfReportActivity target = this.target;
    // Throws on a second call, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barLayout = null;
    target.titleBar = null;
    target.ivIcon = null;
    target.tvUserName = null;
    target.tvWordCount = null;
    target.tvVocabularyString = null;
    target.AAChartView = null;
    target.mRecyclerView = null;
    target.tvCreateCard = null;
    target.tvDoAgain = null;
    target.layoutBase = null;
    target.clShare = null;

    // The listeners can be removed after the fields are nulled because the clickable views are
    // also kept in this class's own fields. Removing them breaks the listeners' hold on the
    // activity.
    view2131297071.setOnClickListener(null);
    view2131297071 = null;
    view2131297086.setOnClickListener(null);
    view2131297086 = null;
  }
}
