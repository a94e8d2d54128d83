/*
 * Connects SearchIdiomsActivity's annotated fields to the views found in a given root view. It
 * also routes clicks on the back text and the delete-history icon to the activity's onViewClicked.
 * The one-argument constructor uses the activity window's decor view as that root. unbind clears
 * every field and listener set here and can run only once; a second call throws
 * IllegalStateException.
 */
package com.miteren.koudai.chinesemodels.learnidioms;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchIdiomsActivity_ViewBinding implements Unbinder {
  private SearchIdiomsActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View viewBackTv;

  private View viewDeleteHistory;

  public SearchIdiomsActivity_ViewBinding(SearchIdiomsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchIdiomsActivity_ViewBinding(final SearchIdiomsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of another type fails at bind time, and the
    // quoted description names the field in the error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.searchEdittext = Utils.findRequiredViewAsType(source, R.id.search_edittext, "field 'searchEdittext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.back_tv, "field 'tvBack'", TextView.class);
    viewBackTv = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling onViewClicked, so one tap
    // triggers one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_history, "field 'iv_delete_history' and method 'onViewClicked'");
    target.iv_delete_history = Utils.castView(view, R.id.iv_delete_history, "field 'iv_delete_history'", ImageView.class);
    viewDeleteHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.id_flowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'id_flowlayout'", TagFlowLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewHot = Utils.findRequiredViewAsType(source, R.id.recyclerView_hot, "field 'recyclerViewHot'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchIdiomsActivity target = this.target;
    // Setting target to null just below makes any repeat call fail this check instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.searchEdittext = null;
    target.tvBack = null;
    target.iv_delete_history = null;
    target.id_flowlayout = null;
    target.recyclerView = null;
    target.recyclerViewHot = null;

    viewBackTv.setOnClickListener(null);
    viewBackTv = null;
    viewDeleteHistory.setOnClickListener(null);
    viewDeleteHistory = null;
  }
}
