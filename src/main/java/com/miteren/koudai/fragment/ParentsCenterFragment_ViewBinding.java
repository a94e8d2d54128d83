/*
 * Connects ParentsCenterFragment to its inflated layout. The constructor looks up each required
 * view by resource id, casts it to the field's type and stores it on the fragment. Five clickable
 * views are wired to the fragment's single onViewClicked handler through debouncing listeners, and
 * are also kept in this object's own fields so unbind can detach those listeners later. unbind may
 * run only once; it drops the references on both sides so the fragment holds no views after its
 * view is gone.
 */
package com.miteren.koudai.fragment;

import android.view.View;
import android.widget.Button;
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

public class ParentsCenterFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as a second call and throws.
   */
  private ParentsCenterFragment target;

  /**
   * Clickable views are kept apart from the fragment's fields because unbind nulls the fragment's
   * fields first and still needs these references to remove the listeners.
   */
  private View viewTvTime;

  private View viewBtnEnglish;

  private View viewBtnChinese;

  private View viewBtnMath;

  private View viewBtnConsultExpert;

  /**
   * Every lookup is required: if an id is missing from source, or the view is not of the stated
   * class, Utils throws with the quoted description. A layout change that drops or retypes one of
   * these views therefore fails here rather than later with a null field.
   */
  public ParentsCenterFragment_ViewBinding(final ParentsCenterFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.tvDayContrast = Utils.findRequiredViewAsType(source, R.id.tv_day_contrast, "field 'tvDayContrast'", TextView.class);
    target.tvStudyTimeContrast = Utils.findRequiredViewAsType(source, R.id.tv_study_time_contrast, "field 'tvStudyTimeContrast'", TextView.class);
    target.tvTopicContrast = Utils.findRequiredViewAsType(source, R.id.tv_topic_contrast, "field 'tvTopicContrast'", TextView.class);
    target.ivDayContrast = Utils.findRequiredViewAsType(source, R.id.iv_day_contrast, "field 'ivDayContrast'", ImageView.class);
    target.ivStudyTimeContrast = Utils.findRequiredViewAsType(source, R.id.iv_study_time_contrast, "field 'ivStudyTimeContrast'", ImageView.class);
    target.ivTopicContrast = Utils.findRequiredViewAsType(source, R.id.iv_topic_contrast, "field 'ivTopicContrast'", ImageView.class);
    // For clickable views the lookup and the cast are split, so the untyped View can be kept for
    // listener removal while the typed reference goes to the fragment field.
    View view = Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onViewClicked'");
    target.tv_time = Utils.castView(view, R.id.tv_time, "field 'tv_time'", TextView.class);
    viewTvTime = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // handled. All five sources call the same onViewClicked, which must tell them apart by the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalDay = Utils.findRequiredViewAsType(source, R.id.tv_total_day, "field 'tvTotalDay'", TextView.class);
    target.tvTotalStudyTime = Utils.findRequiredViewAsType(source, R.id.tv_total_study_time, "field 'tvTotalStudyTime'", TextView.class);
    target.tvTotalTopicNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_topic_number, "field 'tvTotalTopicNumber'", TextView.class);
    target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.userIcon, "field 'userIcon'", RoundImageView.class);
    // The local variable is reused for each clickable view, so each one is copied to its own field
    // before the next assignment.
    view = Utils.findRequiredView(source, R.id.btn_english, "field 'btnEnglish' and method 'onViewClicked'");
    target.btnEnglish = Utils.castView(view, R.id.btn_english, "field 'btnEnglish'", Button.class);
    viewBtnEnglish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chinese, "field 'btnChinese' and method 'onViewClicked'");
    target.btnChinese = Utils.castView(view, R.id.btn_chinese, "field 'btnChinese'", Button.class);
    viewBtnChinese = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_math, "field 'btnMath' and method 'onViewClicked'");
    target.btnMath = Utils.castView(view, R.id.btn_math, "field 'btnMath'", Button.class);
    viewBtnMath = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_consult_expert, "field 'btnConsultExpert' and method 'onViewClicked'");
    target.btnConsultExpert = Utils.castView(view, R.id.btn_consult_expert, "field 'btnConsultExpert'", Button.class);
    viewBtnConsultExpert = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.AAChartView = Utils.findRequiredViewAsType(source, R.id.AAChartView, "field 'AAChartView'", AAChartView.class);
  }

  /**
   * Clears the target reference before anything else, then nulls every fragment field and removes
   * the five click listeners; a second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    ParentsCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.barLayout = null;
    target.llContent = null;
    target.username = null;
    target.tvDayContrast = null;
    target.tvStudyTimeContrast = null;
    target.tvTopicContrast = null;
    target.ivDayContrast = null;
    target.ivStudyTimeContrast = null;
    target.ivTopicContrast = null;
    target.tv_time = null;
    target.tvTotalDay = null;
    target.tvTotalStudyTime = null;
    target.tvTotalTopicNumber = null;
    target.tvAnalysis = null;
    target.userIcon = null;
    target.btnEnglish = null;
    target.btnChinese = null;
    target.btnMath = null;
    target.btnConsultExpert = null;
    target.AAChartView = null;

    // The anonymous listeners capture target, so detaching them keeps views that outlive this
    // binding from pointing back at the fragment.
    viewTvTime.setOnClickListener(null);
    viewTvTime = null;
    viewBtnEnglish.setOnClickListener(null);
    viewBtnEnglish = null;
    viewBtnChinese.setOnClickListener(null);
    viewBtnChinese = null;
    viewBtnMath.setOnClickListener(null);
    viewBtnMath = null;
    viewBtnConsultExpert.setOnClickListener(null);
    viewBtnConsultExpert = null;
  }
}
