/*
 * Connects ExpandPlayingActivity to the views of its layout and routes their taps back to it. The
 * constructor looks up each view by id, casts it to the expected widget type and stores it in a
 * field of the activity. For eleven of these views it also installs a click listener that forwards
 * to the activity's single onViewClicked method. The clickable views are also kept in fields of
 * this binder so that unbind can later detach their listeners. unbind clears both the activity's
 * fields and the binder's own references, and it can run only once.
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
import com.miteren.koudai.widget.lrcview.LrcView;

/**
 * Writes straight into the fields of ExpandPlayingActivity, so those fields must be visible within
 * this package and cannot be private.
 */
public class ExpandPlayingActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It becomes null after unbind, and unbind uses that null to reject a second
   * call.
   */
  private ExpandPlayingActivity target;

  /**
   * References to the clickable views, one for each listener installed below. They are kept only
   * so that unbind can remove those listeners.
   */
  private View playingModeView;
  private View playingPreView;
  private View playingPlayView;
  private View playingPlayTwoView;
  private View playingRecordView;
  private View playingPlayRecordView;
  private View playingDeleteRecordView;
  private View playingNextView;
  private View playingOpenView;
  private View playingCloseView;
  private View reVoicLineView;

  @UiThread
  public ExpandPlayingActivity_ViewBinding(ExpandPlayingActivity target) {
    // Uses the window's decor view as the root of every lookup, so all the views must be part of
    // the activity's content by the time this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpandPlayingActivity_ViewBinding(final ExpandPlayingActivity target, View source) {
    this.target = target;

    target.albumArt = Utils.findRequiredViewAsType(source, R.id.all_tv_point, "field 'albumArt'", ImageView.class);
    target.lrcView = Utils.findRequiredViewAsType(source, R.id.matrix, "field 'lrcView'", LrcView.class);
    target.musicDurationPlayed = Utils.findRequiredViewAsType(source, R.id.myview, "field 'musicDurationPlayed'", TextView.class);
    target.playSeek = Utils.findRequiredViewAsType(source, R.id.playing_play_two, "field 'playSeek'", PlayerSeekBar.class);
    target.musicDuration = Utils.findRequiredViewAsType(source, R.id.my_recyclerView, "field 'musicDuration'", TextView.class);
    // Reused for every clickable view: each one is looked up, cast, stored and then given its
    // listener.
    View view;
    // Found as a plain View first so that the same object can be cast for the field and also given
    // a listener.
    view = Utils.findRequiredView(source, R.id.pns_nav_return, "field 'playingMode' and method 'onViewClicked'");
    target.playingMode = Utils.castView(view, R.id.pns_nav_return, "field 'playingMode'", ImageView.class);
    // Kept so that unbind can later detach this view's listener.
    playingModeView = view;
    // DebouncingOnClickListener drops a second tap that arrives before the first one has been
    // handled, so quick double taps fire once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls this same method, so onViewClicked has to tell the taps apart
        // by the id of the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.preview_layout, "field 'playingPre' and method 'onViewClicked'");
    target.playingPre = Utils.castView(view, R.id.preview_layout, "field 'playingPre'", ImageView.class);
    playingPreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pns_protocol_checkbox, "field 'playingPlay' and method 'onViewClicked'");
    target.playingPlay = Utils.castView(view, R.id.pns_protocol_checkbox, "field 'playingPlay'", ImageView.class);
    playingPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.point, "field 'playingPlayTwo' and method 'onViewClicked'");
    target.playingPlayTwo = Utils.castView(view, R.id.point, "field 'playingPlayTwo'", ImageView.class);
    playingPlayTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.progress, "field 'playingRecord' and method 'onViewClicked'");
    target.playingRecord = Utils.castView(view, R.id.progress, "field 'playingRecord'", ImageView.class);
    playingRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pns_protocol_textview, "field 'playingPlayRecord' and method 'onViewClicked'");
    target.playingPlayRecord = Utils.castView(view, R.id.pns_protocol_textview, "field 'playingPlayRecord'", ImageView.class);
    playingPlayRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.playing_record, "field 'playingDeleteRecord' and method 'onViewClicked'");
    target.playingDeleteRecord = Utils.castView(view, R.id.playing_record, "field 'playingDeleteRecord'", ImageView.class);
    playingDeleteRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pns_nav_title, "field 'playingNext' and method 'onViewClicked'");
    target.playingNext = Utils.castView(view, R.id.pns_nav_title, "field 'playingNext'", ImageView.class);
    playingNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pns_optional_layer_container, "field 'playingOpen' and method 'onViewClicked'");
    target.playingOpen = Utils.castView(view, R.id.pns_optional_layer_container, "field 'playingOpen'", ImageView.class);
    playingOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.playing_pre, "field 'playingClose' and method 'onViewClicked'");
    target.playingClose = Utils.castView(view, R.id.playing_pre, "field 'playingClose'", ImageView.class);
    playingCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three containers are bound as fields only, with no click handling.
    target.bottomControl = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'bottomControl'", LinearLayout.class);
    target.bottomControlTwo = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'bottomControlTwo'", LinearLayout.class);
    target.llPlayGroup = Utils.findRequiredViewAsType(source, R.id.ll_print, "field 'llPlayGroup'", LinearLayout.class);
    // The only clickable view that is cast to RelativeLayout rather than ImageView. It still
    // routes its taps to onViewClicked.
    view = Utils.findRequiredView(source, R.id.recyclerView_grid, "field 'reVoicLine' and method 'onViewClicked'");
    target.reVoicLine = Utils.castView(view, R.id.recyclerView_grid, "field 'reVoicLine'", RelativeLayout.class);
    reVoicLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are display-only fields, so unbind clears them without any listener to
    // remove.
    target.voicLine = Utils.findRequiredViewAsType(source, R.id.wrap_content, "field 'voicLine'", VoiceLineView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'titleBar'", CustomTitleBar.class);
    target.rdImg = Utils.findRequiredViewAsType(source, R.id.re_one_1, "field 'rdImg'", RoundImageView.class);
    target.rightRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rightRecyclerView'", RecyclerView.class);
    // Cast to DrawerLayout, so the view under this id must be that class or the lookup throws.
    target.rootDrawerLayout = Utils.findRequiredViewAsType(source, R.id.scrollIndicatorDown, "field 'rootDrawerLayout'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before the field is cleared, so the nulling below still has the activity
    // to work on.
    ExpandPlayingActivity target = this.target;
    // Rejects a second call, because every view field would already be null at that point.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so an exception in the steps below still leaves the binder marked as spent.
    this.target = null;

    // Nulling the activity's view fields lets it stop holding the views once the binding ends. Any
    // later use of these fields in the activity fails with a null reference.
    target.albumArt = null;
    target.lrcView = null;
    target.musicDurationPlayed = null;
    target.playSeek = null;
    target.musicDuration = null;
    target.playingMode = null;
    target.playingPre = null;
    target.playingPlay = null;
    target.playingPlayTwo = null;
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
    target.rootDrawerLayout = null;

    // Each listener is removed before its reference is dropped, so a tap that arrives after unbind
    // no longer reaches the activity. Every one of these fields was set in the constructor, so
    // none is null at this point.
    playingModeView.setOnClickListener(null);
    playingModeView = null;
    playingPreView.setOnClickListener(null);
    playingPreView = null;
    playingPlayView.setOnClickListener(null);
    playingPlayView = null;
    playingPlayTwoView.setOnClickListener(null);
    playingPlayTwoView = null;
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
    // The last listener to be removed. After this line the binder holds no references at all.
    reVoicLineView.setOnClickListener(null);
    reVoicLineView = null;
  }
}
