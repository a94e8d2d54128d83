// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.chinesemodels.dictationprictice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.miteren.koudai.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds six fields of DictationPricticeStuResultActivity and makes tvLeftTitle and tv_goto_tab
 * clickable, both forwarding to the single onViewClicked(View).
 */
public class DictationPricticeStuResultActivity_ViewBinding implements Unbinder {
  private DictationPricticeStuResultActivity target;

  /**
   * The tvLeftTitle view, kept so that unbind can remove its listener.
   */
  private View view2131297014;

  /**
   * The tv_goto_tab view, kept for the same reason.
   */
  private View view2131297114;

  @UiThread
  public DictationPricticeStuResultActivity_ViewBinding(DictationPricticeStuResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DictationPricticeStuResultActivity_ViewBinding(final DictationPricticeStuResultActivity target,
      View source) {
    this.target = target;

    View view;
    // The left title is bound first, so if it is missing the exception comes before any other
    // field is assigned.
    view = Utils.findRequiredView(source, R.id.tvLeftTitle, "field 'tvLeftTittle' and method 'onViewClicked'");
    target.tvLeftTittle = Utils.castView(view, R.id.tvLeftTitle, "field 'tvLeftTittle'", TextView.class);
    view2131297014 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // titleBar, tvName, tvContent and mRecyclerView are plain lookups with no listener; each still
    // throws if its id is absent from the layout.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_goto_tab, "field 'tvGotoTab' and method 'onViewClicked'");
    target.tvGotoTab = Utils.castView(view, R.id.tv_goto_tab, "field 'tvGotoTab'", TextView.class);
    view2131297114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DictationPricticeStuResultActivity target = this.target;
    // Calling unbind twice throws here, because the first call clears this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeftTittle = null;
    target.titleBar = null;
    target.tvName = null;
    target.tvContent = null;
    target.mRecyclerView = null;
    target.tvGotoTab = null;

    // Each listener is removed through the saved view rather than target.tvLeftTittle, which was
    // nulled a few lines above.
    view2131297014.setOnClickListener(null);
    view2131297014 = null;
    view2131297114.setOnClickListener(null);
    view2131297114 = null;
  }
}
