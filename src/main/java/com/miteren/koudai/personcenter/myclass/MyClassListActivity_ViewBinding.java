// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.personcenter.myclass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds MyClassListActivity. The search bar and the create-class text are both fields and click
 * sources routed to onViewClicked, while the list and the title bar are plain fields. unbind
 * undoes each in the same order.
 */
public class MyClassListActivity_ViewBinding implements Unbinder {
  private MyClassListActivity target;

  /**
   * Remembered so unbind can remove the listener, which captures the activity through target.
   */
  private View view2131296691;

  private View view2131297072;

  @UiThread
  public MyClassListActivity_ViewBinding(MyClassListActivity target) {
    // The decor view is the search root, so the activity's content view must be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyClassListActivity_ViewBinding(final MyClassListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    // castView requires ll_search to be a LinearLayout and throws IllegalStateException otherwise;
    // the same view then receives the listener.
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    view2131296691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both click sources land here with the view as argument, since they share one handler.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create_class, "field 'tvCreateClass' and method 'onViewClicked'");
    target.tvCreateClass = Utils.castView(view, R.id.tv_create_class, "field 'tvCreateClass'", TextView.class);
    view2131297072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyClassListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSearch = null;
    target.tvCreateClass = null;
    target.mRecyclerView = null;
    target.titleBar = null;

    // Detaching the listener matters as much as nulling the field: the anonymous listener still
    // holds the activity and would keep it reachable from the view.
    view2131296691.setOnClickListener(null);
    view2131296691 = null;
    view2131297072.setOnClickListener(null);
    view2131297072 = null;
  }
}
