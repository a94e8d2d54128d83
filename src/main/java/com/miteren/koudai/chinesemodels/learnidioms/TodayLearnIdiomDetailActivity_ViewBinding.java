/*
 * Connects TodayLearnIdiomDetailActivity's view fields to the views in its layout and routes
 * clicks on five of them to its onViewClicked. The constructor looks every field up by id,
 * searching the activity's decor view when only the activity is given. It keeps each clickable
 * view in its own field so unbind can later drop that view's listener. unbind reverses all of this
 * once: it clears the activity's fields and listeners, then refuses a second call.
 */
package com.miteren.koudai.chinesemodels.learnidioms;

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

import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;

public class TodayLearnIdiomDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null here marks the bindings as already released.
   */
  private TodayLearnIdiomDetailActivity target;

  /**
   * Kept only so unbind can remove the listener set on the sound button; the other four view
   * fields below do the same for the last/next labels and arrows.
   */
  private View view2131231075;

  private View view2131231981;

  private View view2131232024;

  private View view2131231188;

  private View view2131231202;

  @UiThread
  public TodayLearnIdiomDetailActivity_ViewBinding(TodayLearnIdiomDetailActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TodayLearnIdiomDetailActivity_ViewBinding(final TodayLearnIdiomDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another type, naming
    // the field from the given text, so the layout must keep every id used here.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    // Clickable views are found first and cast afterwards, so the error text can name both the
    // field and the click method.
    view = Utils.findRequiredView(source, R.id.img_original_sound, "field 'imgOriginalSound' and method 'onViewClicked'");
    target.imgOriginalSound = Utils.castView(view, R.id.img_original_sound, "field 'imgOriginalSound'", ImageView.class);
    view2131231075 = view;
    // DebouncingOnClickListener ignores a further click until the current one has been dispatched,
    // then hands the view to onViewClicked, which tells the sources apart by id.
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
    view = Utils.findRequiredView(source, R.id.tv_last, "field 'tvLast' and method 'onViewClicked'");
    target.tvLast = Utils.castView(view, R.id.tv_last, "field 'tvLast'", TextView.class);
    view2131231981 = view;
    // Same pattern as the sound button: each of the four navigation views gets its own listener
    // instance, and all of them call the one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view2131232024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_last, "field 'ivLast' and method 'onViewClicked'");
    target.ivLast = Utils.castView(view, R.id.iv_last, "field 'ivLast'", ImageView.class);
    view2131231188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    view2131231202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDefinition = Utils.findRequiredViewAsType(source, R.id.tv_definition, "field 'tvDefinition'", TextView.class);
    target.tvProvenance = Utils.findRequiredViewAsType(source, R.id.tv_provenance, "field 'tvProvenance'", TextView.class);
    target.tvSentence = Utils.findRequiredViewAsType(source, R.id.tv_sentence, "field 'tvSentence'", TextView.class);
    target.recyclerViewSynonym = Utils.findRequiredViewAsType(source, R.id.recyclerView_synonym, "field 'recyclerViewSynonym'", RecyclerView.class);
    target.recyclerViewAntonym = Utils.findRequiredViewAsType(source, R.id.recyclerView_antonym, "field 'recyclerViewAntonym'", RecyclerView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayLearnIdiomDetailActivity target = this.target;
    // A second call would otherwise null fields on an activity already released, so it is treated
    // as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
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
    target.tvLast = null;
    target.tvNext = null;
    target.ivLast = null;
    target.ivNext = null;
    target.tvDefinition = null;
    target.tvProvenance = null;
    target.tvSentence = null;
    target.recyclerViewSynonym = null;
    target.recyclerViewAntonym = null;
    target.rlBottom = null;

    // Each anonymous listener holds the activity through target, so removing the listeners breaks
    // the link from the views back to the activity.
    view2131231075.setOnClickListener(null);
    view2131231075 = null;
    view2131231981.setOnClickListener(null);
    view2131231981 = null;
    view2131232024.setOnClickListener(null);
    view2131232024 = null;
    view2131231188.setOnClickListener(null);
    view2131231188 = null;
    view2131231202.setOnClickListener(null);
    view2131231202 = null;
  }
}
