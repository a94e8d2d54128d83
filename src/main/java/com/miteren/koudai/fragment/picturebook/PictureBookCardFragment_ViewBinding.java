// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.fragment.picturebook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.miteren.koudai.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Created by ButterKnife.bind(this, view) in PictureBookCardFragment.onCreateView, which keeps it
 * as its Unbinder; it fills mRecyclerView and ivEmpty.
 */
public class PictureBookCardFragment_ViewBinding implements Unbinder {
  private PictureBookCardFragment target;

  @UiThread
  public PictureBookCardFragment_ViewBinding(PictureBookCardFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureBookCardFragment target = this.target;
    // Called from onDestroyView. The nulled mRecyclerView is what makes onSuccess skip a reply
    // that arrives after the view is gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.ivEmpty = null;
  }
}
