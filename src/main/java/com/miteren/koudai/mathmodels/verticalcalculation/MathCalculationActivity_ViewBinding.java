// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.mathmodels.verticalcalculation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binder for MathCalculationActivity. It fills twenty view fields and gives fourteen
 * of them one shared click handler, onViewClick. On unbind it clears the fields and detaches those
 * listeners.
 */
public class MathCalculationActivity_ViewBinding implements Unbinder {
  private MathCalculationActivity target;

  /**
   * Each of the fourteen view-prefixed fields keeps one clickable view found in the constructor,
   * so unbind can clear its listener after target's own field is gone. Declaration order matches
   * binding order: tvText1 through tvText11, then tvText13, rlText12 and ivClose.
   */
  private View view2131297255;

  private View view2131297259;

  private View view2131297260;

  private View view2131297261;

  private View view2131297262;

  private View view2131297263;

  private View view2131297264;

  private View view2131297265;

  private View view2131297266;

  private View view2131297256;

  private View view2131297257;

  private View view2131297258;

  private View view2131296942;

  private View view2131296520;

  /**
   * Searches the window's decor view, so the activity must set its content view before binding.
   * Otherwise the first required lookup, tv_text1, fails.
   */
  @UiThread
  public MathCalculationActivity_ViewBinding(MathCalculationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener built below captures it. Those listeners keep
   * the activity reachable until unbind detaches them.
   */
  @UiThread
  public MathCalculationActivity_ViewBinding(final MathCalculationActivity target, View source) {
    this.target = target;

    // view is reused for each clickable lookup. findRequiredView fails if the id is missing,
    // castView fails if the view is not of the field's type, and the same object is then stored
    // and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_text1, "field 'tvText1' and method 'onViewClick'");
    target.tvText1 = Utils.castView(view, R.id.tv_text1, "field 'tvText1'", TextView.class);
    view2131297255 = view;
    // DebouncingOnClickListener drops further clicks until the main thread runs the runnable it
    // posted on the last click. A quick double tap on a key therefore calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view. All fourteen listeners call the same onViewClick, so that method
        // can tell them apart only through this argument, for example by its id.
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text2, "field 'tvText2' and method 'onViewClick'");
    target.tvText2 = Utils.castView(view, R.id.tv_text2, "field 'tvText2'", TextView.class);
    view2131297259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text3, "field 'tvText3' and method 'onViewClick'");
    target.tvText3 = Utils.castView(view, R.id.tv_text3, "field 'tvText3'", TextView.class);
    view2131297260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text4, "field 'tvText4' and method 'onViewClick'");
    target.tvText4 = Utils.castView(view, R.id.tv_text4, "field 'tvText4'", TextView.class);
    view2131297261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text5, "field 'tvText5' and method 'onViewClick'");
    target.tvText5 = Utils.castView(view, R.id.tv_text5, "field 'tvText5'", TextView.class);
    view2131297262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text6, "field 'tvText6' and method 'onViewClick'");
    target.tvText6 = Utils.castView(view, R.id.tv_text6, "field 'tvText6'", TextView.class);
    view2131297263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text7, "field 'tvText7' and method 'onViewClick'");
    target.tvText7 = Utils.castView(view, R.id.tv_text7, "field 'tvText7'", TextView.class);
    view2131297264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text8, "field 'tvText8' and method 'onViewClick'");
    target.tvText8 = Utils.castView(view, R.id.tv_text8, "field 'tvText8'", TextView.class);
    view2131297265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text9, "field 'tvText9' and method 'onViewClick'");
    target.tvText9 = Utils.castView(view, R.id.tv_text9, "field 'tvText9'", TextView.class);
    view2131297266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // No tv_text12 is looked up anywhere. After tvText11 the binding takes tv_text13, then
    // rl_text12 as a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.tv_text10, "field 'tvText10' and method 'onViewClick'");
    target.tvText10 = Utils.castView(view, R.id.tv_text10, "field 'tvText10'", TextView.class);
    view2131297256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text11, "field 'tvText11' and method 'onViewClick'");
    target.tvText11 = Utils.castView(view, R.id.tv_text11, "field 'tvText11'", TextView.class);
    view2131297257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Bound before rlText12, so a missing tv_text13 id stops the constructor before rlText12 and
    // ivClose are set.
    view = Utils.findRequiredView(source, R.id.tv_text13, "field 'tvText13' and method 'onViewClick'");
    target.tvText13 = Utils.castView(view, R.id.tv_text13, "field 'tvText13'", TextView.class);
    view2131297258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // rlText12 is a RelativeLayout rather than a TextView, yet it shares onViewClick. That handler
    // must not assume every clicked view is a TextView.
    view = Utils.findRequiredView(source, R.id.rl_text12, "field 'rlText12' and method 'onViewClick'");
    target.rlText12 = Utils.castView(view, R.id.rl_text12, "field 'rlText12'", RelativeLayout.class);
    view2131296942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // tvCurrentNum and llContent get no listener, so they have no view-prefixed field and unbind
    // only nulls them.
    target.tvCurrentNum = Utils.findRequiredViewAsType(source, R.id.tv_current_num, "field 'tvCurrentNum'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // ivClose is the last clickable view bound, and it routes to the same onViewClick as the views
    // above.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view2131296520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The last four lookups are display only. If a layout type changes, for example layout_base no
    // longer being a ConstraintLayout, the type check fails during binding.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.layoutBase = Utils.findRequiredViewAsType(source, R.id.layout_base, "field 'layoutBase'", ConstraintLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is cleared before any field is touched, so a second unbind throws at the check
    // below.
    MathCalculationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty fields the constructor set are nulled, so the activity holds no views after
    // unbinding. A newly bound field needs its own line here.
    target.tvText1 = null;
    target.tvText2 = null;
    target.tvText3 = null;
    target.tvText4 = null;
    target.tvText5 = null;
    target.tvText6 = null;
    target.tvText7 = null;
    target.tvText8 = null;
    target.tvText9 = null;
    target.tvText10 = null;
    target.tvText11 = null;
    target.tvText13 = null;
    target.rlText12 = null;
    target.tvCurrentNum = null;
    target.llContent = null;
    target.ivClose = null;
    target.tvTime = null;
    target.barLayout = null;
    target.layoutBase = null;
    target.titleBar = null;

    // Detaching each listener breaks the link from the view back to the captured activity. Nulling
    // the field then lets this binder drop the view too. The fourteen pairs follow declaration
    // order.
    view2131297255.setOnClickListener(null);
    view2131297255 = null;
    view2131297259.setOnClickListener(null);
    view2131297259 = null;
    view2131297260.setOnClickListener(null);
    view2131297260 = null;
    view2131297261.setOnClickListener(null);
    view2131297261 = null;
    view2131297262.setOnClickListener(null);
    view2131297262 = null;
    view2131297263.setOnClickListener(null);
    view2131297263 = null;
    view2131297264.setOnClickListener(null);
    view2131297264 = null;
    view2131297265.setOnClickListener(null);
    view2131297265 = null;
    view2131297266.setOnClickListener(null);
    view2131297266 = null;
    view2131297256.setOnClickListener(null);
    view2131297256 = null;
    view2131297257.setOnClickListener(null);
    view2131297257 = null;
    view2131297258.setOnClickListener(null);
    view2131297258 = null;
    view2131296942.setOnClickListener(null);
    view2131296942 = null;
    view2131296520.setOnClickListener(null);
    view2131296520 = null;
  }
}
