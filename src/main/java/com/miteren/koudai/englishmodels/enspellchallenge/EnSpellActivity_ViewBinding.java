// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.englishmodels.enspellchallenge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
 * Binds the spelling activity's views and sends taps on the record image, the commit text and the
 * voice-line area to onViewClick. The other nine views are lookups only.
 */
public class EnSpellActivity_ViewBinding implements Unbinder {
  private EnSpellActivity target;

  /**
   * Three clicked views are held so that unbind can remove their listeners.
   */
  private View view2131296466;

  private View view2131297060;

  private View view2131296827;

  /**
   * Binds from the decor view, so setContentView must come before it.
   */
  @UiThread
  public EnSpellActivity_ViewBinding(EnSpellActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnSpellActivity_ViewBinding(final EnSpellActivity target, View source) {
    this.target = target;

    View view;
    // The root is typed as ConstraintLayout here; any other type in the layout makes this lookup
    // throw.
    target.layoutBase = Utils.findRequiredViewAsType(source, R.id.layout_base, "field 'layoutBase'", ConstraintLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.tvPageIndex = Utils.findRequiredViewAsType(source, R.id.tv_page_index, "field 'tvPageIndex'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
    // Clicks go to the activity's onViewClick, so the activity must declare a method of exactly
    // that name.
    view = Utils.findRequiredView(source, R.id.img_record_sound, "field 'imgRecordSound' and method 'onViewClick'");
    target.imgRecordSound = Utils.castView(view, R.id.img_record_sound, "field 'imgRecordSound'", ImageView.class);
    view2131296466 = view;
    // Debounced, so rapid repeat taps on the record image are not passed on twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.llPlay = Utils.findRequiredViewAsType(source, R.id.ll_play, "field 'llPlay'", LinearLayout.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view2131297060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The VoiceLineView is only looked up; its container below is what takes taps.
    target.voicLine = Utils.findRequiredViewAsType(source, R.id.voic_line, "field 'voicLine'", VoiceLineView.class);
    view = Utils.findRequiredView(source, R.id.re_voicLine, "field 'reVoicLine' and method 'onViewClick'");
    target.reVoicLine = Utils.castView(view, R.id.re_voicLine, "field 'reVoicLine'", RelativeLayout.class);
    view2131296827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnSpellActivity target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twelve fields are nulled, so the activity keeps no views after unbind.
    target.layoutBase = null;
    target.titleBar = null;
    target.tvPageIndex = null;
    target.progressBar = null;
    target.barLayout = null;
    target.tvWord = null;
    target.imgRecordSound = null;
    target.llPlay = null;
    target.tvScore = null;
    target.tvCommit = null;
    target.voicLine = null;
    target.reVoicLine = null;

    // Each listener is removed before its holder field is cleared.
    view2131296466.setOnClickListener(null);
    view2131296466 = null;
    view2131297060.setOnClickListener(null);
    view2131297060 = null;
    view2131296827.setOnClickListener(null);
    view2131296827 = null;
  }
}
