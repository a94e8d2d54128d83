/*
 * Connects a ChinesePinYinMainActivity to the views of its inflated layout and wires its five
 * zhishidian text views to the activity's onViewClicked. The constructor looks up every view by
 * resource id under a root view and writes each one into the matching package-visible field of the
 * activity. It also attaches a debouncing click listener that forwards the clicked view. unbind
 * reverses this: it nulls the activity's view fields, detaches the listeners and forgets the
 * activity, after which a second unbind throws. The constructor must run after the activity's
 * layout is set, because every lookup is required.
 */
package com.miteren.koudai.chinesemodels.pinyinmodel.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;

public class ChinesePinYinMainActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ChinesePinYinMainActivity target;

  /**
   * Raw view behind tvZhishidian1, kept only so unbind can remove the click listener it was given;
   * the other four View fields serve the same purpose for their text views.
   */
  private View tvZhishidian1View;

  private View tvZhishidian2View;

  private View tvZhishidian3View;

  private View tvZhishidian4View;

  private View tvZhishidian5View;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or every lookup fails.
   */
  public ChinesePinYinMainActivity_ViewBinding(ChinesePinYinMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChinesePinYinMainActivity_ViewBinding(final ChinesePinYinMainActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // absent from source. The AsType form also throws if the view is not of the given class.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.recyclerViewShengmu = Utils.findRequiredViewAsType(source, R.id.recyclerView_shengmu, "field 'recyclerViewShengmu'", RecyclerView.class);
    target.recyclerViewDanyunmu = Utils.findRequiredViewAsType(source, R.id.recyclerView_danyunmu, "field 'recyclerViewDanyunmu'", RecyclerView.class);
    target.recyclerViewFuyunmu = Utils.findRequiredViewAsType(source, R.id.recyclerView_fuyunmu, "field 'recyclerViewFuyunmu'", RecyclerView.class);
    target.recyclerViewQianbiyunmu = Utils.findRequiredViewAsType(source, R.id.recyclerView_qianbiyunmu, "field 'recyclerViewQianbiyunmu'", RecyclerView.class);
    target.recyclerViewHoubiyunmu = Utils.findRequiredViewAsType(source, R.id.recyclerView_houbiyunmu, "field 'recyclerViewHoubiyunmu'", RecyclerView.class);
    target.recyclerViewRenduyinjie = Utils.findRequiredViewAsType(source, R.id.recyclerView_renduyinjie, "field 'recyclerViewRenduyinjie'", RecyclerView.class);
    target.recyclerViewBiyibi = Utils.findRequiredViewAsType(source, R.id.recyclerView_biyibi, "field 'recyclerViewBiyibi'", RecyclerView.class);
    // Fetched untyped first so the same View can both be cast for the field and receive the
    // listener; the message names the method too because this view serves both.
    View view = Utils.findRequiredView(source, R.id.tv_zhishidian1, "field 'tvZhishidian1' and method 'onViewClicked'");
    target.tvZhishidian1 = Utils.castView(view, R.id.tv_zhishidian1, "field 'tvZhishidian1'", TextView.class);
    tvZhishidian1View = view;
    // All five listeners pass the clicked view itself, so onViewClicked must tell the sources
    // apart by view id. DebouncingOnClickListener drops a repeat click that arrives before the
    // previous one has been released.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhishidian2, "field 'tvZhishidian2' and method 'onViewClicked'");
    target.tvZhishidian2 = Utils.castView(view, R.id.tv_zhishidian2, "field 'tvZhishidian2'", TextView.class);
    tvZhishidian2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhishidian3, "field 'tvZhishidian3' and method 'onViewClicked'");
    target.tvZhishidian3 = Utils.castView(view, R.id.tv_zhishidian3, "field 'tvZhishidian3'", TextView.class);
    tvZhishidian3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhishidian4, "field 'tvZhishidian4' and method 'onViewClicked'");
    target.tvZhishidian4 = Utils.castView(view, R.id.tv_zhishidian4, "field 'tvZhishidian4'", TextView.class);
    tvZhishidian4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhishidian5, "field 'tvZhishidian5' and method 'onViewClicked'");
    target.tvZhishidian5 = Utils.castView(view, R.id.tv_zhishidian5, "field 'tvZhishidian5'", TextView.class);
    tvZhishidian5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing the field, so the nulling below still reaches
    // the activity while the field already marks the binding as spent.
    ChinesePinYinMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.recyclerViewShengmu = null;
    target.recyclerViewDanyunmu = null;
    target.recyclerViewFuyunmu = null;
    target.recyclerViewQianbiyunmu = null;
    target.recyclerViewHoubiyunmu = null;
    target.recyclerViewRenduyinjie = null;
    target.recyclerViewBiyibi = null;
    target.tvZhishidian1 = null;
    target.tvZhishidian2 = null;
    target.tvZhishidian3 = null;
    target.tvZhishidian4 = null;
    target.tvZhishidian5 = null;

    // Removing the listeners breaks the view-to-activity reference held by the anonymous
    // listeners, which capture target.
    tvZhishidian1View.setOnClickListener(null);
    tvZhishidian1View = null;
    tvZhishidian2View.setOnClickListener(null);
    tvZhishidian2View = null;
    tvZhishidian3View.setOnClickListener(null);
    tvZhishidian3View = null;
    tvZhishidian4View.setOnClickListener(null);
    tvZhishidian4View = null;
    tvZhishidian5View.setOnClickListener(null);
    tvZhishidian5View = null;
  }
}
