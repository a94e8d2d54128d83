/*
 * Connects a ChineseYueDuPlayingActivity to its layout using Butter Knife. The constructor looks
 * up each view by resource id and assigns it to a field of the activity. For eleven clickable
 * views it also installs a debounced listener that forwards every click to the activity's single
 * onViewClicked method, which must tell the buttons apart by the clicked view. The binder keeps
 * its own references to those clickable views so unbind can detach their listeners later. Views
 * must already be inflated when the constructor runs, and unbind may be called only once.
 */
package com.miteren.koudai.chinesemodels.yuedemodel.activity;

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

public class ChineseYueDuPlayingActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; it is set to null in unbind, which also marks the binding
     * as cleared so a second unbind fails.
     */
    private ChineseYueDuPlayingActivity target;

    /**
     * References to the eleven views that received click listeners, kept only so unbind can remove
     * those listeners; the views without listeners need no such field.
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

    /**
     * Convenience form that searches the activity's whole window, starting from its decor view, so
     * the content view must already be set.
     */
    public ChineseYueDuPlayingActivity_ViewBinding(ChineseYueDuPlayingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is required: if an id is absent from the layout under source, or the view
     * has another type, Butter Knife throws, and the quoted field description is used in the error
     * message, so binding stops at the first missing view.
     */
    public ChineseYueDuPlayingActivity_ViewBinding(ChineseYueDuPlayingActivity target, View source) {
        this.target = target;

        target.albumArt = Utils.findRequiredViewAsType(source, R.id.all_tv_point, "field 'albumArt'", ImageView.class);
        target.lrcView = Utils.findRequiredViewAsType(source, R.id.one_class_type, "field 'lrcView'", LrcView.class);
        target.musicDurationPlayed = Utils.findRequiredViewAsType(source, R.id.playing_close, "field 'musicDurationPlayed'", TextView.class);
        target.playSeek = Utils.findRequiredViewAsType(source, R.id.re_check_point, "field 'playSeek'", PlayerSeekBar.class);
        target.musicDuration = Utils.findRequiredViewAsType(source, R.id.play_seek, "field 'musicDuration'", TextView.class);
        // Clickable views are found untyped first so the same View can be cast for the field,
        // stored for unbind, and given a listener.
        View view = Utils.findRequiredView(source, R.id.re_gread, "field 'playingMode' and method 'onViewClicked'");
        target.playingMode = Utils.castView(view, R.id.re_gread, "field 'playingMode'", ImageView.class);
        playingModeView = view;
        // Butter Knife's DebouncingOnClickListener ignores a further click that arrives before the
        // main thread re-enables clicks, across all such listeners. A fast double tap on two
        // buttons therefore reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Each listener captures the constructor's target parameter rather than
                // this.target, so nulling this.target does not stop clicks. Only removing the
                // listener in unbind does.
                target.onViewClicked(p0);
            }
        });
        // The same find, cast, store and listen pattern is repeated below for each remaining
        // clickable view, and every one forwards to the same onViewClicked.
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
        view = Utils.findRequiredView(source, R.id.re_icon, "field 'playingNext' and method 'onViewClicked'");
        target.playingNext = Utils.castView(view, R.id.re_icon, "field 'playingNext'", ImageView.class);
        playingNextView = view;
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
        // Plain lookups with no listener, so nothing is stored for these in the binder.
        target.bottomControl = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'bottomControl'", LinearLayout.class);
        target.bottomControlTwo = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'bottomControlTwo'", LinearLayout.class);
        target.llPlayGroup = Utils.findRequiredViewAsType(source, R.id.loading, "field 'llPlayGroup'", LinearLayout.class);
        // This clickable view is cast to RelativeLayout rather than ImageView, so the layout must
        // hold a RelativeLayout, or a subclass of it, at this id.
        view = Utils.findRequiredView(source, R.id.right_re_text4, "field 'reVoicLine' and method 'onViewClicked'");
        target.reVoicLine = Utils.castView(view, R.id.right_re_text4, "field 'reVoicLine'", RelativeLayout.class);
        reVoicLineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining fields are bound without listeners. voicLine is typed as VoiceLineView
        // from an external library and the rest as widgets declared in this app.
        target.voicLine = Utils.findRequiredViewAsType(source, R.id.voiceLine5, "field 'voicLine'", VoiceLineView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.tv_choose_role, "field 'titleBar'", CustomTitleBar.class);
        target.rdImg = Utils.findRequiredViewAsType(source, R.id.recyclerView_danyunmu, "field 'rdImg'", RoundImageView.class);
        target.rightRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rightRecyclerView'", RecyclerView.class);
        target.rootDrawerLayout = Utils.findRequiredViewAsType(source, R.id.start, "field 'rootDrawerLayout'", DrawerLayout.class);
    }

    /**
     * Releases the activity's view references and detaches every click listener this binder
     * installed, so the activity's views no longer reach the activity through the binder's
     * anonymous listeners.
     */
    @Override
    public void unbind() {
        ChineseYueDuPlayingActivity target = this.target;
        // Guards against a double unbind. Without it, the second call would fail later on a null
        // field with a less clear error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets, so the binding already counts as cleared even if a
        // later step fails.
        this.target = null;

        // Nulls every view field assigned in the constructor; after this, code in the activity
        // that touches these fields gets null.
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

        // Listeners are removed from the stored views, not from the activity fields, because those
        // fields were just nulled; each stored reference is then dropped too.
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
        reVoicLineView.setOnClickListener(null);
        reVoicLineView = null;
    }
}
