// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.chinesemodels.poetry.recitepoetry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds ten views of a RecitePoetryActivity to its fields and sends taps on the record-sound image
 * to onViewClick. unbind clears all ten fields once.
 */
public class RecitePoetryActivity_ViewBinding implements Unbinder {
  private RecitePoetryActivity target;

  /**
   * The record-sound image, kept so unbind can detach its listener.
   */
  private View view2131296466;

  @UiThread
  public RecitePoetryActivity_ViewBinding(RecitePoetryActivity target) {
    // Searches from the decor view, so the activity's content must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecitePoetryActivity_ViewBinding(final RecitePoetryActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // Found as a plain View first, so the same view can be cast into imgRecordSound and also given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.img_record_sound, "field 'imgRecordSound' and method 'onViewClick'");
    target.imgRecordSound = Utils.castView(view, R.id.img_record_sound, "field 'imgRecordSound'", ImageView.class);
    view2131296466 = view;
    // Taps that come too soon after one already handled are dropped, so a quick double tap calls
    // onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The id here is barLayout, not bar_layout as on the other screens, so this screen's layout
    // must use that id.
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.barLayout, "field 'barLayout'", RelativeLayout.class);
    target.ivIsfinish = Utils.findRequiredViewAsType(source, R.id.iv_isfinish, "field 'ivIsfinish'", ImageView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.llPlay = Utils.findRequiredViewAsType(source, R.id.ll_play, "field 'llPlay'", LinearLayout.class);
    target.layoutBase = Utils.findRequiredViewAsType(source, R.id.layoutBase, "field 'layoutBase'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecitePoetryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind throws instead of clearing the
    // fields again.
    this.target = null;

    target.titleBar = null;
    target.tvTitle = null;
    target.tvAuthor = null;
    target.tvContent = null;
    target.imgRecordSound = null;
    target.barLayout = null;
    target.ivIsfinish = null;
    target.rlContent = null;
    target.llPlay = null;
    target.layoutBase = null;

    // Detaching the listener ends the image's hold on the anonymous listener, which refers to the
    // activity.
    view2131296466.setOnClickListener(null);
    view2131296466 = null;
  }
}
