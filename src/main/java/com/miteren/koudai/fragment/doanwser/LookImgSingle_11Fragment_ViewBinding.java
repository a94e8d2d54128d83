// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.fragment.doanwser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.RadiusImageView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds type, title, name, list, image and commit views onto the fragment and routes commit taps
 * to onViewClicked() with no argument; unbind nulls every bound field and detaches the listener,
 * and a repeated unbind throws.
 */
public class LookImgSingle_11Fragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; set to null there so a second unbind is detected.
   */
  private LookImgSingle_11Fragment target;

  /**
   * The commit button, retained so its listener can still be removed after target.btnCommit is
   * nulled.
   */
  private View view2131296325;

  @UiThread
  public LookImgSingle_11Fragment_ViewBinding(final LookImgSingle_11Fragment target, View source) {
    this.target = target;

    View view;
    // Required lookup: a missing id or a view of another class throws with the field's name, so
    // the layout must have all six ids.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Only stored on the fragment; this binding sets no adapter or layout manager on the list.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.imgLook = Utils.findRequiredViewAsType(source, R.id.img_look, "field 'imgLook'", RadiusImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131296325 = view;
    // Debounced: a second tap before the main thread re-enables clicks is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LookImgSingle_11Fragment target = this.target;
    // Fails on a repeated unbind instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvTitle = null;
    target.tvName = null;
    target.recyclerView = null;
    target.imgLook = null;
    target.btnCommit = null;

    // Removing the listener drops the captured target, so the commit button no longer keeps the
    // fragment reachable.
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
  }
}
