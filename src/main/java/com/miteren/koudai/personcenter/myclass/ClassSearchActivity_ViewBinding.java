// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.personcenter.myclass;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.miteren.koudai.R;
import com.miteren.koudai.activity.BaseSearchActivity_ViewBinding;
import com.zhy.view.flowlayout.TagFlowLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds ClassSearchActivity on top of the shared search-screen binding. super binds the base views
 * first, then this class adds four fields and two click targets, all sent to onViewClicked. unbind
 * clears this class's part and then calls the base unbind.
 */
public class ClassSearchActivity_ViewBinding extends BaseSearchActivity_ViewBinding {
  private ClassSearchActivity target;

  private View view2131296303;

  private View view2131296531;

  @UiThread
  public ClassSearchActivity_ViewBinding(ClassSearchActivity target) {
    // The decor view serves as the root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassSearchActivity_ViewBinding(final ClassSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.id_flowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'id_flowlayout'", TagFlowLayout.class);
    target.searchEdittext = Utils.findRequiredViewAsType(source, R.id.search_edittext, "field 'searchEdittext'", EditText.class);
    // One lookup feeds both the backTv field and its click listener; castView then throws
    // IllegalStateException if back_tv is not a TextView.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    view2131296303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Only a click source here, with no matching field, so any View type works.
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
    ClassSearchActivity target = this.target;
    // A second unbind fails here, before anything is touched, since the first one already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_flowlayout = null;
    target.searchEdittext = null;
    target.backTv = null;
    target.recyclerView = null;

    view2131296303.setOnClickListener(null);
    view2131296303 = null;
    view2131296531.setOnClickListener(null);
    view2131296531 = null;

    super.unbind();
  }
}
