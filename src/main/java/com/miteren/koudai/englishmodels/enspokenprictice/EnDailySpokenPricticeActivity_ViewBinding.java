// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.englishmodels.enspokenprictice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the daily spoken practice screen: the go text and the good works text route clicks to
 * onViewClicked, and five other views are plain fields.
 */
public class EnDailySpokenPricticeActivity_ViewBinding implements Unbinder {
  private EnDailySpokenPricticeActivity target;

  /**
   * Holds the go text for unbind; the next field holds the good works text.
   */
  private View view2131297107;

  private View view2131297110;

  @UiThread
  public EnDailySpokenPricticeActivity_ViewBinding(EnDailySpokenPricticeActivity target) {
    // Lookups start at the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnDailySpokenPricticeActivity_ViewBinding(final EnDailySpokenPricticeActivity target,
      View source) {
    this.target = target;

    View view;
    // The barLayout field is bound to the id linerLayout1, so renaming that id in the layout
    // breaks binding even though the field name stays the same.
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.linerLayout1, "field 'barLayout'", RelativeLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.readRecyclerview = Utils.findRequiredViewAsType(source, R.id.read_recyclerview, "field 'readRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_go, "field 'tvGo' and method 'onViewClicked'");
    target.tvGo = Utils.castView(view, R.id.tv_go, "field 'tvGo'", TextView.class);
    view2131297107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field tvGoodsWorks is bound to the id tv_good_works; the field and the id are spelled
    // differently, and both must keep their current spelling.
    view = Utils.findRequiredView(source, R.id.tv_good_works, "field 'tvGoodsWorks' and method 'onViewClicked'");
    target.tvGoodsWorks = Utils.castView(view, R.id.tv_good_works, "field 'tvGoodsWorks'", TextView.class);
    view2131297110 = view;
    // Debounced, so a fast repeated tap triggers only one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llGo = Utils.findRequiredViewAsType(source, R.id.ll_go, "field 'llGo'", LinearLayout.class);
    target.layoutBase = Utils.findRequiredViewAsType(source, R.id.layout_base, "field 'layoutBase'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnDailySpokenPricticeActivity target = this.target;
    // Throws on a repeated unbind, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barLayout = null;
    target.titleBar = null;
    target.readRecyclerview = null;
    target.tvGo = null;
    target.tvGoodsWorks = null;
    target.llGo = null;
    target.layoutBase = null;

    // Both listeners capture target, so they are removed before the stored views are released.
    view2131297107.setOnClickListener(null);
    view2131297107 = null;
    view2131297110.setOnClickListener(null);
    view2131297110 = null;
  }
}
