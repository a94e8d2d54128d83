/*
 * Finds the player and the root layout by id in the activity's view tree and assigns them to the
 * activity's package-private fields. unbind clears both fields and the target, and a second call
 * throws.
 */
package com.miteren.koudai.excellentcoursesmodel;

import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.miteren.koudai.R;

public class CoursePlayActivity_ViewBinding implements Unbinder {
  private CoursePlayActivity target;

  public CoursePlayActivity_ViewBinding(CoursePlayActivity target) {
    // With no view given, lookups run against the window's decor view, so the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public CoursePlayActivity_ViewBinding(CoursePlayActivity target, View source) {
    this.target = target;

    target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'detailPlayer'", StandardGSYVideoPlayer.class);
    target.layoutBase = Utils.findRequiredViewAsType(source, R.id.layout_base, "field 'layoutBase'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    CoursePlayActivity target = this.target;
    // Clearing target first makes a repeated unbind fail instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailPlayer = null;
    target.layoutBase = null;
  }
}
