// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.excellentcoursesmodel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.miteren.koudai.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fragment binding with no one-argument constructor, so the caller must pass the fragment's
 * inflated view as source.
 */
public class ExcellentCoursesCatalogFragment_ViewBinding implements Unbinder {
  private ExcellentCoursesCatalogFragment target;

  @UiThread
  public ExcellentCoursesCatalogFragment_ViewBinding(ExcellentCoursesCatalogFragment target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExcellentCoursesCatalogFragment target = this.target;
    // Calling unbind twice throws here, because the first call sets target to null. Clearing
    // mRecyclerView leaves the fragment holding no reference to the old view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
