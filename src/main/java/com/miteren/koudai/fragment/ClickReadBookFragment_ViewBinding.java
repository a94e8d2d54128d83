/*
 * Binds ClickReadBookFragment's four view fields to their views by resource ID when the layout is
 * inflated, and clears them again on unbind.
 */
package com.miteren.koudai.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.AnchorImageView.AnchorImageView;

public class ClickReadBookFragment_ViewBinding implements Unbinder {
  private ClickReadBookFragment target;

  public ClickReadBookFragment_ViewBinding(ClickReadBookFragment target, View source) {
    this.target = target;

    target.anchorIv = Utils.findRequiredViewAsType(source, R.id.anchor_iv, "field 'anchorIv'", AnchorImageView.class);
    target.frameLayoutMain = Utils.findRequiredViewAsType(source, R.id.frameLayout_main, "field 'frameLayoutMain'", RelativeLayout.class);
    target.tvChinese = Utils.findRequiredViewAsType(source, R.id.tv_chinese, "field 'tvChinese'", TextView.class);
    target.tvChineseTop = Utils.findRequiredViewAsType(source, R.id.tv_chinese_top, "field 'tvChineseTop'", TextView.class);
  }

  @Override
  public void unbind() {
    ClickReadBookFragment target = this.target;
    // A second unbind throws because target is already null; this is why the fragment unbinds
    // once, in onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, view checks in the fragment such as anchorIv != null see the view as
    // gone.
    target.anchorIv = null;
    target.frameLayoutMain = null;
    target.tvChinese = null;
    target.tvChineseTop = null;
  }
}
