/*
 * Looks up every view the playing screen needs inside one root view and stores each into a field
 * of ChineseShiCiPlayingActivity. It also wires eleven of those views to the activity's single
 * onViewClicked handler through debounced click listeners. The constructor does all lookups at
 * once, so a missing or wrongly typed view fails there rather than at first use. unbind undoes
 * this: it clears the activity's fields and detaches every listener, and it may run only once per
 * binding.
 */
package com.miteren.koudai.chinesemodels.shicimodel.activity;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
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
import com.miteren.koudai.widget.PlayerSeekBar;
import com.miteren.koudai.widget.RoundImageView;
import com.miteren.koudai.widget.lrcview.LrcView;

public class ChineseShiCiPlayingActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets this to null, which is how a second
   * unbind call is detected.
   */
  private ChineseShiCiPlayingActivity target;

  /**
   * Each of these keeps the raw clickable view, so unbind can still remove its listener after the
   * activity's typed field has been cleared.
   */
  private View playingModeView;
  private View playingPreView;
  private View playingPlayView;
  private View playingNextView;
  private View playingPlayTwoView;
  private View playingRecordView;
  private View playingPlayRecordView;
  private View playingDeleteRecordView;
  private View playingOpenView;
  private View playingCloseView;
  private View reVoicLineView;

  /**
   * Uses the window's decor view as the search root, so the activity must already have its content
   * view set when this runs, or the required lookups fail.
   */
  public ChineseShiCiPlayingActivity_ViewBinding(ChineseShiCiPlayingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The local view is reused for each clickable control, so one reference is both cast into the
   * typed field and kept for later listener removal.
   */
  public ChineseShiCiPlayingActivity_ViewBinding(final ChineseShiCiPlayingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted text only names the field in that error message.
    target.albumArt = Utils.findRequiredViewAsType(source, R.id.all_tv_point, "field 'albumArt'", ImageView.class);
    target.lrcView = Utils.findRequiredViewAsType(source, R.id.one_class_type, "field 'lrcView'", LrcView.class);
    target.musicDurationPlayed = Utils.findRequiredViewAsType(source, R.id.playing_close, "field 'musicDurationPlayed'", TextView.class);
    target.playSeek = Utils.findRequiredViewAsType(source, R.id.re_check_point, "field 'playSeek'", PlayerSeekBar.class);
    target.musicDuration = Utils.findRequiredViewAsType(source, R.id.play_seek, "field 'musicDuration'", TextView.class);
    // For clickable views the lookup and the cast are split, so the untyped view can be saved in
    // its own field and given a listener.
    view = Utils.findRequiredView(source, R.id.re_gread, "field 'playingMode' and method 'onViewClicked'");
    target.playingMode = Utils.castView(view, R.id.re_gread, "field 'playingMode'", ImageView.class);
    playingModeView = view;
    // DebouncingOnClickListener suppresses clicks that follow too closely on one another, so a
    // rapid double tap reaches onViewClicked once. Every control passes its own view, which leaves
    // the activity to tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_one_1, "field 'playingPre' and method 'onViewClicked'");
    target.playingPre = Utils.castView(view, R.id.re_one_1, "field 'playingPre'", ImageView.class);
    playingPreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_integral, "field 'playingPlay' and method 'onViewClicked'");
    target.playingPlay = Utils.castView(view, R.id.re_integral, "field 'playingPlay'", ImageView.class);
    playingPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_icon, "field 'playingNext' and method 'onViewClicked'");
    target.playingNext = Utils.castView(view, R.id.re_icon, "field 'playingNext'", ImageView.class);
    playingNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are bound directly into the activity, with no separate
    // reference kept here.
    target.bottomControl = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'bottomControl'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.tv_choose_role, "field 'titleBar'", CustomTitleBar.class);
    target.rdImg = Utils.findRequiredViewAsType(source, R.id.recyclerView_danyunmu, "field 'rdImg'", RoundImageView.class);
    target.rightRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rightRecyclerView'", RecyclerView.class);
    target.rootDrawerLayout = Utils.findRequiredViewAsType(source, R.id.start, "field 'rootDrawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.re_line_chart, "field 'playingPlayTwo' and method 'onViewClicked'");
    target.playingPlayTwo = Utils.castView(view, R.id.re_line_chart, "field 'playingPlayTwo'", ImageView.class);
    playingPlayTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_one_2, "field 'playingRecord' and method 'onViewClicked'");
    target.playingRecord = Utils.castView(view, R.id.re_one_2, "field 'playingRecord'", ImageView.class);
    playingRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_left, "field 'playingPlayRecord' and method 'onViewClicked'");
    target.playingPlayRecord = Utils.castView(view, R.id.re_left, "field 'playingPlayRecord'", ImageView.class);
    playingPlayRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_four, "field 'playingDeleteRecord' and method 'onViewClicked'");
    target.playingDeleteRecord = Utils.castView(view, R.id.re_four, "field 'playingDeleteRecord'", ImageView.class);
    playingDeleteRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_img_click, "field 'playingOpen' and method 'onViewClicked'");
    target.playingOpen = Utils.castView(view, R.id.re_img_click, "field 'playingOpen'", ImageView.class);
    playingOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_clearcache, "field 'playingClose' and method 'onViewClicked'");
    target.playingClose = Utils.castView(view, R.id.re_clearcache, "field 'playingClose'", ImageView.class);
    playingCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomControlTwo = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'bottomControlTwo'", LinearLayout.class);
    target.llPlayGroup = Utils.findRequiredViewAsType(source, R.id.loading, "field 'llPlayGroup'", LinearLayout.class);
    // reVoicLine is a RelativeLayout rather than an ImageView, yet it goes to the same click
    // handler as the image buttons.
    view = Utils.findRequiredView(source, R.id.right_re_text4, "field 'reVoicLine' and method 'onViewClicked'");
    target.reVoicLine = Utils.castView(view, R.id.right_re_text4, "field 'reVoicLine'", RelativeLayout.class);
    reVoicLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // voicLine is bound last and has no listener, so unbind only nulls its field.
    target.voicLine = Utils.findRequiredViewAsType(source, R.id.latest_mandarin_duck, "field 'voicLine'", VoiceLineView.class);
  }

  /**
   * Detaches the activity first and throws IllegalStateException on a second call, so callers must
   * invoke it exactly once.
   */
  @Override
  public void unbind() {
    ChineseShiCiPlayingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on every bound field in the activity reads null, so code that runs after unbind
    // must not touch them.
    target.albumArt = null;
    target.lrcView = null;
    target.musicDurationPlayed = null;
    target.playSeek = null;
    target.musicDuration = null;
    target.playingMode = null;
    target.playingPre = null;
    target.playingPlay = null;
    target.playingNext = null;
    target.bottomControl = null;
    target.titleBar = null;
    target.rdImg = null;
    target.rightRecyclerView = null;
    target.rootDrawerLayout = null;
    target.playingPlayTwo = null;
    target.playingRecord = null;
    target.playingPlayRecord = null;
    target.playingDeleteRecord = null;
    target.playingOpen = null;
    target.playingClose = null;
    target.bottomControlTwo = null;
    target.llPlayGroup = null;
    target.reVoicLine = null;
    target.voicLine = null;

    // Listeners are removed through the saved raw views because the activity's typed fields were
    // nulled above. Removing them also drops the anonymous listeners' reference to the activity.
    playingModeView.setOnClickListener(null);
    playingModeView = null;
    playingPreView.setOnClickListener(null);
    playingPreView = null;
    playingPlayView.setOnClickListener(null);
    playingPlayView = null;
    playingNextView.setOnClickListener(null);
    playingNextView = null;
    playingPlayTwoView.setOnClickListener(null);
    playingPlayTwoView = null;
    playingRecordView.setOnClickListener(null);
    playingRecordView = null;
    playingPlayRecordView.setOnClickListener(null);
    playingPlayRecordView = null;
    playingDeleteRecordView.setOnClickListener(null);
    playingDeleteRecordView = null;
    playingOpenView.setOnClickListener(null);
    playingOpenView = null;
    playingCloseView.setOnClickListener(null);
    playingCloseView = null;
    reVoicLineView.setOnClickListener(null);
    reVoicLineView = null;
  }
}
