/*
 * Binds the views of ExpandPlayingTestActivity's layout to that activity's fields and forwards
 * their taps to it. Each view is looked up by id under a root view and cast to its widget class.
 * Eleven views also get a click listener that calls the activity's single onViewClicked. Those
 * clickable views are kept in fields of this binder. unbind then empties the activity's fields,
 * removes every listener and marks the binder as used, and a second call throws.
 */
package com.miteren.koudai.expandmodel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

/**
 * Assigns the fields of ExpandPlayingTestActivity directly, so they have to be visible within this
 * package.
 */
public class ExpandPlayingTestActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private ExpandPlayingTestActivity target;

  /**
   * One reference for each view given a listener. They exist only so that unbind can reach those
   * views and clear the listeners.
   */
  private View playingModeView;
  private View playingPreView;
  private View ivPlayingView;
  private View ivPlayingTwoView;
  private View playingRecordView;
  private View playingPlayRecordView;
  private View playingDeleteRecordView;
  private View playingNextView;
  private View playingOpenView;
  private View playingCloseView;
  private View reVoicLineView;

  @UiThread
  public ExpandPlayingTestActivity_ViewBinding(ExpandPlayingTestActivity target) {
    // Searches from the decor view, so the activity's content must already be in place when the
    // binder is constructed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpandPlayingTestActivity_ViewBinding(final ExpandPlayingTestActivity target, View source) {
    this.target = target;

    target.albumArt = Utils.findRequiredViewAsType(source, R.id.albumArt, "field 'albumArt'", ImageView.class);
    // Two separate text fields hold the current time and the total time. They are display-only and
    // get no click handling.
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurrentTime'", TextView.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
    target.playSeek = Utils.findRequiredViewAsType(source, R.id.play_seek, "field 'playSeek'", PlayerSeekBar.class);
    // A scratch variable shared by all the clickable views. Each view is found, cast, stored and
    // then given its listener.
    View view;
    // Looked up as a plain View first, so that the same object serves both the typed field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.playing_mode, "field 'playingMode' and method 'onViewClicked'");
    target.playingMode = Utils.castView(view, R.id.playing_mode, "field 'playingMode'", ImageView.class);
    // Kept so that unbind can remove this view's listener later.
    playingModeView = view;
    // Repeated taps that arrive before the first one has been handled are dropped by
    // DebouncingOnClickListener, so a rapid double tap runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable views share this one handler, so onViewClicked must branch on the id of
        // the view it is passed.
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
    view = Utils.findRequiredView(source, R.id.playing_delete, "field 'playingDeleteRecord' and method 'onViewClicked'");
    target.playingDeleteRecord = Utils.castView(view, R.id.playing_delete, "field 'playingDeleteRecord'", ImageView.class);
    playingDeleteRecordView = view;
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
    // These layout groups are bound as fields only, with no click handling.
    target.bottomControl = Utils.findRequiredViewAsType(source, R.id.bottom_control, "field 'bottomControl'", LinearLayout.class);
    target.bottomControlTwo = Utils.findRequiredViewAsType(source, R.id.bottom_control_two, "field 'bottomControlTwo'", LinearLayout.class);
    target.llPlayGroup = Utils.findRequiredViewAsType(source, R.id.ll_play_group, "field 'llPlayGroup'", LinearLayout.class);
    // The only clickable view cast to RelativeLayout rather than ImageView. Its taps still go to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.re_voicLine, "field 'reVoicLine' and method 'onViewClicked'");
    target.reVoicLine = Utils.castView(view, R.id.re_voicLine, "field 'reVoicLine'", RelativeLayout.class);
    reVoicLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only widgets from here to the end of the constructor, with no listeners to clean up.
    target.voicLine = Utils.findRequiredViewAsType(source, R.id.voicLine, "field 'voicLine'", VoiceLineView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.rdImg = Utils.findRequiredViewAsType(source, R.id.rd_img, "field 'rdImg'", RoundImageView.class);
    target.rightRecyclerView = Utils.findRequiredViewAsType(source, R.id.right_recyclerView, "field 'rightRecyclerView'", RecyclerView.class);
    // A second RecyclerView, bound separately from rightRecyclerView and under its own id.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.rootDrawerLayout = Utils.findRequiredViewAsType(source, R.id.root_drawerLayout, "field 'rootDrawerLayout'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before the field is cleared, so the nulling below can still reach the
    // activity.
    ExpandPlayingTestActivity target = this.target;
    // Guards against a second unbind, which would otherwise find every field already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining steps, so even a failure partway through leaves the binder
    // marked as used.
    this.target = null;

    // Dropping the activity's view references lets it stop holding the view tree. Any code that
    // touches these fields after unbind gets a null.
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

    // Each listener is detached before its reference is dropped, so a tap after unbind no longer
    // reaches the activity. The constructor set all of these fields, so none is null here.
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
    playingDeleteRecordView.setOnClickListener(null);
    playingDeleteRecordView = null;
    playingNextView.setOnClickListener(null);
    playingNextView = null;
    playingOpenView.setOnClickListener(null);
    playingOpenView = null;
    playingCloseView.setOnClickListener(null);
    playingCloseView = null;
    // The final listener to be cleared. After this the binder keeps no view or activity
    // references.
    reVoicLineView.setOnClickListener(null);
    reVoicLineView = null;
  }
}
