/*
 * Connects IdiomDetailActivity's view fields to the views of its layout and sends clicks on the
 * sound icon and the collection icon to the activity's onViewClicked. The constructor looks up
 * every view under one root view and assigns it into the activity's fields. It also keeps the two
 * clickable views so that unbind can later detach their listeners, and unbind then clears
 * everything. Construction must happen after the layout is set, and unbind may be called only
 * once.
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

public class IdiomDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private IdiomDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener installed on it. The activity field holds
   * the same view, cast to ImageView.
   */
  private View imgOriginalSoundView;

  private View ivCollectionView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public IdiomDetailActivity_ViewBinding(IdiomDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IdiomDetailActivity_ViewBinding(IdiomDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the id is absent or the view
    // has another type, so the layout must contain all of these ids.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.recyclerViewWords = Utils.findRequiredViewAsType(source, R.id.recyclerView_words, "field 'recyclerViewWords'", RecyclerView.class);
    target.tvPinyin = Utils.findRequiredViewAsType(source, R.id.tv_pinyin, "field 'tvPinyin'", TextView.class);
    // Looked up untyped first because the same view both fills a field and gets a click listener.
    // The description names both uses so that the error message covers either.
    View view = Utils.findRequiredView(source, R.id.img_original_sound, "field 'imgOriginalSound' and method 'onViewClicked'");
    target.imgOriginalSound = Utils.castView(view, R.id.img_original_sound, "field 'imgOriginalSound'", ImageView.class);
    imgOriginalSoundView = view;
    // Debounced so that rapid repeated taps do not call onViewClicked more than once per burst.
    // The activity tells the two icons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'ivCollection' and method 'onViewClicked'");
    target.ivCollection = Utils.castView(view, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    ivCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llExplain = Utils.findRequiredViewAsType(source, R.id.ll_explain, "field 'llExplain'", LinearLayout.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    target.llProvenance = Utils.findRequiredViewAsType(source, R.id.ll_provenance, "field 'llProvenance'", LinearLayout.class);
    target.tvProvenance = Utils.findRequiredViewAsType(source, R.id.tv_provenance, "field 'tvProvenance'", TextView.class);
    target.llSynonymsAntonym = Utils.findRequiredViewAsType(source, R.id.ll_synonyms_antonym, "field 'llSynonymsAntonym'", LinearLayout.class);
    target.llSynonyms = Utils.findRequiredViewAsType(source, R.id.ll_synonyms, "field 'llSynonyms'", LinearLayout.class);
    target.llAntonym = Utils.findRequiredViewAsType(source, R.id.ll_antonym, "field 'llAntonym'", LinearLayout.class);
    target.flowlayoutSynonym = Utils.findRequiredViewAsType(source, R.id.flowlayout_synonym, "field 'flowlayoutSynonym'", TagFlowLayout.class);
    target.flowlayoutAntonym = Utils.findRequiredViewAsType(source, R.id.flowlayout_antonym, "field 'flowlayoutAntonym'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the activity's fields be cleared after the binding's own reference has
    // been dropped.
    IdiomDetailActivity target = this.target;
    // A second call finds target already null and fails here.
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
    target.llProvenance = null;
    target.tvProvenance = null;
    target.llSynonymsAntonym = null;
    target.llSynonyms = null;
    target.llAntonym = null;
    target.flowlayoutSynonym = null;
    target.flowlayoutAntonym = null;

    // The listeners capture target, so leaving them attached would keep the activity reachable
    // from its views.
    imgOriginalSoundView.setOnClickListener(null);
    imgOriginalSoundView = null;
    ivCollectionView.setOnClickListener(null);
    ivCollectionView = null;
  }
}
