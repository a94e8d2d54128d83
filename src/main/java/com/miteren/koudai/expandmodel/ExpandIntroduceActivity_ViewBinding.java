// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.expandmodel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.RadiusImageView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds nine views of the introduction screen and wires three of them, the left title, share and
 * collection views, to one onViewClicked method. unbind clears the fields and detaches those three
 * listeners.
 */
public class ExpandIntroduceActivity_ViewBinding implements Unbinder {
  private ExpandIntroduceActivity target;

  /**
   * view2131297014, view2131296588 and view2131296521 keep the clickable views so unbind can
   * remove their listeners after the typed fields are nulled.
   */
  private View view2131297014;

  private View view2131296588;

  private View view2131296521;

  @UiThread
  public ExpandIntroduceActivity_ViewBinding(ExpandIntroduceActivity target) {
    // Searches the window's decor view, so the activity's content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpandIntroduceActivity_ViewBinding(final ExpandIntroduceActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    // For a view that is both a field and a click target, the view is found first and then cast to
    // its field type. A wrong type makes castView throw IllegalStateException.
    view = Utils.findRequiredView(source, R.id.tvLeftTitle, "field 'tvLeftTitle' and method 'onViewClicked'");
    target.tvLeftTitle = Utils.castView(view, R.id.tvLeftTitle, "field 'tvLeftTitle'", TextView.class);
    view2131297014 = view;
    // The listener calls onViewClicked with the clicked view, so that one method must tell
    // tvLeftTitle, iv_share and iv_collection apart by the view it gets. The debouncing wrapper
    // drops repeat clicks that arrive before the main thread's next pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMiddleTitle = Utils.findRequiredViewAsType(source, R.id.tvMiddleTitle, "field 'tvMiddleTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    view2131296588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivCover must be a RadiusImageView in the layout, not a plain ImageView, or the lookup
    // throws.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", RadiusImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'ivCollection' and method 'onViewClicked'");
    target.ivCollection = Utils.castView(view, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    view2131296521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSynopsis = Utils.findRequiredViewAsType(source, R.id.tv_synopsis, "field 'tvSynopsis'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpandIntroduceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes a second unbind throw instead of clearing twice.
    this.target = null;

    target.titleBar = null;
    target.tvLeftTitle = null;
    target.tvMiddleTitle = null;
    target.ivShare = null;
    target.ivCover = null;
    target.tvName = null;
    target.ivCollection = null;
    target.tvSynopsis = null;
    target.mRecyclerView = null;

    // Listeners are removed through the kept views, since the typed fields were already nulled
    // above.
    view2131297014.setOnClickListener(null);
    view2131297014 = null;
    view2131296588.setOnClickListener(null);
    view2131296588 = null;
    view2131296521.setOnClickListener(null);
    view2131296521 = null;
  }
}
