/*
 * Binds the activity's view fields to the inflated layout and routes clicks to onViewClicked. Five
 * views get a DebouncingOnClickListener that forwards to onViewClicked. Each of those views is
 * also kept in its own field, so unbind can detach its listener. The remaining fields are only
 * looked up and type-checked. unbind nulls every field and throws if it is called a second time.
 */
package com.miteren.koudai.excellentcoursesmodel;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.RadiusImageView;

public class ExcellentCoursesIntroduceActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private ExcellentCoursesIntroduceActivity target;

  /**
   * Each of the five view fields holds one clickable view, so that unbind can remove its listener.
   */
  private View view2131231824;

  private View view2131231153;

  private View view2131231232;

  private View view2131231649;

  private View view2131231849;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public ExcellentCoursesIntroduceActivity_ViewBinding(
      ExcellentCoursesIntroduceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExcellentCoursesIntroduceActivity_ViewBinding(
      final ExcellentCoursesIntroduceActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the click method, and goes into the error
    // raised when the view is absent.
    view = Utils.findRequiredView(source, R.id.tvLeftTitle, "field 'tvLeftTitle' and method 'onViewClicked'");
    target.tvLeftTitle = Utils.castView(view, R.id.tvLeftTitle, "field 'tvLeftTitle'", TextView.class);
    view2131231824 = view;
    // Debouncing lets one click through and drops repeats that arrive before the listener
    // re-enables itself on the main thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A view that is only read gets a type-checked lookup and no listener.
    target.tvMiddleTitle = Utils.findRequiredViewAsType(source, R.id.tvMiddleTitle, "field 'tvMiddleTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'ivCollection' and method 'onViewClicked'");
    target.ivCollection = Utils.castView(view, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    view2131231153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    view2131231232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These lookups fail at bind time if a view is missing or has a different class, rather than
    // later at first use.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", RadiusImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSynopsis = Utils.findRequiredViewAsType(source, R.id.tv_synopsis, "field 'tvSynopsis'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.tvPeopleNumber = Utils.findRequiredViewAsType(source, R.id.tv_people_number, "field 'tvPeopleNumber'", TextView.class);
    target.tvUpdateCourseNumber = Utils.findRequiredViewAsType(source, R.id.tv_update_course_number, "field 'tvUpdateCourseNumber'", TextView.class);
    target.tvStudyProgress = Utils.findRequiredViewAsType(source, R.id.tv_study_progress, "field 'tvStudyProgress'", TextView.class);
    target.tvPriceOne = Utils.findRequiredViewAsType(source, R.id.tv_price_one, "field 'tvPriceOne'", TextView.class);
    target.tvPriceTwo = Utils.findRequiredViewAsType(source, R.id.tv_price_two, "field 'tvPriceTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_open_vip, "field 'rlOpenVip' and method 'onViewClicked'");
    target.rlOpenVip = Utils.castView(view, R.id.rl_open_vip, "field 'rlOpenVip'", RelativeLayout.class);
    view2131231649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    view2131231849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlPrice is the container that bindData hides or shows according to is_have.
    target.rlPrice = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
    target.tlTablayout = Utils.findRequiredViewAsType(source, R.id.tl_tablayout, "field 'tlTablayout'", SlidingTabLayout.class);
    target.vpager = Utils.findRequiredViewAsType(source, R.id.vpager, "field 'vpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ExcellentCoursesIntroduceActivity target = this.target;
    // A second unbind fails here instead of dereferencing null listener fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so any code that runs after unbind would
    // find no views.
    target.tvLeftTitle = null;
    target.tvMiddleTitle = null;
    target.ivCollection = null;
    target.ivShare = null;
    target.titleBar = null;
    target.ivCover = null;
    target.tvName = null;
    target.tvSynopsis = null;
    target.tvGrade = null;
    target.tvPeopleNumber = null;
    target.tvUpdateCourseNumber = null;
    target.tvStudyProgress = null;
    target.tvPriceOne = null;
    target.tvPriceTwo = null;
    target.rlOpenVip = null;
    target.tvBuy = null;
    target.rlPrice = null;
    target.tlTablayout = null;
    target.vpager = null;

    // Removing the listeners stops them from holding the activity through the views.
    view2131231824.setOnClickListener(null);
    view2131231824 = null;
    view2131231153.setOnClickListener(null);
    view2131231153 = null;
    view2131231232.setOnClickListener(null);
    view2131231232 = null;
    view2131231649.setOnClickListener(null);
    view2131231649 = null;
    view2131231849.setOnClickListener(null);
    view2131231849 = null;
  }
}
