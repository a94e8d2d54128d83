/*
 * Wires ListenTextActivity's view fields and click handling to the views of a layout, and undoes
 * that later. The constructor looks up each view by resource id and casts it to the field's type,
 * so a missing or mistyped view fails at construction time. Five of the containers also get a
 * debounced click listener that forwards to the activity's onViewClick. Those five clickable views
 * are also kept in this object's own fields so that unbind, which must run after construction and
 * at most once, can detach their listeners and drop every view reference the activity holds.
 */
package com.miteren.koudai.chinesemodels.listentext;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.PlayerSeekBar;

public class ListenTextActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private ListenTextActivity target;

  /**
   * Kept only so unbind can clear this view's click listener; the four view fields below serve the
   * same purpose.
   */
  private View rlPlayModeView;

  private View rlPlayLastView;

  private View rlPlayStatusView;

  private View rlPlayNextView;

  private View llPlaySpeedView;

  /**
   * Binds against the window's decor view, so every id is searched in the activity's whole view
   * tree.
   */
  public ListenTextActivity_ViewBinding(ListenTextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is absent from source, naming the field in the message,
   * so the layout must contain all fourteen ids used below.
   */
  public ListenTextActivity_ViewBinding(final ListenTextActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // Looked up as a plain View first, because the same reference is needed both for the typed
    // field and for the listener holder that unbind uses.
    view = Utils.findRequiredView(source, R.id.rl_play_mode, "field 'rlPlayMode' and method 'onViewClick'");
    target.rlPlayMode = Utils.castView(view, R.id.rl_play_mode, "field 'rlPlayMode'", RelativeLayout.class);
    rlPlayModeView = view;
    // All five listeners call the same onViewClick, so the activity must tell the buttons apart by
    // the passed view's id. The debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_play_last, "field 'rlPlayLast' and method 'onViewClick'");
    target.rlPlayLast = Utils.castView(view, R.id.rl_play_last, "field 'rlPlayLast'", RelativeLayout.class);
    rlPlayLastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_play_status, "field 'rlPlayStatus' and method 'onViewClick'");
    target.rlPlayStatus = Utils.castView(view, R.id.rl_play_status, "field 'rlPlayStatus'", RelativeLayout.class);
    rlPlayStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_play_next, "field 'rlPlayNext' and method 'onViewClick'");
    target.rlPlayNext = Utils.castView(view, R.id.rl_play_next, "field 'rlPlayNext'", RelativeLayout.class);
    rlPlayNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_play_speed, "field 'llPlaySpeed' and method 'onViewClick'");
    target.llPlaySpeed = Utils.castView(view, R.id.ll_play_speed, "field 'llPlaySpeed'", LinearLayout.class);
    llPlaySpeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The remaining views are display-only and get no listener.
    target.tvPlaySpeed = Utils.findRequiredViewAsType(source, R.id.tv_play_speed, "field 'tvPlaySpeed'", TextView.class);
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurrentTime'", TextView.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
    target.ivPlayMode = Utils.findRequiredViewAsType(source, R.id.iv_play_mode, "field 'ivPlayMode'", ImageView.class);
    target.ivPlayStatus = Utils.findRequiredViewAsType(source, R.id.iv_play_status, "field 'ivPlayStatus'", ImageView.class);
    target.playSeek = Utils.findRequiredViewAsType(source, R.id.play_seek, "field 'playSeek'", PlayerSeekBar.class);
  }

  @Override
  public void unbind() {
    ListenTextActivity target = this.target;
    // A second call throws instead of passing silently, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.mRecyclerView = null;
    target.rlPlayMode = null;
    target.rlPlayLast = null;
    target.rlPlayStatus = null;
    target.rlPlayNext = null;
    target.llPlaySpeed = null;
    target.tvPlaySpeed = null;
    target.tvCurrentTime = null;
    target.tvTotalTime = null;
    target.ivPlayMode = null;
    target.ivPlayStatus = null;
    target.playSeek = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the released activity.
    rlPlayModeView.setOnClickListener(null);
    rlPlayModeView = null;
    rlPlayLastView.setOnClickListener(null);
    rlPlayLastView = null;
    rlPlayStatusView.setOnClickListener(null);
    rlPlayStatusView = null;
    rlPlayNextView.setOnClickListener(null);
    rlPlayNextView = null;
    llPlaySpeedView.setOnClickListener(null);
    llPlaySpeedView = null;
  }

}
