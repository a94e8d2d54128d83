/*
 * Binds the views of an OpenVipActivity's layout to that activity's fields and routes taps on nine
 * of them to its onViewClicked method. The constructor looks up each view by id under a root view
 * and casts it to the field's type. For the clickable views it also stores the view in a private
 * field and attaches a listener that calls target.onViewClicked. unbind() undoes this exactly
 * once: it nulls every activity field, then removes each stored view's listener and forgets the
 * view.
 */
package com.miteren.koudai.activity;

import android.support.v4.view.ViewPager;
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
import com.miteren.koudai.widget.BounceScrollView;
import com.miteren.koudai.widget.RoundImageView;

public class OpenVipActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set by the constructor and cleared at the start of unbind(), so a null
   * value means the bindings were already cleared.
   */
  private OpenVipActivity target;

  /**
   * This field and the eight after it keep the clickable views so unbind() can remove their
   * listeners after the activity's own fields have been set to null.
   */
  private View viewTvRecover;

  private View viewBtnCommit;

  private View viewLlOneMonth;

  private View viewLlThreeMonth;

  private View viewLlSixMonth;

  private View viewLlYear;

  private View viewBtnOpen;

  private View viewTvAgreement;

  private View viewImgBack;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window; the activity's content must already be in place or the first required lookup fails.
   */
  public OpenVipActivity_ViewBinding(OpenVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing or the view has a different type, and the
   * quoted description string names the field in that error, so the layout must contain every id
   * used below.
   */
  public OpenVipActivity_ViewBinding(final OpenVipActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, then both cast into the activity field and
    // given a listener.
    View view;
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.userIcon, "field 'userIcon'", RoundImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.tvIsopen = Utils.findRequiredViewAsType(source, R.id.tv_isopen, "field 'tvIsopen'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Found untyped first because the same view is needed both as a TextView field and as a plain
    // View for the listener; the description names the field and the method so a lookup error
    // points at both.
    view = Utils.findRequiredView(source, R.id.tv_recover, "field 'tvRecover' and method 'onViewClicked'");
    target.tvRecover = Utils.castView(view, R.id.tv_recover, "field 'tvRecover'", TextView.class);
    viewTvRecover = view;
    // Every listener in this constructor is a DebouncingOnClickListener, so a rapid burst of taps
    // is reduced to one doClick call instead of starting the handler several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same method with the tapped view, so onViewClicked must tell
        // them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four plan layouts (one, three, six months and a year) are clickable containers, so the
    // whole row reacts to a tap, not only its text.
    view = Utils.findRequiredView(source, R.id.ll_one_month, "field 'llOneMonth' and method 'onViewClicked'");
    target.llOneMonth = Utils.castView(view, R.id.ll_one_month, "field 'llOneMonth'", LinearLayout.class);
    viewLlOneMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_three_month, "field 'llThreeMonth' and method 'onViewClicked'");
    target.llThreeMonth = Utils.castView(view, R.id.ll_three_month, "field 'llThreeMonth'", LinearLayout.class);
    viewLlThreeMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_six_month, "field 'llSixMonth' and method 'onViewClicked'");
    target.llSixMonth = Utils.castView(view, R.id.ll_six_month, "field 'llSixMonth'", LinearLayout.class);
    viewLlSixMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_year, "field 'llYear' and method 'onViewClicked'");
    target.llYear = Utils.castView(view, R.id.ll_year, "field 'llYear'", LinearLayout.class);
    viewLlYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The open button and the agreement text below share the same handler as the plan rows.
    view = Utils.findRequiredView(source, R.id.btn_open, "field 'btnOpen' and method 'onViewClicked'");
    target.btnOpen = Utils.castView(view, R.id.btn_open, "field 'btnOpen'", Button.class);
    viewBtnOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    viewTvAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, views with no click handler are bound by a single typed lookup and are not
    // stored in this class.
    target.bounceScrollView = Utils.findRequiredViewAsType(source, R.id.bounceScrollView, "field 'bounceScrollView'", BounceScrollView.class);
    target.tvOnemonthMoney = Utils.findRequiredViewAsType(source, R.id.tv_onemonth_money, "field 'tvOnemonthMoney'", TextView.class);
    target.tvThreemonthMoney = Utils.findRequiredViewAsType(source, R.id.tv_threemonth_money, "field 'tvThreemonthMoney'", TextView.class);
    target.tvDiscountsThreemonth = Utils.findRequiredViewAsType(source, R.id.tv_discounts_threemonth, "field 'tvDiscountsThreemonth'", TextView.class);
    target.tvSixmonthMoney = Utils.findRequiredViewAsType(source, R.id.tv_sixmonth_money, "field 'tvSixmonthMoney'", TextView.class);
    target.tvDiscountsSixmonth = Utils.findRequiredViewAsType(source, R.id.tv_discounts_sixmonth, "field 'tvDiscountsSixmonth'", TextView.class);
    target.tvYearMoney = Utils.findRequiredViewAsType(source, R.id.tv_year_money, "field 'tvYearMoney'", TextView.class);
    target.tvDiscountsYear = Utils.findRequiredViewAsType(source, R.id.tv_discounts_year, "field 'tvDiscountsYear'", TextView.class);
    // The back image is bound after the price labels, but it gets the same find, cast, store and
    // listener steps as the other clickable views.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.reRoot = Utils.findRequiredViewAsType(source, R.id.re_root, "field 'reRoot'", RelativeLayout.class);
    target.tvOneOriginal = Utils.findRequiredViewAsType(source, R.id.tv_one_original, "field 'tvOneOriginal'", TextView.class);
    target.tvTwoOriginal = Utils.findRequiredViewAsType(source, R.id.tv_two_original, "field 'tvTwoOriginal'", TextView.class);
    target.tvThreeOriginal = Utils.findRequiredViewAsType(source, R.id.tv_three_original, "field 'tvThreeOriginal'", TextView.class);
    target.tvFourOriginal = Utils.findRequiredViewAsType(source, R.id.tv_four_original, "field 'tvFourOriginal'", TextView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tvName3'", TextView.class);
    target.tvName4 = Utils.findRequiredViewAsType(source, R.id.tv_name4, "field 'tvName4'", TextView.class);
    // The three ViewPagers are required like every other field, so the layout must contain all
    // three ids.
    target.vpEnglish = Utils.findRequiredViewAsType(source, R.id.vp_english, "field 'vpEnglish'", ViewPager.class);
    target.vpChinese = Utils.findRequiredViewAsType(source, R.id.vp_chinese, "field 'vpChinese'", ViewPager.class);
    target.vpMath = Utils.findRequiredViewAsType(source, R.id.vp_math, "field 'vpMath'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OpenVipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even if a later step throws, another call is
    // rejected and does not run twice.
    this.target = null;

    // Nulling the activity's fields drops its references to the views.
    target.userIcon = null;
    target.username = null;
    target.tvIsopen = null;
    target.tvTime = null;
    target.tvRecover = null;
    target.btnCommit = null;
    target.llOneMonth = null;
    target.llThreeMonth = null;
    target.llSixMonth = null;
    target.llYear = null;
    target.btnOpen = null;
    target.tvAgreement = null;
    target.bounceScrollView = null;
    target.tvOnemonthMoney = null;
    target.tvThreemonthMoney = null;
    target.tvDiscountsThreemonth = null;
    target.tvSixmonthMoney = null;
    target.tvDiscountsSixmonth = null;
    target.tvYearMoney = null;
    target.tvDiscountsYear = null;
    target.imgBack = null;
    target.reRoot = null;
    target.tvOneOriginal = null;
    target.tvTwoOriginal = null;
    target.tvThreeOriginal = null;
    target.tvFourOriginal = null;
    target.tvName1 = null;
    target.tvName2 = null;
    target.tvName3 = null;
    target.tvName4 = null;
    target.vpEnglish = null;
    target.vpChinese = null;
    target.vpMath = null;

    // Each listener captures the final target parameter, so removing it stops the views from
    // keeping the activity reachable; the stored view is then forgotten.
    viewTvRecover.setOnClickListener(null);
    viewTvRecover = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
    viewLlOneMonth.setOnClickListener(null);
    viewLlOneMonth = null;
    viewLlThreeMonth.setOnClickListener(null);
    viewLlThreeMonth = null;
    viewLlSixMonth.setOnClickListener(null);
    viewLlSixMonth = null;
    viewLlYear.setOnClickListener(null);
    viewLlYear = null;
    viewBtnOpen.setOnClickListener(null);
    viewBtnOpen = null;
    viewTvAgreement.setOnClickListener(null);
    viewTvAgreement = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
