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
import com.youth.banner.Banner;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills RecommendMainFragment's fields from its layout and wires the taps on iv_math, iv_english,
 * iv_chinese and rl_open_vip to onViewClicked; unbind reverses both steps.
 */
public class RecommendMainFragment_ViewBinding implements Unbinder {
  private RecommendMainFragment target;

  /**
   * Click views kept so unbind can detach their listeners; all four are also fields of the
   * fragment.
   */
  private View view2131296559;

  private View view2131296532;

  private View view2131296518;

  private View view2131296923;

  /**
   * Main thread only; every id is required, and a missing one throws with the quoted field name in
   * the message.
   */
  @UiThread
  public RecommendMainFragment_ViewBinding(final RecommendMainFragment target, View source) {
    this.target = target;

    View view;
    // Looked up once and used twice: cast to ImageView for the field and kept as a plain View for
    // the listener.
    view = Utils.findRequiredView(source, R.id.iv_math, "field 'ivMath' and method 'onViewClicked'");
    target.ivMath = Utils.castView(view, R.id.iv_math, "field 'ivMath'", ImageView.class);
    view2131296559 = view;
    // Repeat taps are dropped until the main thread re-enables clicks. All four listeners call the
    // same onViewClicked with the tapped view, which must branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_english, "field 'ivEnglish' and method 'onViewClicked'");
    target.ivEnglish = Utils.castView(view, R.id.iv_english, "field 'ivEnglish'", ImageView.class);
    view2131296532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.banner1 = Utils.findRequiredViewAsType(source, R.id.banner1, "field 'banner1'", Banner.class);
    target.banner2 = Utils.findRequiredViewAsType(source, R.id.banner2, "field 'banner2'", Banner.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_circle, "field 'mRecyclerView'", RecyclerView.class);
    target.ivTask1 = Utils.findRequiredViewAsType(source, R.id.iv_task_1, "field 'ivTask1'", ImageView.class);
    target.ivTask2 = Utils.findRequiredViewAsType(source, R.id.iv_task_2, "field 'ivTask2'", ImageView.class);
    target.ivTask3 = Utils.findRequiredViewAsType(source, R.id.iv_task_3, "field 'ivTask3'", ImageView.class);
    target.ivTask4 = Utils.findRequiredViewAsType(source, R.id.iv_task_4, "field 'ivTask4'", ImageView.class);
    target.tvStatusContent = Utils.findRequiredViewAsType(source, R.id.tv_status_content, "field 'tvStatusContent'", TextView.class);
    // view1 to view3 are stored as plain View with no cast, so any view type with these ids fits.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    view = Utils.findRequiredView(source, R.id.iv_chinese, "field 'ivChinese' and method 'onViewClicked'");
    target.ivChinese = Utils.castView(view, R.id.iv_chinese, "field 'ivChinese'", ImageView.class);
    view2131296518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_open_vip, "field 'rlOpenVip' and method 'onViewClicked'");
    target.rlOpenVip = Utils.castView(view, R.id.rl_open_vip, "field 'rlOpenVip'", RelativeLayout.class);
    view2131296923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutBase = Utils.findRequiredViewAsType(source, R.id.layout_base, "field 'layoutBase'", LinearLayout.class);
  }

  /**
   * A second call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    RecommendMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so code running after its view is destroyed
    // must check them.
    target.ivMath = null;
    target.ivEnglish = null;
    target.banner1 = null;
    target.banner2 = null;
    target.mRecyclerView = null;
    target.ivTask1 = null;
    target.ivTask2 = null;
    target.ivTask3 = null;
    target.ivTask4 = null;
    target.tvStatusContent = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.ivChinese = null;
    target.rlOpenVip = null;
    target.layoutBase = null;

    // Detaching the listeners stops these views from holding the fragment through the target the
    // listeners captured.
    view2131296559.setOnClickListener(null);
    view2131296559 = null;
    view2131296532.setOnClickListener(null);
    view2131296532 = null;
    view2131296518.setOnClickListener(null);
    view2131296518 = null;
    view2131296923.setOnClickListener(null);
    view2131296923 = null;
  }
}
