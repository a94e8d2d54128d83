// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.englishmodels.enreadingprictice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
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
 * Binds six views of the reading-practice list screen and routes clicks on tv_exchange to
 * target.onViewClicked. unbind nulls the fields and removes that listener.
 */
public class EnReadingPricticeListActivity_ViewBinding implements Unbinder {
  private EnReadingPricticeListActivity target;

  /**
   * Holds the exchange view only so unbind can clear its click listener. It is the only view given
   * a listener here.
   */
  private View view2131297097;

  @UiThread
  public EnReadingPricticeListActivity_ViewBinding(EnReadingPricticeListActivity target) {
    // Activity form: searches the window's decor view, which requires the content layout to be set
    // first, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnReadingPricticeListActivity_ViewBinding(final EnReadingPricticeListActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange' and method 'onViewClicked'");
    target.tvExchange = Utils.castView(view, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
    view2131297097 = view;
    // Debounced listener: repeat clicks arriving before it re-enables on the main thread are
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Bound as a LinearLayout, so the view with this id in the layout must be of that class or the
    // cast fails.
    target.layoutBase = Utils.findRequiredViewAsType(source, R.id.layout_base, "field 'layoutBase'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnReadingPricticeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else, so unbind() runs once per binding and a repeat call throws.
    this.target = null;

    target.ivCover = null;
    target.tvContent = null;
    target.tvExchange = null;
    target.titleBar = null;
    target.mRecyclerView = null;
    target.layoutBase = null;

    // Removing the listener drops the reference that the anonymous listener keeps to the activity.
    view2131297097.setOnClickListener(null);
    view2131297097 = null;
  }
}
