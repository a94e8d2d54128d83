/*
 * Binds ChineseNotePadActivity's title bar, list, delete bar and share views to its fields, and
 * sends taps on four of them to one onViewClicked(View). The constructor looks up every view under
 * the given root and throws if one is missing or has the wrong type. unbind can run only once: it
 * nulls the eight fields, then removes the four listeners through the views saved in this object.
 */
package com.miteren.koudai.chinesemodels.hanziwritemodel.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTextView;
import com.miteren.koudai.widget.CustomTitleBar;

/**
 * The activity's field names are used as they stand in the description strings, so failure
 * messages name the real fields.
 */
public class ChineseNotePadActivity_ViewBinding implements Unbinder {
  private ChineseNotePadActivity target;

  /**
   * The four saved views below let unbind remove listeners after the activity's fields are
   * cleared.
   */
  private View viewTvRightTitle;

  private View viewTvDeleteAll;

  private View viewTvDelete;

  private View viewLlShare;

  public ChineseNotePadActivity_ViewBinding(ChineseNotePadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * This form accepts any root, not just the decor view, as long as it contains all eight ids.
   */
  public ChineseNotePadActivity_ViewBinding(final ChineseNotePadActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    view = Utils.findRequiredView(source, R.id.tvRightTitle, "field 'tvRightTitle' and method 'onViewClicked'");
    // tvRightTitle is typed as CustomTextView here; castView throws if the view under that id has
    // another class.
    target.tvRightTitle = Utils.castView(view, R.id.tvRightTitle, "field 'tvRightTitle'", CustomTextView.class);
    viewTvRightTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
    // The id tv_delete_all fills the field tvDeletAll, and the description string carries the
    // field's name so a failure message points at the right field.
    view = Utils.findRequiredView(source, R.id.tv_delete_all, "field 'tvDeletAll' and method 'onViewClicked'");
    target.tvDeletAll = Utils.castView(view, R.id.tv_delete_all, "field 'tvDeletAll'", TextView.class);
    viewTvDeleteAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    viewTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    viewLlShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChineseNotePadActivity target = this.target;
    // A second unbind call throws, because this.target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvRightTitle = null;
    target.recyclerView = null;
    target.barLayout = null;
    target.rlDelete = null;
    target.tvDeletAll = null;
    target.tvDelete = null;
    target.llShare = null;

    // The listeners are detached through the saved views, because the matching activity fields are
    // already null at this point.
    viewTvRightTitle.setOnClickListener(null);
    viewTvRightTitle = null;
    viewTvDeleteAll.setOnClickListener(null);
    viewTvDeleteAll = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
    viewLlShare.setOnClickListener(null);
    viewLlShare = null;
  }
}
