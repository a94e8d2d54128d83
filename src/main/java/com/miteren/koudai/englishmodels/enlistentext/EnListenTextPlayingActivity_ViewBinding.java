/*
 * Wires EnListenTextPlayingActivity's view fields to its layout and sends every control tap to the
 * activity's single onViewClicked(View) handler. The constructor looks up each view by id in the
 * given root, throwing IllegalStateException if a required one is missing, stores it in the
 * activity and, for clickable views, attaches a debouncing listener. Those clickable views are
 * also kept in this object's own fields, because unbind clears the activity's fields first and
 * then needs these copies to detach the listeners. Binding is one-shot: after unbind the object
 * cannot be used again.
 */
package com.miteren.koudai.englishmodels.enlistentext;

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

public class EnListenTextPlayingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is also how a second unbind is detected.
   */
  private EnListenTextPlayingActivity target;

  /**
   * Private copies of every view that received a click listener, kept so unbind can remove
   * listeners after the activity's own fields are cleared.
   */
  private View playingModeView;
  private View playingPreView;
  private View ivPlayingView;
  private View ivPlayingTwoView;
  private View playingRecordView;
  private View playingPlayRecordView;
  private View playingDeleteView;
  private View playingNextView;
  private View playingOpenView;
  private View playingCloseView;
  private View reVoicLineView;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have been
   * called or the lookups fail.
   */
  public EnListenTextPlayingActivity_ViewBinding(EnListenTextPlayingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views that only display data are fetched and cast in one step; clickable ones are fetched
   * first, cast, saved and given a listener, in that order.
   */
  public EnListenTextPlayingActivity_ViewBinding(final EnListenTextPlayingActivity target,
                                                 View source) {
    this.target = target;

    // Reused for each clickable view so the same lookup and save pattern can repeat without new
    // locals.
    View view;
    target.albumArt = Utils.findRequiredViewAsType(source, R.id.albumArt, "field 'albumArt'", ImageView.class);
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurrentTime'", TextView.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
    target.playSeek = Utils.findRequiredViewAsType(source, R.id.play_seek, "field 'playSeek'", PlayerSeekBar.class);
    // The description string appears in the exception message if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.playing_mode, "field 'playingMode' and method 'onViewClicked'");
    target.playingMode = Utils.castView(view, R.id.playing_mode, "field 'playingMode'", ImageView.class);
    playingModeView = view;
    // All listeners forward to the same onViewClicked, which must tell controls apart by the view
    // passed in; the debouncing base class drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Previous-item control, bound and wired like the mode button.
    view = Utils.findRequiredView(source, R.id.playing_pre, "field 'playingPre' and method 'onViewClicked'");
    target.playingPre = Utils.castView(view, R.id.playing_pre, "field 'playingPre'", ImageView.class);
    playingPreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivPlaying and ivPlayingTwo are two separate views, each with its own listener routed to the
    // same handler.
    view = Utils.findRequiredView(source, R.id.iv_playing, "field 'ivPlaying' and method 'onViewClicked'");
    target.ivPlaying = Utils.castView(view, R.id.iv_playing, "field 'ivPlaying'", ImageView.class);
    ivPlayingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_playing_two, "field 'ivPlayingTwo' and method 'onViewClicked'");
    target.ivPlayingTwo = Utils.castView(view, R.id.iv_playing_two, "field 'ivPlayingTwo'", ImageView.class);
    ivPlayingTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Record, play-recording and delete controls follow the same pattern as the playback buttons.
    view = Utils.findRequiredView(source, R.id.playing_record, "field 'playingRecord' and method 'onViewClicked'");
    target.playingRecord = Utils.castView(view, R.id.playing_record, "field 'playingRecord'", ImageView.class);
    playingRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.playing_play_record, "field 'playingPlayRecord' and method 'onViewClicked'");
    target.playingPlayRecord = Utils.castView(view, R.id.playing_play_record, "field 'playingPlayRecord'", ImageView.class);
    playingPlayRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name playingDeleteRecord differs from the id playing_delete; the lookup goes by
    // id, so renaming the field does not change which view is bound.
    view = Utils.findRequiredView(source, R.id.playing_delete, "field 'playingDeleteRecord' and method 'onViewClicked'");
    target.playingDeleteRecord = Utils.castView(view, R.id.playing_delete, "field 'playingDeleteRecord'", ImageView.class);
    playingDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.playing_next, "field 'playingNext' and method 'onViewClicked'");
    target.playingNext = Utils.castView(view, R.id.playing_next, "field 'playingNext'", ImageView.class);
    playingNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Open and close controls are bound independently, each needing its own id in the layout.
    view = Utils.findRequiredView(source, R.id.playing_open, "field 'playingOpen' and method 'onViewClicked'");
    target.playingOpen = Utils.castView(view, R.id.playing_open, "field 'playingOpen'", ImageView.class);
    playingOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.playing_close, "field 'playingClose' and method 'onViewClicked'");
    target.playingClose = Utils.castView(view, R.id.playing_close, "field 'playingClose'", ImageView.class);
    playingCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These containers are only assigned to fields and get no listener, so they need no private
    // copy.
    target.bottomControl = Utils.findRequiredViewAsType(source, R.id.bottom_control, "field 'bottomControl'", LinearLayout.class);
    target.bottomControlTwo = Utils.findRequiredViewAsType(source, R.id.bottom_control_two, "field 'bottomControlTwo'", LinearLayout.class);
    target.llPlayGroup = Utils.findRequiredViewAsType(source, R.id.ll_play_group, "field 'llPlayGroup'", LinearLayout.class);
    // A RelativeLayout rather than an ImageView is made clickable here, and its taps go to the
    // same onViewClicked as the buttons.
    view = Utils.findRequiredView(source, R.id.re_voicLine, "field 'reVoicLine' and method 'onViewClicked'");
    target.reVoicLine = Utils.castView(view, R.id.re_voicLine, "field 'reVoicLine'", RelativeLayout.class);
    reVoicLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views, including both RecyclerViews and the DrawerLayout, are display or
    // container views with no click wiring.
    target.voicLine = Utils.findRequiredViewAsType(source, R.id.voicLine, "field 'voicLine'", VoiceLineView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.rdImg = Utils.findRequiredViewAsType(source, R.id.rd_img, "field 'rdImg'", RoundImageView.class);
    target.rightRecyclerView = Utils.findRequiredViewAsType(source, R.id.right_recyclerView, "field 'rightRecyclerView'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.rootDrawerLayout = Utils.findRequiredViewAsType(source, R.id.root_drawerLayout, "field 'rootDrawerLayout'", DrawerLayout.class);
  }

  /**
   * Reverses the constructor: clears every view field in the activity, then detaches and forgets
   * each saved clickable view.
   */
  @Override
  public void unbind() {
    EnListenTextPlayingActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so a failure further down still marks these bindings as
    // released.
    this.target = null;

    target.albumArt = null;
    target.tvCurrentTime = null;
    target.tvTotalTime = null;
    target.playSeek = null;
    target.playingMode = null;
    target.playingPre = null;
    target.ivPlaying = null;
    target.ivPlayingTwo = null;
    target.playingRecord = null;
    target.playingPlayRecord = null;
    target.playingDeleteRecord = null;
    target.playingNext = null;
    target.playingOpen = null;
    target.playingClose = null;
    target.bottomControl = null;
    target.bottomControlTwo = null;
    target.llPlayGroup = null;
    target.reVoicLine = null;
    target.voicLine = null;
    target.titleBar = null;
    target.rdImg = null;
    target.rightRecyclerView = null;
    target.mRecyclerView = null;
    target.rootDrawerLayout = null;

    // Listeners are detached through the saved copies, since the activity's own fields were nulled
    // above; each copy is then dropped so no view stays referenced after unbind.
    playingModeView.setOnClickListener(null);
    playingModeView = null;
    playingPreView.setOnClickListener(null);
    playingPreView = null;
    ivPlayingView.setOnClickListener(null);
    ivPlayingView = null;
    ivPlayingTwoView.setOnClickListener(null);
    ivPlayingTwoView = null;
    playingRecordView.setOnClickListener(null);
    playingRecordView = null;
    playingPlayRecordView.setOnClickListener(null);
    playingPlayRecordView = null;
    playingDeleteView.setOnClickListener(null);
    playingDeleteView = null;
    playingNextView.setOnClickListener(null);
    playingNextView = null;
    playingOpenView.setOnClickListener(null);
    playingOpenView = null;
    playingCloseView.setOnClickListener(null);
    playingCloseView = null;
    reVoicLineView.setOnClickListener(null);
    reVoicLineView = null;
  }
}
