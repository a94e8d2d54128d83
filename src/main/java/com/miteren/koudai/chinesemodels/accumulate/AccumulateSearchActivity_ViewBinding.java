// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.chinesemodels.accumulate;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.miteren.koudai.R;
import com.miteren.koudai.activity.BaseSearchActivity_ViewBinding;
import com.zhy.view.flowlayout.TagFlowLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Extends the base search screen's binding. The superclass binds its own views first; this class
 * then adds the search field, tag flow layout and result list. Clicks on the back text and on the
 * delete-history icon both go to one onViewClicked, which receives the clicked view as its
 * argument.
 */
public class AccumulateSearchActivity_ViewBinding extends BaseSearchActivity_ViewBinding {
  private AccumulateSearchActivity target;

  private View view2131296303;

  private View view2131296531;

  @UiThread
  public AccumulateSearchActivity_ViewBinding(AccumulateSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccumulateSearchActivity_ViewBinding(final AccumulateSearchActivity target, View source) {
    // super runs first, so the base class's bindings are in place before this class touches
    // target.
    super(target, source);

    // Kept apart from the superclass's reference so this class's unbind can check and clear its
    // own fields.
    this.target = target;

    View view;
    target.searchEdittext = Utils.findRequiredViewAsType(source, R.id.search_edittext, "field 'searchEdittext'", EditText.class);
    target.id_flowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'id_flowlayout'", TagFlowLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Both clickable views share one handler method, but each gets its own listener and its own
    // stored field for unbind.
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'onViewClicked'");
    view2131296303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_history, "method 'onViewClicked'");
    view2131296531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccumulateSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEdittext = null;
    target.id_flowlayout = null;
    target.recyclerView = null;

    view2131296303.setOnClickListener(null);
    view2131296303 = null;
    view2131296531.setOnClickListener(null);
    view2131296531 = null;

    // super.unbind runs last, after this class's fields and listeners are cleared, so the base
    // class releases its own bindings in turn; a repeated call throws above before reaching it.
    super.unbind();
  }
}
