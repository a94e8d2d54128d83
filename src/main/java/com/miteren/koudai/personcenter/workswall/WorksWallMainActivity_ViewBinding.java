/*
 * Links the four bound fields of WorksWallMainActivity, which are the title bar, the bar layout
 * and the two grids, to views by id, and nulls them on unbind. When only the activity is given,
 * lookups run in its window's decor view; otherwise they run in the passed source view.
 */
package com.miteren.koudai.personcenter.workswall;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;

public class WorksWallMainActivity_ViewBinding implements Unbinder {
  private WorksWallMainActivity target;

  @UiThread
  public WorksWallMainActivity_ViewBinding(WorksWallMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorksWallMainActivity_ViewBinding(WorksWallMainActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view is not of the requested class, and the
    // quoted field name appears in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.mRecyclerViewChinese = Utils.findRequiredViewAsType(source, R.id.recyclerView_chinese, "field 'mRecyclerViewChinese'", RecyclerView.class);
    target.mRecyclerViewEnglish = Utils.findRequiredViewAsType(source, R.id.recyclerView_english, "field 'mRecyclerViewEnglish'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WorksWallMainActivity target = this.target;
    // unbind may run only once, because target is set to null and a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.mRecyclerViewChinese = null;
    target.mRecyclerViewEnglish = null;
  }
}
