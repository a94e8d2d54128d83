// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.flyco.tablayout.SlidingTabLayout;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the four required views of VideoPlayingActivity into its fields and clears them again. No
 * click listeners are bound, so unbind only has fields to null.
 */
public class VideoPlayingActivity_ViewBinding implements Unbinder {
  private VideoPlayingActivity target;

  @UiThread
  public VideoPlayingActivity_ViewBinding(VideoPlayingActivity target) {
    // Views are looked up in the window's decor view, so the activity's layout must already be set
    // or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayingActivity_ViewBinding(VideoPlayingActivity target, View source) {
    this.target = target;

    // Each required lookup fails with the quoted field description when the id is absent or the
    // view is not of the given class, so the layout must hold all four.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'detailPlayer'", StandardGSYVideoPlayer.class);
    target.tlTablayout = Utils.findRequiredViewAsType(source, R.id.tl_tablayout, "field 'tlTablayout'", SlidingTabLayout.class);
    target.vpager = Utils.findRequiredViewAsType(source, R.id.vpager, "field 'vpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayingActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.detailPlayer = null;
    target.tlTablayout = null;
    target.vpager = null;
  }
}
