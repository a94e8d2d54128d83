// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.excellentcoursesmodel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.miteren.koudai.R;
import com.youth.banner.Banner;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fragment binding for a banner and a list; it takes the fragment's inflated view as source rather
 * than searching a window.
 */
public class ExcellentCoursesModelFragment_ViewBinding implements Unbinder {
  private ExcellentCoursesModelFragment target;

  @UiThread
  public ExcellentCoursesModelFragment_ViewBinding(ExcellentCoursesModelFragment target,
      View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // The id recyclerView fills the field mRecyclerView; because the names differ, the layout must
    // keep the id recyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Throws on a second call.
    ExcellentCoursesModelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.mRecyclerView = null;
  }
}
