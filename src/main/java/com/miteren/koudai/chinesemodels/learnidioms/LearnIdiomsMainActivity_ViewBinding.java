// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.chinesemodels.learnidioms;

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
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.RadiusImageView;
import java.lang.IllegalStateException;
import java.lang.Override;

public class LearnIdiomsMainActivity_ViewBinding implements Unbinder {
  private LearnIdiomsMainActivity target;

  private View view2131296691;

  private View view2131296459;

  private View view2131296529;

  private View view2131297113;

  private View view2131297014;

  @UiThread
  public LearnIdiomsMainActivity_ViewBinding(LearnIdiomsMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnIdiomsMainActivity_ViewBinding(final LearnIdiomsMainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    view2131296691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.ivCover, "field 'ivCover'", RadiusImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPinyin = Utils.findRequiredViewAsType(source, R.id.tvPinyin, "field 'tvPinyin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_original_sound, "field 'imgOriginalSound' and method 'onViewClicked'");
    target.imgOriginalSound = Utils.castView(view, R.id.img_original_sound, "field 'imgOriginalSound'", ImageView.class);
    view2131296459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDefinition = Utils.findRequiredViewAsType(source, R.id.tvDefinition, "field 'tvDefinition'", TextView.class);
    target.tvProvenance = Utils.findRequiredViewAsType(source, R.id.tvProvenance, "field 'tvProvenance'", TextView.class);
    target.tvSentence = Utils.findRequiredViewAsType(source, R.id.tvSentence, "field 'tvSentence'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_cycd, "field 'ivCycd' and method 'onViewClicked'");
    target.ivCycd = Utils.castView(view, R.id.iv_cycd, "field 'ivCycd'", ImageView.class);
    view2131296529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivXxjl = Utils.findRequiredViewAsType(source, R.id.ivXxjl, "field 'ivXxjl'", ImageView.class);
    target.ivCycg = Utils.findRequiredViewAsType(source, R.id.ivCycg, "field 'ivCycg'", ImageView.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.barLayout, "field 'barLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_goto_study, "field 'tvGotoStudy' and method 'onViewClicked'");
    target.tvGotoStudy = Utils.castView(view, R.id.tv_goto_study, "field 'tvGotoStudy'", TextView.class);
    view2131297113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLeftTitle, "method 'onViewClicked'");
    view2131297014 = view;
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
    LearnIdiomsMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSearch = null;
    target.titleBar = null;
    target.ivCover = null;
    target.tvName = null;
    target.tvPinyin = null;
    target.imgOriginalSound = null;
    target.tvDefinition = null;
    target.tvProvenance = null;
    target.tvSentence = null;
    target.ivCycd = null;
    target.ivXxjl = null;
    target.ivCycg = null;
    target.barLayout = null;
    target.tvGotoStudy = null;

    view2131296691.setOnClickListener(null);
    view2131296691 = null;
    view2131296459.setOnClickListener(null);
    view2131296459 = null;
    view2131296529.setOnClickListener(null);
    view2131296529 = null;
    view2131297113.setOnClickListener(null);
    view2131297113 = null;
    view2131297014.setOnClickListener(null);
    view2131297014 = null;
  }
}
