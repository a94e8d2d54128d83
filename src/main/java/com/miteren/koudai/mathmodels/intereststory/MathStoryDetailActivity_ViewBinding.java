// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.mathmodels.intereststory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires the story detail screen's title bar, name, read count, content and bar views into
 * MathStoryDetailActivity.
 */
public class MathStoryDetailActivity_ViewBinding implements Unbinder {
  private MathStoryDetailActivity target;

  @UiThread
  public MathStoryDetailActivity_ViewBinding(MathStoryDetailActivity target) {
    // Uses the activity's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException if the id is absent or the view is not the expected
   * type, so a layout change shows up at bind time rather than as a later null.
   */
  @UiThread
  public MathStoryDetailActivity_ViewBinding(MathStoryDetailActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvReadNum = Utils.findRequiredViewAsType(source, R.id.tv_readNum, "field 'tvReadNum'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
  }

  /**
   * Nulls all five fields and drops the activity; a repeat call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    MathStoryDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvName = null;
    target.tvReadNum = null;
    target.tvContent = null;
    target.barLayout = null;
  }
}
