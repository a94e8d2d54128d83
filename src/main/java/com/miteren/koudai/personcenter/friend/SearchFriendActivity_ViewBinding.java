// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.personcenter.friend;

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
 * Wires SearchFriendActivity's views after the base search binding has run. The super constructor
 * goes first, then this class looks up three fields and hooks two clickable views to the same
 * handler. unbind reverses all of it before handing off to the base class.
 */
public class SearchFriendActivity_ViewBinding extends BaseSearchActivity_ViewBinding {
  private SearchFriendActivity target;

  /**
   * Kept only so unbind can detach the listener; the listener holds the activity, so leaving it
   * set would keep the activity reachable from the view.
   */
  private View view2131296531;

  private View view2131296303;

  @UiThread
  public SearchFriendActivity_ViewBinding(SearchFriendActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run; a
    // missing id makes findRequiredView throw IllegalStateException with the quoted description.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchFriendActivity_ViewBinding(final SearchFriendActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.id_flowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'id_flowlayout'", TagFlowLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.searchEdittext = Utils.findRequiredViewAsType(source, R.id.search_edittext, "field 'searchEdittext'", EditText.class);
    // Bound only as a click source, so its type is not checked, unlike the three fields above.
    view = Utils.findRequiredView(source, R.id.iv_delete_history, "method 'onViewClicked'");
    view2131296531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'onViewClicked'");
    view2131296303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchFriendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_flowlayout = null;
    target.recyclerView = null;
    target.searchEdittext = null;

    view2131296531.setOnClickListener(null);
    view2131296531 = null;
    view2131296303.setOnClickListener(null);
    view2131296303 = null;

    super.unbind();
  }
}
