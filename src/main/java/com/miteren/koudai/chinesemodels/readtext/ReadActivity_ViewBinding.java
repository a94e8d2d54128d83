// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.chinesemodels.readtext;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds twelve views of a ReadActivity into its fields. Clicks from five of them
 * (imgOriginalSound, reVoicLine, imgPlayRecordSound, imgRecordSound, tvNext) go to onViewClick,
 * which gets the clicked view, so one handler serves all five.
 */
public class ReadActivity_ViewBinding implements Unbinder {
  private ReadActivity target;

  /**
   * One field per clickable view, kept only so unbind can remove its listener; the other seven
   * views get no such field.
   */
  private View view2131296459;

  private View view2131296827;

  private View view2131296462;

  private View view2131296466;

  private View view2131297164;

  @UiThread
  public ReadActivity_ViewBinding(ReadActivity target) {
    // Uses the window's decor view as the root, so setContentView must have run before this
    // constructor, or the first required lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadActivity_ViewBinding(final ReadActivity target, View source) {
    this.target = target;

    View view;
    // CustomTitleBar is the app's own widget; the found view must be that class or a subclass, or
    // the cast check throws.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    view = Utils.findRequiredView(source, R.id.img_original_sound, "field 'imgOriginalSound' and method 'onViewClick'");
    target.imgOriginalSound = Utils.castView(view, R.id.img_original_sound, "field 'imgOriginalSound'", ImageView.class);
    view2131296459 = view;
    // Debounced: a click is dropped if another debounced click has fired and its re-enable, posted
    // to the main thread, has not yet run. The flag is shared with every other debounced view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    // reVoicLine is a RelativeLayout, yet it gets the same click handler as the images, so the
    // layout itself is clickable.
    view = Utils.findRequiredView(source, R.id.re_voicLine, "field 'reVoicLine' and method 'onViewClick'");
    target.reVoicLine = Utils.castView(view, R.id.re_voicLine, "field 'reVoicLine'", RelativeLayout.class);
    view2131296827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // voicLine is a VoiceLineView from the imported library and gets no listener here.
    target.voicLine = Utils.findRequiredViewAsType(source, R.id.voicLine, "field 'voicLine'", VoiceLineView.class);
    view = Utils.findRequiredView(source, R.id.img_play_record_sound, "field 'imgPlayRecordSound' and method 'onViewClick'");
    target.imgPlayRecordSound = Utils.castView(view, R.id.img_play_record_sound, "field 'imgPlayRecordSound'", ImageView.class);
    view2131296462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_record_sound, "field 'imgRecordSound' and method 'onViewClick'");
    target.imgRecordSound = Utils.castView(view, R.id.img_record_sound, "field 'imgRecordSound'", ImageView.class);
    view2131296466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view2131297164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // These are the last two lookups. If any of the twelve is missing, the constructor throws and
    // the target is left partly bound.
    target.llPlay = Utils.findRequiredViewAsType(source, R.id.ll_play, "field 'llPlay'", LinearLayout.class);
    target.llPlayTexts = Utils.findRequiredViewAsType(source, R.id.ll_play_texts, "field 'llPlayTexts'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadActivity target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.imgOriginalSound = null;
    target.barLayout = null;
    target.mRecyclerView = null;
    target.tvScore = null;
    target.reVoicLine = null;
    target.voicLine = null;
    target.imgPlayRecordSound = null;
    target.imgRecordSound = null;
    target.tvNext = null;
    target.llPlay = null;
    target.llPlayTexts = null;

    // Detaches all five listeners; each captures target, so leaving them would keep the activity
    // reachable from its views.
    view2131296459.setOnClickListener(null);
    view2131296459 = null;
    view2131296827.setOnClickListener(null);
    view2131296827 = null;
    view2131296462.setOnClickListener(null);
    view2131296462 = null;
    view2131296466.setOnClickListener(null);
    view2131296466 = null;
    view2131297164.setOnClickListener(null);
    view2131297164 = null;
  }
}
