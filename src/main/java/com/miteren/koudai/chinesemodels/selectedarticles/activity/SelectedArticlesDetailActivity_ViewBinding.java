/*
 * Ties SelectedArticlesDetailActivity's @BindView fields to its layout. A view is looked up for
 * each of the title bar, bottom bar, tag flow layout and four text views, cast to the declared
 * type, and stored in the field. The one-argument constructor uses the window's decor view as the
 * root. Butter Knife's findRequiredViewAsType fails with the quoted field name if an id is missing
 * or has another type. unbind clears every field and throws if it runs twice.
 */
package com.miteren.koudai.chinesemodels.selectedarticles.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SelectedArticlesDetailActivity_ViewBinding implements Unbinder {
  private SelectedArticlesDetailActivity target;

  @UiThread
  public SelectedArticlesDetailActivity_ViewBinding(
      SelectedArticlesDetailActivity target) {
    // The decor view is the whole window, so every id in the activity's layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectedArticlesDetailActivity_ViewBinding(SelectedArticlesDetailActivity target,
      View source) {
    // target is stored first so that unbind can find the activity later and detect an earlier
    // unbind by its null value.
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.tv_choose_role, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'barLayout'", RelativeLayout.class);
    target.id_flowlayout = Utils.findRequiredViewAsType(source, R.id.img_class, "field 'id_flowlayout'", TagFlowLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_right_anwser, "field 'tvName'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_end_title, "field 'tvAuthor'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_goto_tab, "field 'tvContent'", TextView.class);
    target.tvReadNum = Utils.findRequiredViewAsType(source, R.id.tv_time_interval_5s, "field 'tvReadNum'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectedArticlesDetailActivity target = this.target;
    // Guards against a second unbind, because the fields were already nulled and target was
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.id_flowlayout = null;
    target.tvName = null;
    target.tvAuthor = null;
    target.tvContent = null;
    target.tvReadNum = null;
  }
}
