// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.miteren.koudai.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the root layout, the list and the back image of DoInternationalListActivity. The back
 * image is the only clickable view, and its click goes to a no-argument onViewClicked().
 */
public class DoInternationalListActivity_ViewBinding implements Unbinder {
  private DoInternationalListActivity target;

  private View view2131296431;

  @UiThread
  public DoInternationalListActivity_ViewBinding(DoInternationalListActivity target) {
    // Looks ids up under the decor view, so the activity's layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoInternationalListActivity_ViewBinding(final DoInternationalListActivity target,
      View source) {
    this.target = target;

    View view;
    target.reRoot = Utils.findRequiredViewAsType(source, R.id.re_root, "field 'reRoot'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131296431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is not forwarded, because the activity's handler takes no argument.
        // With one clickable view there is nothing for it to tell apart.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DoInternationalListActivity target = this.target;
    // unbind works only once: after the first call target is null and a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reRoot = null;
    target.recyclerView = null;
    target.imgBack = null;

    // Detaching the listener drops the listener's captured reference to the activity.
    view2131296431.setOnClickListener(null);
    view2131296431 = null;
  }
}
