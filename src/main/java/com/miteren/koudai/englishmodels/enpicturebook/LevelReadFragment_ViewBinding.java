// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.englishmodels.enpicturebook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.flyco.tablayout.SlidingTabLayout;
import com.miteren.koudai.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills the fragment's tab strip and pager fields from the inflated view. It is created by
 * ButterKnife.bind in onCreateView and undone by unbind in onDestroyView.
 */
public class LevelReadFragment_ViewBinding implements Unbinder {
  private LevelReadFragment target;

  @UiThread
  public LevelReadFragment_ViewBinding(LevelReadFragment target, View source) {
    this.target = target;

    target.tlTablayout = Utils.findRequiredViewAsType(source, R.id.tl_tablayout, "field 'tlTablayout'", SlidingTabLayout.class);
    target.vpager = Utils.findRequiredViewAsType(source, R.id.vpager, "field 'vpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LevelReadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so a second unbind() throws rather than silently repeating.
    this.target = null;

    target.tlTablayout = null;
    // After this, LevelReadFragment.bindData sees vpager as null and skips building the pager.
    target.vpager = null;
  }
}
