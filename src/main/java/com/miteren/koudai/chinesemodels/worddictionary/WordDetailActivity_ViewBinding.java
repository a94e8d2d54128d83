/*
 * Connects WordDetailActivity to its layout. The constructor looks up every view by id under a
 * root view and stores it in the activity's fields, and unbind clears those fields again. Three
 * views also get click listeners that forward to onViewClicked; those views are kept in this
 * object so the listeners can be removed later. Binding must happen before the activity's initView
 * uses the fields, and unbind may run only once per binding.
 */
package com.miteren.koudai.chinesemodels.worddictionary;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public class WordDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private WordDetailActivity target;

  /**
   * Kept only so unbind can detach its click listener; the same applies to the two fields below.
   */
  private View viewGoStroke;

  private View viewOriginalSound;

  private View viewCollection;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window.
   */
  public WordDetailActivity_ViewBinding(WordDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is final so the anonymous click listeners below can call onViewClicked on it.
   */
  public WordDetailActivity_ViewBinding(final WordDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SegmentTabLayout.class);
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
    target.tvPinyin = Utils.findRequiredViewAsType(source, R.id.tv_pinyin, "field 'tvPinyin'", TextView.class);
    target.tvStrokes = Utils.findRequiredViewAsType(source, R.id.tv_strokes, "field 'tvStrokes'", TextView.class);
    target.tvRadicals = Utils.findRequiredViewAsType(source, R.id.tv_radicals, "field 'tvRadicals'", TextView.class);
    target.tvStructure = Utils.findRequiredViewAsType(source, R.id.tv_structure, "field 'tvStructure'", TextView.class);
    // For clickable views the lookup is split into a find and a cast, so the same View can both
    // fill the field and receive the listener.
    view = Utils.findRequiredView(source, R.id.tv_go_stroke, "field 'tvGoStroke' and method 'onViewClicked'");
    target.tvGoStroke = Utils.castView(view, R.id.tv_go_stroke, "field 'tvGoStroke'", TextView.class);
    viewGoStroke = view;
    // DebouncingOnClickListener filters rapid repeated taps before passing the view on.
    // onViewClicked then switches on that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_original_sound, "field 'imgOriginalSound' and method 'onViewClicked'");
    target.imgOriginalSound = Utils.castView(view, R.id.img_original_sound, "field 'imgOriginalSound'", ImageView.class);
    viewOriginalSound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'ivCollection' and method 'onViewClicked'");
    target.ivCollection = Utils.castView(view, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    viewCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are plain lookups with no listener and need no entry among the kept
    // views.
    target.llExplain = Utils.findRequiredViewAsType(source, R.id.ll_explain, "field 'llExplain'", LinearLayout.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    target.llSynonymsAntonym = Utils.findRequiredViewAsType(source, R.id.ll_synonyms_antonym, "field 'llSynonymsAntonym'", LinearLayout.class);
    target.llCombineWords = Utils.findRequiredViewAsType(source, R.id.ll_combine_words, "field 'llCombineWords'", LinearLayout.class);
    target.llSynonyms = Utils.findRequiredViewAsType(source, R.id.ll_synonyms, "field 'llSynonyms'", LinearLayout.class);
    target.llAntonym = Utils.findRequiredViewAsType(source, R.id.ll_antonym, "field 'llAntonym'", LinearLayout.class);
    target.llFlowlayoutStart = Utils.findRequiredViewAsType(source, R.id.ll_flowlayout_start, "field 'llFlowlayoutStart'", LinearLayout.class);
    target.llFlowlayoutEnd = Utils.findRequiredViewAsType(source, R.id.ll_flowlayout_end, "field 'llFlowlayoutEnd'", LinearLayout.class);
    target.llFlowlayoutIdiom = Utils.findRequiredViewAsType(source, R.id.ll_flowlayout_idiom, "field 'llFlowlayoutIdiom'", LinearLayout.class);
    target.flowlayoutSynonym = Utils.findRequiredViewAsType(source, R.id.flowlayout_synonym, "field 'flowlayoutSynonym'", TagFlowLayout.class);
    target.flowlayoutAntonym = Utils.findRequiredViewAsType(source, R.id.flowlayout_antonym, "field 'flowlayoutAntonym'", TagFlowLayout.class);
    target.flowlayoutStart = Utils.findRequiredViewAsType(source, R.id.flowlayout_start, "field 'flowlayoutStart'", TagFlowLayout.class);
    target.flowlayoutEnd = Utils.findRequiredViewAsType(source, R.id.flowlayout_end, "field 'flowlayoutEnd'", TagFlowLayout.class);
    target.flowlayoutIdiom = Utils.findRequiredViewAsType(source, R.id.flowlayout_idiom, "field 'flowlayoutIdiom'", TagFlowLayout.class);
    target.tvStartTitle = Utils.findRequiredViewAsType(source, R.id.tv_start_title, "field 'tvStartTitle'", TextView.class);
    target.tvEndTitle = Utils.findRequiredViewAsType(source, R.id.tv_end_title, "field 'tvEndTitle'", TextView.class);
    target.tvIdiomTitle = Utils.findRequiredViewAsType(source, R.id.tv_idiom_title, "field 'tvIdiomTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    WordDetailActivity target = this.target;
    // A second call finds target already null and throws instead of running again on cleared
    // state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even a partly finished unbind counts as done.
    this.target = null;

    // Nulling the fields drops the activity's references to the views; any use of them afterwards
    // sees null.
    target.titleBar = null;
    target.barLayout = null;
    target.tabLayout = null;
    target.tvWord = null;
    target.tvPinyin = null;
    target.tvStrokes = null;
    target.tvRadicals = null;
    target.tvStructure = null;
    target.tvGoStroke = null;
    target.imgOriginalSound = null;
    target.ivCollection = null;
    target.llExplain = null;
    target.tvExplain = null;
    target.llSynonymsAntonym = null;
    target.llCombineWords = null;
    target.llSynonyms = null;
    target.llAntonym = null;
    target.llFlowlayoutStart = null;
    target.llFlowlayoutEnd = null;
    target.llFlowlayoutIdiom = null;
    target.flowlayoutSynonym = null;
    target.flowlayoutAntonym = null;
    target.flowlayoutStart = null;
    target.flowlayoutEnd = null;
    target.flowlayoutIdiom = null;
    target.tvStartTitle = null;
    target.tvEndTitle = null;
    target.tvIdiomTitle = null;

    // Listeners are removed from the kept views because each listener holds the activity. After
    // that the views themselves are released.
    viewGoStroke.setOnClickListener(null);
    viewGoStroke = null;
    viewOriginalSound.setOnClickListener(null);
    viewOriginalSound = null;
    viewCollection.setOnClickListener(null);
    viewCollection = null;
  }
}
