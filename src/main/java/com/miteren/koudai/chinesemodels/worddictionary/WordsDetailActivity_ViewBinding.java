/*
 * Connects thirteen WordsDetailActivity view fields to views found by id under the decor view or a
 * given root. The sound and collection icons also get click listeners that forward to
 * onViewClicked. Those two views are kept in fields so that unbind can detach the listeners as
 * well as null the activity's fields. unbind can run only once.
 */
package com.miteren.koudai.chinesemodels.worddictionary;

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
import com.zhy.view.flowlayout.TagFlowLayout;

public class WordsDetailActivity_ViewBinding implements Unbinder {
  private WordsDetailActivity target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View viewImgOriginalSound;

  private View viewIvCollection;

  public WordsDetailActivity_ViewBinding(WordsDetailActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listeners below can capture it.
   */
  public WordsDetailActivity_ViewBinding(final WordsDetailActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.recyclerViewWords = Utils.findRequiredViewAsType(source, R.id.recyclerView_words, "field 'recyclerViewWords'", RecyclerView.class);
    target.tvPinyin = Utils.findRequiredViewAsType(source, R.id.tv_pinyin, "field 'tvPinyin'", TextView.class);
    View view;
    // The raw view is looked up first and cast afterwards, so the untyped reference stays
    // available for the listener. The description names both the field and the method in the error
    // raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.img_original_sound, "field 'imgOriginalSound' and method 'onViewClicked'");
    target.imgOriginalSound = Utils.castView(view, R.id.img_original_sound, "field 'imgOriginalSound'", ImageView.class);
    viewImgOriginalSound = view;
    // A debouncing listener ignores clicks that come in quick succession, so a double tap does not
    // restart the clip or send two collection toggles.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same pattern as the sound icon: the collection icon's click also goes to onViewClicked,
    // which tells the two apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'ivCollection' and method 'onViewClicked'");
    target.ivCollection = Utils.castView(view, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    viewIvCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views have no listeners and are only looked up and cast to their field types.
    target.llExplain = Utils.findRequiredViewAsType(source, R.id.ll_explain, "field 'llExplain'", LinearLayout.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    target.llSynonymsAntonym = Utils.findRequiredViewAsType(source, R.id.ll_synonyms_antonym, "field 'llSynonymsAntonym'", LinearLayout.class);
    target.llSynonyms = Utils.findRequiredViewAsType(source, R.id.ll_synonyms, "field 'llSynonyms'", LinearLayout.class);
    target.llAntonym = Utils.findRequiredViewAsType(source, R.id.ll_antonym, "field 'llAntonym'", LinearLayout.class);
    target.flowlayoutSynonym = Utils.findRequiredViewAsType(source, R.id.flowlayout_synonym, "field 'flowlayoutSynonym'", TagFlowLayout.class);
    target.flowlayoutAntonym = Utils.findRequiredViewAsType(source, R.id.flowlayout_antonym, "field 'flowlayoutAntonym'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    WordsDetailActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.recyclerViewWords = null;
    target.tvPinyin = null;
    target.imgOriginalSound = null;
    target.ivCollection = null;
    target.llExplain = null;
    target.tvExplain = null;
    target.llSynonymsAntonym = null;
    target.llSynonyms = null;
    target.llAntonym = null;
    target.flowlayoutSynonym = null;
    target.flowlayoutAntonym = null;

    // Removing the listeners means these views stop holding the activity through the anonymous
    // listeners after unbind.
    viewImgOriginalSound.setOnClickListener(null);
    viewImgOriginalSound = null;
    viewIvCollection.setOnClickListener(null);
    viewIvCollection = null;
  }
}
