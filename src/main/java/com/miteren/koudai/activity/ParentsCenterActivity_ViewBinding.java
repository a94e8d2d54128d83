/*
 * Connects ParentsCenterActivity's view fields to the views in its layout and routes clicks on
 * five of them to onViewClicked. The constructor looks up each id in the given root view, casts it
 * to the field's type and stores it on the target. For the clickable views it also attaches a
 * debouncing click listener and keeps the view in a private field. unbind reverses all of this: it
 * nulls every target field, detaches the listeners and can be called only once.
 */
package com.miteren.koudai.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miteren.koudai.AAChartCoreLib.AAChartCreator.AAChartView;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.RoundImageView;

public class ParentsCenterActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private ParentsCenterActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners even after the target's own
   * fields are cleared.
   */
  private View viewImgEnglishSymbol;

  private View viewImgKnowledge;

  private View viewSpokenMore;

  private View viewWordMore;

  private View viewTestMore;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this runs.
   */
  public ParentsCenterActivity_ViewBinding(ParentsCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is a required one, so an id missing from the layout stops binding with an
   * exception that names the field; a view of the wrong type fails the cast the same way.
   */
  public ParentsCenterActivity_ViewBinding(final ParentsCenterActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.AAChartView = Utils.findRequiredViewAsType(source, R.id.AAChartView, "field 'AAChartView'", AAChartView.class);
    target.imgCloud = Utils.findRequiredViewAsType(source, R.id.img_cloud, "field 'imgCloud'", ImageView.class);
    target.reLineChart = Utils.findRequiredViewAsType(source, R.id.re_line_chart, "field 'reLineChart'", RelativeLayout.class);
    // For the clickable views, the view is found once, cast into the field, kept for unbinding,
    // and given a DebouncingOnClickListener. That listener forwards the clicked view to
    // onViewClicked, which switches on its id.
    view = Utils.findRequiredView(source, R.id.img_english_symbol, "field 'imgEnglishSymbol' and method 'onViewClicked'");
    target.imgEnglishSymbol = Utils.castView(view, R.id.img_english_symbol, "field 'imgEnglishSymbol'", ImageView.class);
    viewImgEnglishSymbol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_knowledge, "field 'imgKnowledge' and method 'onViewClicked'");
    target.imgKnowledge = Utils.castView(view, R.id.img_knowledge, "field 'imgKnowledge'", ImageView.class);
    viewImgKnowledge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvTest = Utils.findRequiredViewAsType(source, R.id.tv_test, "field 'tvTest'", TextView.class);
    view = Utils.findRequiredView(source, R.id.test_more, "field 'testMore' and method 'onViewClicked'");
    target.testMore = Utils.castView(view, R.id.test_more, "field 'testMore'", TextView.class);
    viewTestMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewTest = Utils.findRequiredViewAsType(source, R.id.recyclerView_test, "field 'recyclerViewTest'", RecyclerView.class);
    target.reSecond = Utils.findRequiredViewAsType(source, R.id.re_second, "field 'reSecond'", RelativeLayout.class);
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
    view = Utils.findRequiredView(source, R.id.word_more, "field 'wordMore' and method 'onViewClicked'");
    target.wordMore = Utils.castView(view, R.id.word_more, "field 'wordMore'", TextView.class);
    viewWordMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewWord = Utils.findRequiredViewAsType(source, R.id.recyclerView_word, "field 'recyclerViewWord'", RecyclerView.class);
    target.reThree = Utils.findRequiredViewAsType(source, R.id.re_three, "field 'reThree'", RelativeLayout.class);
    target.tvSpoken = Utils.findRequiredViewAsType(source, R.id.tv_spoken, "field 'tvSpoken'", TextView.class);
    view = Utils.findRequiredView(source, R.id.spoken_more, "field 'spokenMore' and method 'onViewClicked'");
    target.spokenMore = Utils.castView(view, R.id.spoken_more, "field 'spokenMore'", TextView.class);
    viewSpokenMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewSpoken = Utils.findRequiredViewAsType(source, R.id.recyclerView_spoken, "field 'recyclerViewSpoken'", RecyclerView.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.userIcon, "field 'userIcon'", RoundImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.reFour = Utils.findRequiredViewAsType(source, R.id.re_four, "field 'reFour'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ParentsCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.AAChartView = null;
    target.imgCloud = null;
    target.reLineChart = null;
    target.imgEnglishSymbol = null;
    target.imgKnowledge = null;
    target.llTop = null;
    target.tvTest = null;
    target.testMore = null;
    target.recyclerViewTest = null;
    target.reSecond = null;
    target.tvWord = null;
    target.wordMore = null;
    target.recyclerViewWord = null;
    target.reThree = null;
    target.tvSpoken = null;
    target.spokenMore = null;
    target.recyclerViewSpoken = null;
    target.userIcon = null;
    target.tvNickname = null;
    target.reFour = null;

    // Removing each listener drops the anonymous listener's reference to the activity before the
    // kept view reference is cleared.
    viewImgEnglishSymbol.setOnClickListener(null);
    viewImgEnglishSymbol = null;
    viewImgKnowledge.setOnClickListener(null);
    viewImgKnowledge = null;
    viewTestMore.setOnClickListener(null);
    viewTestMore = null;
    viewWordMore.setOnClickListener(null);
    viewWordMore = null;
    viewSpokenMore.setOnClickListener(null);
    viewSpokenMore = null;
  }
}
