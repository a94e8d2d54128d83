// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.chinesemodels.writematerial.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;
import com.zhy.view.flowlayout.TagFlowLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the detail activity's eight view fields to views in its layout and clears them again on
 * unbind. An instance works once: unbind nulls target, and a second unbind throws.
 */
public class WriteMaterailDetailActivity_ViewBinding implements Unbinder {
  private WriteMaterailDetailActivity target;

  @UiThread
  public WriteMaterailDetailActivity_ViewBinding(WriteMaterailDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this constructor runs, or the required lookups throw IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteMaterailDetailActivity_ViewBinding(WriteMaterailDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required: if an id is absent from source or the view has another class,
    // Butter Knife throws instead of leaving the field null, and the quoted text names the field
    // in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteMaterailDetailActivity target = this.target;
    // Because target was cleared on the first call, a second unbind fails here with the message
    // shown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // No click listeners were set in this binding, so nulling the eight fields is the whole
    // cleanup.
    target.titleBar = null;
    target.barLayout = null;
    target.tvName = null;
    target.tvAuthor = null;
    target.tvContent = null;
    target.llComment = null;
    target.tvComment = null;
    target.flowlayout = null;
  }
}
