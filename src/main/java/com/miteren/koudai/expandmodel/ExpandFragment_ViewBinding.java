// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.expandmodel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.miteren.koudai.R;
import com.youth.banner.Banner;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds seven required views of the fragment: a banner, three text views and three lists, with no
 * listeners. The fragment's own inflated view is the search root.
 */
public class ExpandFragment_ViewBinding implements Unbinder {
  private ExpandFragment target;

  @UiThread
  public ExpandFragment_ViewBinding(ExpandFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the layout lacks the id or the view is of
    // another type, so all seven ids must stay in the layout.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
    // tvLookAll is bound only as a field; any click handling for it lives outside this binding.
    target.tvLookAll = Utils.findRequiredViewAsType(source, R.id.tvLookAll, "field 'tvLookAll'", TextView.class);
    target.recyclerViewRecommend = Utils.findRequiredViewAsType(source, R.id.recyclerViewRecommend, "field 'recyclerViewRecommend'", RecyclerView.class);
    target.recyclerViewAllRead = Utils.findRequiredViewAsType(source, R.id.recyclerViewAllRead, "field 'recyclerViewAllRead'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpandFragment target = this.target;
    // Throws if unbind runs twice. The first call nulls target and every bound field, so the
    // fragment holds no views afterward.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvLookAll = null;
    target.recyclerViewRecommend = null;
    target.recyclerViewAllRead = null;
    target.mRecyclerView = null;
  }
}
