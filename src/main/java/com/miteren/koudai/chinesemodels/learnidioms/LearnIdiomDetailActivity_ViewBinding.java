/*
 * Binds LearnIdiomDetailActivity's view fields from its layout with ButterKnife and wires both
 * clickable views to onViewClicked. The constructor fills every field from the given root view and
 * fails at once if an id is missing or has the wrong type. It keeps the two clickable views so
 * unbind can detach their listeners. unbind clears the fields and listeners and may run only once.
 */
package com.miteren.koudai.chinesemodels.learnidioms;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;

public class LearnIdiomDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, which also marks the binding as cleared.
   */
  private LearnIdiomDetailActivity target;

  /**
   * Kept only so unbind can remove the click listeners.
   */
  private View imgOriginalSoundView;
  private View btnGoPricticeView;

  @UiThread
  public LearnIdiomDetailActivity_ViewBinding(LearnIdiomDetailActivity target) {
    // Uses the activity window's decor view as the lookup root, so ids are found anywhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnIdiomDetailActivity_ViewBinding(final LearnIdiomDetailActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    // findRequiredView throws with the quoted description if the id is absent, and castView checks
    // the type. A layout change therefore fails at bind time rather than later.
    View view = Utils.findRequiredView(source, R.id.img_original_sound, "field 'imgOriginalSound' and method 'onViewClicked'");
    target.imgOriginalSound = Utils.castView(view, R.id.img_original_sound, "field 'imgOriginalSound'", ImageView.class);
    imgOriginalSoundView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before passing the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutIdiom = Utils.findRequiredViewAsType(source, R.id.layout_idiom, "field 'layoutIdiom'", LinearLayout.class);
    target.tvPinyin1 = Utils.findRequiredViewAsType(source, R.id.tv_pinyin1, "field 'tvPinyin1'", TextView.class);
    target.tvPinyin2 = Utils.findRequiredViewAsType(source, R.id.tv_pinyin2, "field 'tvPinyin2'", TextView.class);
    target.tvPinyin3 = Utils.findRequiredViewAsType(source, R.id.tv_pinyin3, "field 'tvPinyin3'", TextView.class);
    target.tvPinyin4 = Utils.findRequiredViewAsType(source, R.id.tv_pinyin4, "field 'tvPinyin4'", TextView.class);
    target.tvWord1 = Utils.findRequiredViewAsType(source, R.id.tv_word1, "field 'tvWord1'", TextView.class);
    target.tvWord2 = Utils.findRequiredViewAsType(source, R.id.tv_word2, "field 'tvWord2'", TextView.class);
    target.tvWord3 = Utils.findRequiredViewAsType(source, R.id.tv_word3, "field 'tvWord3'", TextView.class);
    target.tvWord4 = Utils.findRequiredViewAsType(source, R.id.tv_word4, "field 'tvWord4'", TextView.class);
    target.tvDefinition = Utils.findRequiredViewAsType(source, R.id.tv_definition, "field 'tvDefinition'", TextView.class);
    target.tvProvenance = Utils.findRequiredViewAsType(source, R.id.tv_provenance, "field 'tvProvenance'", TextView.class);
    target.tvSentence = Utils.findRequiredViewAsType(source, R.id.tv_sentence, "field 'tvSentence'", TextView.class);
    // The same local is reused for the practice button. Its clicks reach the same handler, which
    // tells the two views apart by id.
    view = Utils.findRequiredView(source, R.id.btn_go_prictice, "field 'btnGoPrictice' and method 'onViewClicked'");
    target.btnGoPrictice = Utils.castView(view, R.id.btn_go_prictice, "field 'btnGoPrictice'", Button.class);
    btnGoPricticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewSynonym = Utils.findRequiredViewAsType(source, R.id.recyclerView_synonym, "field 'recyclerViewSynonym'", RecyclerView.class);
    target.recyclerViewAntonym = Utils.findRequiredViewAsType(source, R.id.recyclerView_antonym, "field 'recyclerViewAntonym'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnIdiomDetailActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.imgOriginalSound = null;
    target.layoutIdiom = null;
    target.tvPinyin1 = null;
    target.tvPinyin2 = null;
    target.tvPinyin3 = null;
    target.tvPinyin4 = null;
    target.tvWord1 = null;
    target.tvWord2 = null;
    target.tvWord3 = null;
    target.tvWord4 = null;
    target.tvDefinition = null;
    target.tvProvenance = null;
    target.tvSentence = null;
    target.btnGoPrictice = null;
    target.recyclerViewSynonym = null;
    target.recyclerViewAntonym = null;

    // The listeners hold a reference to target, so they are removed along with the saved views.
    imgOriginalSoundView.setOnClickListener(null);
    imgOriginalSoundView = null;
    btnGoPricticeView.setOnClickListener(null);
    btnGoPricticeView = null;
  }
}
