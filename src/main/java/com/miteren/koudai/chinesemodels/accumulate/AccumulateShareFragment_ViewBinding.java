// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.chinesemodels.accumulate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.RadiusImageView;
import com.zhy.view.flowlayout.TagFlowLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Sets the cover image, title, author, content and tag layout fields of AccumulateShareFragment
 * from the view passed in.
 */
public class AccumulateShareFragment_ViewBinding implements Unbinder {
  private AccumulateShareFragment target;

  /**
   * Takes only an explicit root view, since a fragment has no window of its own to search; that
   * view must hold all five ids.
   */
  @UiThread
  public AccumulateShareFragment_ViewBinding(AccumulateShareFragment target, View source) {
    this.target = target;

    // Throws if iv_cover is missing or is not a RadiusImageView; the same rule holds for each
    // lookup below.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", RadiusImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccumulateShareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment release its views when they are destroyed while the
    // fragment object lives on.
    target.ivCover = null;
    target.tvTitle = null;
    target.tvAuthor = null;
    target.tvContent = null;
    target.flowlayout = null;
  }
}
