// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.carlos.voiceline.mylibrary.VoiceLineView;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds fifteen views of WordDetailListActivity. Clicks on eight of them go to its single
 * onViewClicked(View), which must tell them apart by the clicked view's id.
 */
public class WordDetailListActivity_ViewBinding implements Unbinder {
  private WordDetailListActivity target;

  /**
   * Each of these eight fields keeps one clickable view so unbind can detach its listener. They
   * are set only in the constructor and nulled only in unbind.
   */
  private View view2131296451;

  private View view2131296459;

  private View view2131296462;

  private View view2131296460;

  private View view2131296466;

  private View view2131296457;

  private View view2131297364;

  private View view2131296935;

  @UiThread
  public WordDetailListActivity_ViewBinding(WordDetailListActivity target) {
    // Binds against the window's decor view, so the layout must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WordDetailListActivity_ViewBinding(final WordDetailListActivity target, View source) {
    this.target = target;

    // view is reused for each clickable view. It is found first as a plain View, then cast to the
    // field's type, kept in its own member, and given its listener.
    View view;
    target.vViewpager = Utils.findRequiredViewAsType(source, R.id.v_viewpager, "field 'vViewpager'", ViewPager.class);
    // The description names both the field and the method, so a missing view reports which binding
    // needed it.
    view = Utils.findRequiredView(source, R.id.img_last_pager, "field 'imgLastPager' and method 'onViewClicked'");
    target.imgLastPager = Utils.castView(view, R.id.img_last_pager, "field 'imgLastPager'", ImageView.class);
    view2131296451 = view;
    // Clicks go through a debouncing listener, which ignores further clicks on any debounced view
    // until its re-enable step has run on the main thread. A quick double tap therefore reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_original_sound, "field 'imgOriginalSound' and method 'onViewClicked'");
    target.imgOriginalSound = Utils.castView(view, R.id.img_original_sound, "field 'imgOriginalSound'", ImageView.class);
    view2131296459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_play_record_sound, "field 'imgPlayRecordSound' and method 'onViewClicked'");
    target.imgPlayRecordSound = Utils.castView(view, R.id.img_play_record_sound, "field 'imgPlayRecordSound'", ImageView.class);
    view2131296462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_pause, "field 'imgPause' and method 'onViewClicked'");
    target.imgPause = Utils.castView(view, R.id.img_pause, "field 'imgPause'", ImageView.class);
    view2131296460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_record_sound, "field 'imgRecordSound' and method 'onViewClicked'");
    target.imgRecordSound = Utils.castView(view, R.id.img_record_sound, "field 'imgRecordSound'", ImageView.class);
    view2131296466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_next_pager, "field 'imgNextPager' and method 'onViewClicked'");
    target.imgNextPager = Utils.castView(view, R.id.img_next_pager, "field 'imgNextPager'", ImageView.class);
    view2131296457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click binding need only the single typed lookup.
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.barLayout, "field 'barLayout'", RelativeLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.tvVoicLine = Utils.findRequiredViewAsType(source, R.id.tv_voicLine, "field 'tvVoicLine'", TextView.class);
    // The voice line view is clickable as well, so it gets the same find, cast, keep and listen
    // sequence as the image buttons above.
    view = Utils.findRequiredView(source, R.id.voicLine, "field 'voicLine' and method 'onViewClicked'");
    target.voicLine = Utils.castView(view, R.id.voicLine, "field 'voicLine'", VoiceLineView.class);
    view2131297364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llControl = Utils.findRequiredViewAsType(source, R.id.ll_control, "field 'llControl'", LinearLayout.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.ivScore = Utils.findRequiredViewAsType(source, R.id.iv_score, "field 'ivScore'", ImageView.class);
    // The score area is the last click binding; its field is the eighth kept view that unbind
    // detaches.
    view = Utils.findRequiredView(source, R.id.rl_score, "field 'rlScore' and method 'onViewClicked'");
    target.rlScore = Utils.castView(view, R.id.rl_score, "field 'rlScore'", RelativeLayout.class);
    view2131296935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WordDetailListActivity target = this.target;
    // Once cleared, the binding cannot be reused: a second unbind throws instead of acting on a
    // null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the guard above trip on every later call.
    this.target = null;

    target.vViewpager = null;
    target.imgLastPager = null;
    target.imgOriginalSound = null;
    target.imgPlayRecordSound = null;
    target.imgPause = null;
    target.imgRecordSound = null;
    target.imgNextPager = null;
    target.barLayout = null;
    target.titleBar = null;
    target.tvVoicLine = null;
    target.voicLine = null;
    target.llControl = null;
    target.tvScore = null;
    target.ivScore = null;
    target.rlScore = null;

    // Listeners are removed through the kept views themselves, because target's fields were
    // already nulled above. Without this the views would keep listeners that call into the
    // activity.
    view2131296451.setOnClickListener(null);
    view2131296451 = null;
    view2131296459.setOnClickListener(null);
    view2131296459 = null;
    view2131296462.setOnClickListener(null);
    view2131296462 = null;
    view2131296460.setOnClickListener(null);
    view2131296460 = null;
    view2131296466.setOnClickListener(null);
    view2131296466 = null;
    view2131296457.setOnClickListener(null);
    view2131296457 = null;
    view2131297364.setOnClickListener(null);
    view2131297364 = null;
    view2131296935.setOnClickListener(null);
    view2131296935 = null;
  }
}
