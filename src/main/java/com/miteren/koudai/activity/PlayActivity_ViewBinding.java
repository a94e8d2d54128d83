/*
 * Binds detailPlayer and layoutBase by id from the window's decor view, or from a given root, and
 * clears them on unbind. Each lookup fails with the quoted field name if the view is missing or
 * has another type. A second unbind throws IllegalStateException.
 */
package com.miteren.koudai.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.miteren.koudai.R;

public class PlayActivity_ViewBinding implements Unbinder {
  private PlayActivity target;

  public PlayActivity_ViewBinding(PlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlayActivity_ViewBinding(PlayActivity target, View source) {
    this.target = target;

    target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.day, "field 'detailPlayer'", StandardGSYVideoPlayer.class);
    target.layoutBase = Utils.findRequiredViewAsType(source, R.id.iv_study_time_contrast, "field 'layoutBase'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    PlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailPlayer = null;
    target.layoutBase = null;
  }
}
