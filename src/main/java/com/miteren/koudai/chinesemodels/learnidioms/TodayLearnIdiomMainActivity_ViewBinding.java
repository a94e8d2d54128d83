// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.chinesemodels.learnidioms;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

public class TodayLearnIdiomMainActivity_ViewBinding implements Unbinder {
  private TodayLearnIdiomMainActivity target;

  private View view2131296913;

  private View view2131296912;

  private View view2131297014;

  @UiThread
  public TodayLearnIdiomMainActivity_ViewBinding(TodayLearnIdiomMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TodayLearnIdiomMainActivity_ViewBinding(final TodayLearnIdiomMainActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_goto_study, "field 'rlGotoStudy' and method 'onViewClicked'");
    target.rlGotoStudy = Utils.castView(view, R.id.rl_goto_study, "field 'rlGotoStudy'", RelativeLayout.class);
    view2131296913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_goto_prictice, "field 'rlGotoPrictice' and method 'onViewClicked'");
    target.rlGotoPrictice = Utils.castView(view, R.id.rl_goto_prictice, "field 'rlGotoPrictice'", RelativeLayout.class);
    view2131296912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvLeftTitle, "method 'onViewClicked'");
    view2131297014 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayLearnIdiomMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.rlGotoStudy = null;
    target.rlGotoPrictice = null;
    target.mRecyclerView = null;

    view2131296913.setOnClickListener(null);
    view2131296913 = null;
    view2131296912.setOnClickListener(null);
    view2131296912 = null;
    view2131297014.setOnClickListener(null);
    view2131297014 = null;
  }
}
