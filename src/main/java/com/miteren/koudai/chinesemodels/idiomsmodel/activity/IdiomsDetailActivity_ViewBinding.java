/*
 * Binds IdiomsDetailActivity's title bar, bar layout, WebView and video player to its fields with
 * ButterKnife, and nulls them again on unbind.
 */
package com.miteren.koudai.chinesemodels.idiomsmodel.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;

public class IdiomsDetailActivity_ViewBinding implements Unbinder {
  private IdiomsDetailActivity target;

  /**
   * The window's decor view is used as the root for all lookups.
   */
  public IdiomsDetailActivity_ViewBinding(IdiomsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IdiomsDetailActivity_ViewBinding(IdiomsDetailActivity target, View source) {
    this.target = target;

    // Required lookups throw on a missing view or one of the wrong type, so the activity can use
    // these fields without null checks.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.tv_choose_role, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'barLayout'", RelativeLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
    target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.edittext_pin, "field 'detailPlayer'", StandardGSYVideoPlayer.class);
  }

  @Override
  public void unbind() {
    IdiomsDetailActivity target = this.target;
    // Only the first unbind succeeds; a second one throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.mWebView = null;
    target.detailPlayer = null;
  }
}
