// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Looks up MineFragment's views in the source view, assigns them to its fields, sends clicks on
 * twenty-one views to its single onViewClicked(View), and reverses every step in unbind.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private MineFragment target;

  /**
   * Each of these fields keeps one clickable view so unbind can still reach it to remove its
   * listener.
   */
  private View view2131296561;

  private View view2131296710;

  private View view2131296692;

  private View view2131296693;

  private View view2131296661;

  private View view2131296676;

  private View view2131296657;

  private View view2131296694;

  private View view2131297342;

  private View view2131296810;

  private View view2131296671;

  private View view2131296672;

  private View view2131296674;

  private View view2131296669;

  private View view2131296670;

  private View view2131296673;

  private View view2131296668;

  private View view2131296666;

  private View view2131296665;

  private View view2131296667;

  private View view2131296804;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // One local variable is reused for every view that needs both a field and a listener.
    View view;
    // findRequiredView throws IllegalStateException naming the field and method when the layout
    // has no iv_msg, so a missing view fails here rather than on first use.
    view = Utils.findRequiredView(source, R.id.iv_msg, "field 'ivMsg' and method 'onViewClicked'");
    // castView checks the type: iv_msg must be an ImageView or an IllegalStateException follows.
    target.ivMsg = Utils.castView(view, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    // Kept so unbind can reach this view after the fragment's ivMsg field has been set to null.
    view2131296561 = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the next
    // main-thread pass, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method with the clicked view, so onViewClicked has to tell
        // them apart by id.
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and cast in one call; they get no listener and no extra view
    // field here.
    target.tvMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tvMsgNum'", TextView.class);
    // iv_is_vip is stored on the fragment but is not made clickable by this binding.
    target.ivIsVip = Utils.findRequiredViewAsType(source, R.id.iv_is_vip, "field 'ivIsVip'", ImageView.class);
    // Same steps as iv_msg: the container layout becomes both the field and the click target.
    view = Utils.findRequiredView(source, R.id.ll_vip_record, "field 'llVipRecord' and method 'onViewClicked'");
    target.llVipRecord = Utils.castView(view, R.id.ll_vip_record, "field 'llVipRecord'", LinearLayout.class);
    view2131296710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "field 'llService' and method 'onViewClicked'");
    target.llService = Utils.castView(view, R.id.ll_service, "field 'llService'", LinearLayout.class);
    view2131296692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bind in the order written; the first missing or mistyped view stops the constructor,
    // leaving the rest unbound.
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onViewClicked'");
    target.llSetting = Utils.castView(view, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    view2131296693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_friend, ll_official_account, ll_feedback and ll_share follow in turn, and each must be a
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_friend, "field 'llFriend' and method 'onViewClicked'");
    target.llFriend = Utils.castView(view, R.id.ll_friend, "field 'llFriend'", LinearLayout.class);
    view2131296661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_official_account, "field 'llOfficialAccount' and method 'onViewClicked'");
    target.llOfficialAccount = Utils.castView(view, R.id.ll_official_account, "field 'llOfficialAccount'", LinearLayout.class);
    view2131296676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "field 'llFeedback' and method 'onViewClicked'");
    target.llFeedback = Utils.castView(view, R.id.ll_feedback, "field 'llFeedback'", LinearLayout.class);
    view2131296657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    view2131296694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // username and usergrade are plain TextViews; userIcon must be the RoundImageView widget.
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.usergrade = Utils.findRequiredViewAsType(source, R.id.usergrade, "field 'usergrade'", TextView.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.userIcon, "field 'userIcon'", RoundImageView.class);
    // userIcon_setting is the clickable RelativeLayout, separate from the userIcon image, which
    // has no listener of its own.
    view = Utils.findRequiredView(source, R.id.userIcon_setting, "field 'userIconSetting' and method 'onViewClicked'");
    target.userIconSetting = Utils.castView(view, R.id.userIcon_setting, "field 'userIconSetting'", RelativeLayout.class);
    view2131297342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // re_icon and the three counters after it are bound for display only.
    target.reIcon = Utils.findRequiredViewAsType(source, R.id.re_icon, "field 'reIcon'", RelativeLayout.class);
    target.tvSignInTotal = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_total, "field 'tvSignInTotal'", TextView.class);
    target.tvAttentionNumber = Utils.findRequiredViewAsType(source, R.id.tv_attention_number, "field 'tvAttentionNumber'", TextView.class);
    // tv_integral only shows text; the separate re_integral view gets a click listener at the end.
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    // re_open_vip is cast to RelativeLayout; any other type in the layout makes castView throw.
    view = Utils.findRequiredView(source, R.id.re_open_vip, "field 'reOpenVip' and method 'onViewClicked'");
    target.reOpenVip = Utils.castView(view, R.id.re_open_vip, "field 'reOpenVip'", RelativeLayout.class);
    view2131296810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mineBounceScrollView must be the BounceScrollView widget class or a subclass of it.
    target.mineBounceScrollView = Utils.findRequiredViewAsType(source, R.id.mine_bounce_scroll_view, "field 'mineBounceScrollView'", BounceScrollView.class);
    // imgVip is an ImageView distinct from ivIsVip above; both are display-only here.
    target.imgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'imgVip'", ImageView.class);
    // titleBar is bound as a RelativeLayout without a listener.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    // The study shortcuts from ll_my_study_icon_collect to ll_my_study_icon_recommend keep
    // snake_case field names and bind the same way as the rows above.
    view = Utils.findRequiredView(source, R.id.ll_my_study_icon_collect, "field 'll_my_study_icon_collect' and method 'onViewClicked'");
    target.ll_my_study_icon_collect = Utils.castView(view, R.id.ll_my_study_icon_collect, "field 'll_my_study_icon_collect'", LinearLayout.class);
    view2131296671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_my_study_icon_lesson: find, cast to LinearLayout, remember the view, attach the
    // forwarding listener.
    view = Utils.findRequiredView(source, R.id.ll_my_study_icon_lesson, "field 'll_my_study_icon_lesson' and method 'onViewClicked'");
    target.ll_my_study_icon_lesson = Utils.castView(view, R.id.ll_my_study_icon_lesson, "field 'll_my_study_icon_lesson'", LinearLayout.class);
    view2131296672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_study_icon_trend, "field 'll_my_study_icon_trend' and method 'onViewClicked'");
    target.ll_my_study_icon_trend = Utils.castView(view, R.id.ll_my_study_icon_trend, "field 'll_my_study_icon_trend'", LinearLayout.class);
    view2131296674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_study_icon_bookshelf, "field 'll_my_study_icon_bookshelf' and method 'onViewClicked'");
    target.ll_my_study_icon_bookshelf = Utils.castView(view, R.id.ll_my_study_icon_bookshelf, "field 'll_my_study_icon_bookshelf'", LinearLayout.class);
    view2131296669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_study_icon_class, "field 'll_my_study_icon_class' and method 'onViewClicked'");
    target.ll_my_study_icon_class = Utils.castView(view, R.id.ll_my_study_icon_class, "field 'll_my_study_icon_class'", LinearLayout.class);
    view2131296670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_study_icon_recommend, "field 'll_my_study_icon_recommend' and method 'onViewClicked'");
    target.ll_my_study_icon_recommend = Utils.castView(view, R.id.ll_my_study_icon_recommend, "field 'll_my_study_icon_recommend'", LinearLayout.class);
    view2131296673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four ll_my_house_ rows repeat the same find, cast, store and listen steps.
    view = Utils.findRequiredView(source, R.id.ll_my_house_works, "field 'll_my_house_works' and method 'onViewClicked'");
    target.ll_my_house_works = Utils.castView(view, R.id.ll_my_house_works, "field 'll_my_house_works'", LinearLayout.class);
    view2131296668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_house_dress, "field 'll_my_house_dress' and method 'onViewClicked'");
    target.ll_my_house_dress = Utils.castView(view, R.id.ll_my_house_dress, "field 'll_my_house_dress'", LinearLayout.class);
    view2131296666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_house_classmates, "field 'll_my_house_classmates' and method 'onViewClicked'");
    target.ll_my_house_classmates = Utils.castView(view, R.id.ll_my_house_classmates, "field 'll_my_house_classmates'", LinearLayout.class);
    view2131296665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_house_shopping, "field 'll_my_house_shopping' and method 'onViewClicked'");
    target.ll_my_house_shopping = Utils.castView(view, R.id.ll_my_house_shopping, "field 'll_my_house_shopping'", LinearLayout.class);
    view2131296667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // re_integral is bound only for its click: the message names just the method, and no fragment
    // field is assigned.
    view = Utils.findRequiredView(source, R.id.re_integral, "method 'onViewClicked'");
    view2131296804 = view;
    // Like every other listener, this one forwards the View itself rather than an id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first so the fragment's fields can still be cleared after this.target is
    // nulled.
    MineFragment target = this.target;
    // A second call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling before the work below marks the binding as spent even if a later step throws.
    this.target = null;

    // Each field assigned in the constructor is set back to null, so the fragment holds no views
    // after its view is destroyed; re_integral has no field to clear.
    target.ivMsg = null;
    target.tvMsgNum = null;
    target.ivIsVip = null;
    target.llVipRecord = null;
    target.llService = null;
    target.llSetting = null;
    target.llFriend = null;
    target.llOfficialAccount = null;
    target.llFeedback = null;
    target.llShare = null;
    target.username = null;
    target.usergrade = null;
    target.userIcon = null;
    target.userIconSetting = null;
    target.reIcon = null;
    target.tvSignInTotal = null;
    target.tvAttentionNumber = null;
    target.tvIntegral = null;
    target.reOpenVip = null;
    target.mineBounceScrollView = null;
    target.imgVip = null;
    target.titleBar = null;
    target.ll_my_study_icon_collect = null;
    target.ll_my_study_icon_lesson = null;
    target.ll_my_study_icon_trend = null;
    target.ll_my_study_icon_bookshelf = null;
    target.ll_my_study_icon_class = null;
    target.ll_my_study_icon_recommend = null;
    target.ll_my_house_works = null;
    target.ll_my_house_dress = null;
    target.ll_my_house_classmates = null;
    // The last field cleared is ll_my_house_shopping; every cast field assigned above has a
    // matching line here.
    target.ll_my_house_shopping = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which holds
    // the fragment through the captured target.
    view2131296561.setOnClickListener(null);
    // Then the stored view reference itself is dropped.
    view2131296561 = null;
    view2131296710.setOnClickListener(null);
    view2131296710 = null;
    view2131296692.setOnClickListener(null);
    view2131296692 = null;
    view2131296693.setOnClickListener(null);
    view2131296693 = null;
    view2131296661.setOnClickListener(null);
    view2131296661 = null;
    view2131296676.setOnClickListener(null);
    view2131296676 = null;
    view2131296657.setOnClickListener(null);
    view2131296657 = null;
    view2131296694.setOnClickListener(null);
    view2131296694 = null;
    view2131297342.setOnClickListener(null);
    view2131297342 = null;
    view2131296810.setOnClickListener(null);
    view2131296810 = null;
    view2131296671.setOnClickListener(null);
    view2131296671 = null;
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
    view2131296674.setOnClickListener(null);
    view2131296674 = null;
    view2131296669.setOnClickListener(null);
    view2131296669 = null;
    view2131296670.setOnClickListener(null);
    view2131296670 = null;
    view2131296673.setOnClickListener(null);
    view2131296673 = null;
    view2131296668.setOnClickListener(null);
    view2131296668 = null;
    view2131296666.setOnClickListener(null);
    view2131296666 = null;
    view2131296665.setOnClickListener(null);
    view2131296665 = null;
    view2131296667.setOnClickListener(null);
    view2131296667 = null;
    // re_integral's listener is cleared too, even though it never had a fragment field.
    view2131296804.setOnClickListener(null);
    view2131296804 = null;
  }
}
