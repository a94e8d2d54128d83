/*
 * Connects SearchWordsActivity's view fields to its layout and forwards clicks on the back text
 * and the delete-history icon to the activity's onViewClicked. The constructor fills every field
 * from a root view and keeps the two clickable views so that unbind can detach their listeners.
 * unbind clears the fields and may run only once.
 */
package com.miteren.koudai.chinesemodels.worddictionary;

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

public class SearchWordsActivity_ViewBinding implements Unbinder {
  private SearchWordsActivity target;

  private View backTvView;

  private View ivDeleteHistoryView;

  public SearchWordsActivity_ViewBinding(SearchWordsActivity target) {
    // Searches from the window's decor view, so the content layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SearchWordsActivity_ViewBinding(SearchWordsActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type throws an exception that
    // names the field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.rlSearchHistory = Utils.findRequiredViewAsType(source, R.id.rl_search_history, "field 'rlSearchHistory'", RelativeLayout.class);
    target.searchEdittext = Utils.findRequiredViewAsType(source, R.id.search_edittext, "field 'searchEdittext'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.back_tv, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.back_tv, "field 'tvBack'", TextView.class);
    // Kept for unbind. Both clickable views share onViewClicked, which tells them apart by view
    // id.
    backTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_history, "field 'iv_delete_history' and method 'onViewClicked'");
    target.iv_delete_history = Utils.castView(view, R.id.iv_delete_history, "field 'iv_delete_history'", ImageView.class);
    ivDeleteHistoryView = view;
    // Debounced like the back listener, so rapid repeated taps are collapsed instead of opening
    // several confirm dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.id_flowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'id_flowlayout'", TagFlowLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchWordsActivity target = this.target;
    // Fails on a second call, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rlSearchHistory = null;
    target.searchEdittext = null;
    target.tvBack = null;
    target.iv_delete_history = null;
    target.id_flowlayout = null;
    target.recyclerView = null;

    // The listeners hold the activity, so they are removed before the views are released.
    backTvView.setOnClickListener(null);
    backTvView = null;
    ivDeleteHistoryView.setOnClickListener(null);
    ivDeleteHistoryView = null;
  }
}
