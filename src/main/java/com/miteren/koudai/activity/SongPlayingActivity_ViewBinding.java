/*
 * Wires the song-playing screen's views into SongPlayingActivity and removes that wiring again.
 * The constructor looks up each view by id under a root view and stores it in the activity's
 * matching field. Eleven of the views also get a click listener, and every one of them calls the
 * activity's single onViewClicked, which has to tell them apart by view id. Each of those
 * clickable views is also kept in a field here, so that unbind can later clear their listeners and
 * null both sets of references.
 */
package com.miteren.koudai.activity;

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

public class SongPlayingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private SongPlayingActivity target;

  /**
   * Each of these View fields holds a clickable view exactly as it was found. It is kept only so
   * unbind can detach its listener; the activity's own typed field is nulled separately.
   */
  private View playingModeView;

  private View playingPreView;

  private View playingPlayView;

  private View playingNextView;

  private View playingPlayTwoView;

  private View playingRecordView;

  private View playingPlayRecordView;

  private View playingDeleteView;

  private View playingOpenView;

  private View playingCloseView;

  private View reVoicLineView;

  /**
   * Uses the window's decor view as the root, so every id anywhere in the activity's view
   * hierarchy can be found.
   */
  public SongPlayingActivity_ViewBinding(SongPlayingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are bound one at a time in the order below, and each required lookup fails on a missing
   * id, using the quoted text in its message. If a lookup fails part way through, the fields bound
   * before it stay assigned.
   */
  public SongPlayingActivity_ViewBinding(final SongPlayingActivity target, View source) {
    this.target = target;

    View view;
    target.albumArt = Utils.findRequiredViewAsType(source, R.id.albumArt, "field 'albumArt'", ImageView.class);
    target.lrcView = Utils.findRequiredViewAsType(source, R.id.lrc_view, "field 'lrcView'", LrcView.class);
    target.musicDurationPlayed = Utils.findRequiredViewAsType(source, R.id.music_duration_played, "field 'musicDurationPlayed'", TextView.class);
    target.playSeek = Utils.findRequiredViewAsType(source, R.id.play_seek, "field 'playSeek'", PlayerSeekBar.class);
    target.musicDuration = Utils.findRequiredViewAsType(source, R.id.music_duration, "field 'musicDuration'", TextView.class);
    // Clickable views are found first as plain Views and then cast with a type check, so a missing
    // view is reported with both its field and its click method.
    view = Utils.findRequiredView(source, R.id.playing_mode, "field 'playingMode' and method 'onViewClicked'");
    target.playingMode = Utils.castView(view, R.id.playing_mode, "field 'playingMode'", ImageView.class);
    playingModeView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // dispatched, so one tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.playing_pre, "field 'playingPre' and method 'onViewClicked'");
    target.playingPre = Utils.castView(view, R.id.playing_pre, "field 'playingPre'", ImageView.class);
    playingPreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.playing_play, "field 'playingPlay' and method 'onViewClicked'");
    target.playingPlay = Utils.castView(view, R.id.playing_play, "field 'playingPlay'", ImageView.class);
    playingPlayView = view;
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
    // Views without click handling are looked up and type-checked in one step.
    target.bottomControl = Utils.findRequiredViewAsType(source, R.id.bottom_control, "field 'bottomControl'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.rdImg = Utils.findRequiredViewAsType(source, R.id.rd_img, "field 'rdImg'", RoundImageView.class);
    target.rightRecyclerView = Utils.findRequiredViewAsType(source, R.id.right_recyclerView, "field 'rightRecyclerView'", RecyclerView.class);
    target.rootDrawerLayout = Utils.findRequiredViewAsType(source, R.id.root_drawerLayout, "field 'rootDrawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.playing_play_two, "field 'playingPlayTwo' and method 'onViewClicked'");
    target.playingPlayTwo = Utils.castView(view, R.id.playing_play_two, "field 'playingPlayTwo'", ImageView.class);
    playingPlayTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // The id, the field and the view holder have different names here. The error text uses the
    // field name, so a missing playing_delete view is reported as playingDeleteRecord.
    view = Utils.findRequiredView(source, R.id.playing_delete, "field 'playingDeleteRecord' and method 'onViewClicked'");
    target.playingDeleteRecord = Utils.castView(view, R.id.playing_delete, "field 'playingDeleteRecord'", ImageView.class);
    playingDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.bottomControlTwo = Utils.findRequiredViewAsType(source, R.id.bottom_control_two, "field 'bottomControlTwo'", LinearLayout.class);
    target.llPlayGroup = Utils.findRequiredViewAsType(source, R.id.ll_play_group, "field 'llPlayGroup'", LinearLayout.class);
    // The RelativeLayout container is the clickable part; voicLine inside it gets no listener.
    view = Utils.findRequiredView(source, R.id.re_voicLine, "field 'reVoicLine' and method 'onViewClicked'");
    target.reVoicLine = Utils.castView(view, R.id.re_voicLine, "field 'reVoicLine'", RelativeLayout.class);
    reVoicLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.voicLine = Utils.findRequiredViewAsType(source, R.id.voicLine, "field 'voicLine'", VoiceLineView.class);
  }

  @Override
  public void unbind() {
    SongPlayingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references leaves the activity holding no views after unbind. Listeners are
    // not touched here; they are cleared on the stored views below.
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

    // Each listener is removed before its holder is nulled, because afterwards the view cannot be
    // reached from here.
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
    playingDeleteView.setOnClickListener(null);
    playingDeleteView = null;
    playingOpenView.setOnClickListener(null);
    playingOpenView = null;
    playingCloseView.setOnClickListener(null);
    playingCloseView = null;
    reVoicLineView.setOnClickListener(null);
    reVoicLineView = null;
  }
}
