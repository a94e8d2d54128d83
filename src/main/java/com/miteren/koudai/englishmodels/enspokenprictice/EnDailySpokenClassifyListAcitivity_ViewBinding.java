// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.englishmodels.enspokenprictice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the classify list screen's title bar, recycler view and bar layout, with no click
 * handlers.
 */
public class EnDailySpokenClassifyListAcitivity_ViewBinding implements Unbinder {
  private EnDailySpokenClassifyListAcitivity target;

  @UiThread
  public EnDailySpokenClassifyListAcitivity_ViewBinding(EnDailySpokenClassifyListAcitivity target) {
    // Lookups start at the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnDailySpokenClassifyListAcitivity_ViewBinding(EnDailySpokenClassifyListAcitivity target,
      View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // This screen's bar layout uses the id bar_layout, not barLayout, so the layout file must keep
    // that id or binding throws.
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnDailySpokenClassifyListAcitivity target = this.target;
    // Fails on a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mRecyclerView = null;
    target.barLayout = null;
  }
}
