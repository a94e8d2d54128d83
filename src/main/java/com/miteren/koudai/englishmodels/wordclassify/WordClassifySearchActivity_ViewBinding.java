// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.englishmodels.wordclassify;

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
 * Binds the search screen's own views and two click handlers on top of what
 * BaseSearchActivity_ViewBinding binds; unbind clears this class's fields first and then calls
 * super.unbind().
 */
public class WordClassifySearchActivity_ViewBinding extends BaseSearchActivity_ViewBinding {
  private WordClassifySearchActivity target;

  /**
   * view2131296303 and view2131296531 keep the two clicked views so that unbind can detach their
   * listeners.
   */
  private View view2131296303;

  private View view2131296531;

  @UiThread
  public WordClassifySearchActivity_ViewBinding(WordClassifySearchActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WordClassifySearchActivity_ViewBinding(final WordClassifySearchActivity target,
      View source) {
    // The base binding runs first, so its fields are bound before this class's.
    super(target, source);

    this.target = target;

    View view;
    target.searchEdittext = Utils.findRequiredViewAsType(source, R.id.search_edittext, "field 'searchEdittext'", EditText.class);
    target.id_flowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'id_flowlayout'", TagFlowLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'onViewClicked'");
    view2131296303 = view;
    // Both listeners call the same onViewClicked with the clicked view, so that method must tell
    // back_tv from iv_delete_history by the view it receives. The debouncing listener drops repeat
    // clicks that arrive before the main thread's next pass.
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
    WordClassifySearchActivity target = this.target;
    // A second call throws here, before reaching super.unbind(), so the base bindings are cleared
    // at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEdittext = null;
    target.id_flowlayout = null;
    target.recyclerView = null;

    view2131296303.setOnClickListener(null);
    view2131296303 = null;
    view2131296531.setOnClickListener(null);
    view2131296531 = null;

    super.unbind();
  }
}
