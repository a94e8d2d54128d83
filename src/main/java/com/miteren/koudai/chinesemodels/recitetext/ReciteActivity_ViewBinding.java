// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.chinesemodels.recitetext;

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
 * Binds ten views of a ReciteActivity and wires clicks on imgRecordSound, tvTips,
 * imgPlayRecordSound and reVoicLine to onViewClick, one handler that receives the clicked view.
 */
public class ReciteActivity_ViewBinding implements Unbinder {
  private ReciteActivity target;

  /**
   * Four fields, one per clickable view, in the order they were bound; unbind clears them in the
   * same order.
   */
  private View view2131296466;

  private View view2131297273;

  private View view2131296462;

  private View view2131296827;

  @UiThread
  public ReciteActivity_ViewBinding(ReciteActivity target) {
    // Binding from the decor view needs the content view already set, or the first lookup,
    // titleBar, throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReciteActivity_ViewBinding(final ReciteActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // findRequiredView throws IllegalStateException with this description if the id is absent;
    // castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.img_record_sound, "field 'imgRecordSound' and method 'onViewClick'");
    target.imgRecordSound = Utils.castView(view, R.id.img_record_sound, "field 'imgRecordSound'", ImageView.class);
    view2131296466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // tvTips is a TextView but is still made clickable through this listener.
    view = Utils.findRequiredView(source, R.id.tv_tips, "field 'tvTips' and method 'onViewClick'");
    target.tvTips = Utils.castView(view, R.id.tv_tips, "field 'tvTips'", TextView.class);
    view2131297273 = view;
    // Same debounce as the others: the enabled flag is shared, so a tap on tvTips right after a
    // tap on imgRecordSound, before the main thread re-enables, is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_play_record_sound, "field 'imgPlayRecordSound' and method 'onViewClick'");
    target.imgPlayRecordSound = Utils.castView(view, R.id.img_play_record_sound, "field 'imgPlayRecordSound'", ImageView.class);
    view2131296462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.llPlay = Utils.findRequiredViewAsType(source, R.id.ll_play, "field 'llPlay'", LinearLayout.class);
    // voicLine comes from the imported library and is bound without a listener; reVoicLine, bound
    // next, is the clickable RelativeLayout.
    target.voicLine = Utils.findRequiredViewAsType(source, R.id.voicLine, "field 'voicLine'", VoiceLineView.class);
    view = Utils.findRequiredView(source, R.id.re_voicLine, "field 'reVoicLine' and method 'onViewClick'");
    target.reVoicLine = Utils.castView(view, R.id.re_voicLine, "field 'reVoicLine'", RelativeLayout.class);
    view2131296827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // If this final lookup fails, the fields and listeners set above stay in place, because the
    // constructor throws without undoing them.
    target.llPlayTexts = Utils.findRequiredViewAsType(source, R.id.ll_play_texts, "field 'llPlayTexts'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReciteActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.mRecyclerView = null;
    target.imgRecordSound = null;
    target.tvTips = null;
    target.imgPlayRecordSound = null;
    target.llPlay = null;
    target.voicLine = null;
    target.reVoicLine = null;
    target.llPlayTexts = null;

    // Each listener captures target, so clearing them keeps the views from holding the activity.
    view2131296466.setOnClickListener(null);
    view2131296466 = null;
    view2131297273.setOnClickListener(null);
    view2131297273 = null;
    view2131296462.setOnClickListener(null);
    view2131296462 = null;
    view2131296827.setOnClickListener(null);
    view2131296827 = null;
  }
}
