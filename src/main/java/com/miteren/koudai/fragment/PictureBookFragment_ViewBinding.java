/*
 * Binds the page's anchor image view and its container from the inflated layout onto
 * PictureBookFragment, and clears both on unbind.
 */
package com.miteren.koudai.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.AnchorImageView.AnchorImageView;

public class PictureBookFragment_ViewBinding implements Unbinder {
  private PictureBookFragment target;

  public PictureBookFragment_ViewBinding(PictureBookFragment target, View source) {
    this.target = target;

    target.anchorIv = Utils.findRequiredViewAsType(source, R.id.anchor_iv, "field 'anchorIv'", AnchorImageView.class);
    target.frameLayout_main = Utils.findRequiredViewAsType(source, R.id.frameLayout_main, "field 'frameLayout_main'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PictureBookFragment target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.anchorIv = null;
    target.frameLayout_main = null;
  }
}
