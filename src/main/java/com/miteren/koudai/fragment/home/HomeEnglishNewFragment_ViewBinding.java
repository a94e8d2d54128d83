// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.fragment.home;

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
import com.miteren.koudai.widget.RadiusImageView;
import com.youth.banner.Banner;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Copies views out of HomeEnglishNewFragment's inflated layout into its fields and sends the taps
 * of eleven views to its onViewClicked. unbind undoes both, so the constructor and unbind must
 * stay in step whenever a field or click view is added.
 */
public class HomeEnglishNewFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind; a null here is how a second unbind
   * is detected.
   */
  private HomeEnglishNewFragment target;

  /**
   * Each of these eleven fields keeps one view that got a click listener, so unbind can detach it
   * later. Apart from ll_class, these views are not stored on the fragment at all.
   */
  private View view2131296648;

  private View view2131296963;

  private View view2131297347;

  private View view2131296970;

  private View view2131296570;

  private View view2131296569;

  private View view2131296567;

  private View view2131296568;

  private View view2131296959;

  private View view2131296571;

  private View view2131296671;

  /**
   * Must run on the main thread. Every id is required, so a layout lacking any of them makes the
   * lookup throw, and the quoted text names the field or method in that error.
   */
  @UiThread
  public HomeEnglishNewFragment_ViewBinding(final HomeEnglishNewFragment target, View source) {
    this.target = target;

    // Reused for every click view: it holds the view only long enough to store it, attach the
    // listener and move on to the next id.
    View view;
    // ll_class is both a field and a click target. It is looked up once, cast to LinearLayout for
    // the field and kept untyped for the listener.
    view = Utils.findRequiredView(source, R.id.ll_class, "field 'llClass' and method 'onViewClicked'");
    target.llClass = Utils.castView(view, R.id.ll_class, "field 'llClass'", LinearLayout.class);
    view2131296648 = view;
    // The debouncing listener drops further taps until its posted re-enable runs on the main
    // thread, so a quick double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method with the tapped view, so onViewClicked has to tell
        // the eleven views apart by their id.
        target.onViewClicked(p0);
      }
    });
    // From here to the five card images, the views are only stored in fields; none of them gets a
    // listener here.
    target.oneClassCover = Utils.findRequiredViewAsType(source, R.id.one_class_cover, "field 'oneClassCover'", RadiusImageView.class);
    target.oneClassType = Utils.findRequiredViewAsType(source, R.id.one_class_type, "field 'oneClassType'", TextView.class);
    target.oneClassGrade = Utils.findRequiredViewAsType(source, R.id.one_class_grade, "field 'oneClassGrade'", TextView.class);
    target.tvUnitName = Utils.findRequiredViewAsType(source, R.id.tv_unit_name, "field 'tvUnitName'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.recyclerViewPre = Utils.findRequiredViewAsType(source, R.id.recyclerView_pre, "field 'recyclerViewPre'", RecyclerView.class);
    target.recyclerViewAfter = Utils.findRequiredViewAsType(source, R.id.recyclerView_after, "field 'recyclerViewAfter'", RecyclerView.class);
    target.rlUnitTest = Utils.findRequiredViewAsType(source, R.id.rl_unit_test, "field 'rlUnitTest'", RelativeLayout.class);
    target.rlNewWordBook = Utils.findRequiredViewAsType(source, R.id.rl_new_word_book, "field 'rlNewWordBook'", RelativeLayout.class);
    target.rlErrorBook = Utils.findRequiredViewAsType(source, R.id.rl_error_book, "field 'rlErrorBook'", RelativeLayout.class);
    target.jpztRecyclerView = Utils.findRequiredViewAsType(source, R.id.jpztRecyclerView, "field 'jpztRecyclerView'", RecyclerView.class);
    target.iv_kwtz_card1 = Utils.findRequiredViewAsType(source, R.id.iv_kwtz_card1, "field 'iv_kwtz_card1'", ImageView.class);
    target.iv_kwtz_card2 = Utils.findRequiredViewAsType(source, R.id.iv_kwtz_card2, "field 'iv_kwtz_card2'", ImageView.class);
    target.iv_kwtz_card3 = Utils.findRequiredViewAsType(source, R.id.iv_kwtz_card3, "field 'iv_kwtz_card3'", ImageView.class);
    target.iv_kwtz_card4 = Utils.findRequiredViewAsType(source, R.id.iv_kwtz_card4, "field 'iv_kwtz_card4'", ImageView.class);
    target.iv_kwtz_card5 = Utils.findRequiredViewAsType(source, R.id.iv_kwtz_card5, "field 'iv_kwtz_card5'", ImageView.class);
    // From here on, views are bound only for their click: the fragment gets no field for them, and
    // only the matching field of this class keeps them.
    view = Utils.findRequiredView(source, R.id.scrollIndicatorDown, "method 'onViewClicked'");
    view2131296963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_shadow_bottom_line, "method 'onViewClicked'");
    view2131297347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.snpl_moment_add_photos, "method 'onViewClicked'");
    view2131296970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play, "method 'onViewClicked'");
    view2131296570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_picture, "method 'onViewClicked'");
    view2131296569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo_picker_arrow, "method 'onViewClicked'");
    view2131296567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo_preview_download, "method 'onViewClicked'");
    view2131296568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_photo_picker_content, "method 'onViewClicked'");
    view2131296959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play_mode, "method 'onViewClicked'");
    view2131296571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_study_icon_collect, "method 'onViewClicked'");
    view2131296671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException when called a second time. Clearing target before touching the
   * fields makes any later call fail at once.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeEnglishNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor set, so fragment code that runs after its view is
    // gone must check these for null.
    target.llClass = null;
    target.oneClassCover = null;
    target.oneClassType = null;
    target.oneClassGrade = null;
    target.tvUnitName = null;
    target.banner = null;
    target.recyclerViewPre = null;
    target.recyclerViewAfter = null;
    target.rlUnitTest = null;
    target.rlNewWordBook = null;
    target.rlErrorBook = null;
    target.jpztRecyclerView = null;
    target.iv_kwtz_card1 = null;
    target.iv_kwtz_card2 = null;
    target.iv_kwtz_card3 = null;
    target.iv_kwtz_card4 = null;
    target.iv_kwtz_card5 = null;

    // Each listener must be removed because each anonymous listener captures the fragment.
    // Otherwise a view that outlived the binding would keep the fragment reachable.
    view2131296648.setOnClickListener(null);
    view2131296648 = null;
    view2131296963.setOnClickListener(null);
    view2131296963 = null;
    view2131297347.setOnClickListener(null);
    view2131297347 = null;
    view2131296970.setOnClickListener(null);
    view2131296970 = null;
    view2131296570.setOnClickListener(null);
    view2131296570 = null;
    view2131296569.setOnClickListener(null);
    view2131296569 = null;
    view2131296567.setOnClickListener(null);
    view2131296567 = null;
    view2131296568.setOnClickListener(null);
    view2131296568 = null;
    view2131296959.setOnClickListener(null);
    view2131296959 = null;
    view2131296571.setOnClickListener(null);
    view2131296571 = null;
    view2131296671.setOnClickListener(null);
    view2131296671 = null;
  }
}
