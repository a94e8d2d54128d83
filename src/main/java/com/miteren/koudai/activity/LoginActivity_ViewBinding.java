/*
 * Connects LoginActivity's view fields to the views in its layout, sends clicks on nine of those
 * views to onViewClicked, and undoes all of it in unbind. The constructor finds each view by id
 * under a root view and assigns it to the matching activity field. For each clickable view it also
 * installs a debouncing listener and keeps the view in a field of its own, so the listener can be
 * removed later. unbind may run only once; it clears the activity's fields first, then each stored
 * view's listener.
 */
package com.miteren.koudai.activity;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miteren.koudai.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private LoginActivity target;

  /**
   * These nine fields exist only so unbind can remove the click listeners; the activity's own
   * fields are nulled before them.
   */
  private View imgShowView;
  private View imgWchatView;
  private View imgQqView;
  private View tvAgreementView;
  private View tvPrivacyView;
  private View btnLoginView;
  private View tvExperienceView;
  private View tvRegisterView;
  private View tvForgetPsdView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted field description when the id is missing under the
    // root or the view has another type.
    target.imgTop = Utils.findRequiredViewAsType(source, R.id.immersion_status_bar_view, "field 'imgTop'", ImageView.class);
    target.edittextUserphone = Utils.findRequiredViewAsType(source, R.id.et_answer, "field 'edittextUserphone'", EditText.class);
    target.textUserphone = Utils.findRequiredViewAsType(source, R.id.transition_scene_layoutid_cache, "field 'textUserphone'", TextInputLayout.class);
    target.edittextPassword = Utils.findRequiredViewAsType(source, R.id.enterAlwaysCollapsed, "field 'edittextPassword'", EditText.class);
    target.textPassword = Utils.findRequiredViewAsType(source, R.id.transition_layout_save, "field 'textPassword'", TextInputLayout.class);
    // onViewClicked in the activity switches on this same id, so changing the id here requires
    // changing the matching case there.
    view = Utils.findRequiredView(source, R.id.img_wechat_code, "field 'imgShow' and method 'onViewClicked'");
    target.imgShow = Utils.castView(view, R.id.img_wechat_code, "field 'imgShow'", ImageView.class);
    imgShowView = view;
    // The debouncing listener drops a click that follows another too closely, which stops a double
    // tap on login from posting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.italic, "field 'imgWchat' and method 'onViewClicked'");
    target.imgWchat = Utils.castView(view, R.id.italic, "field 'imgWchat'", ImageView.class);
    imgWchatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is wired to onViewClicked like the others, but its id has no case in that switch,
    // so a tap falls to the default branch.
    view = Utils.findRequiredView(source, R.id.img_top, "field 'imgQq' and method 'onViewClicked'");
    target.imgQq = Utils.castView(view, R.id.img_top, "field 'imgQq'", ImageView.class);
    imgQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_code, "field 'tvAgreement'", TextView.class);
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_in_total, "field 'tvPrivacy' and method 'onViewClicked'");
    target.tvPrivacy = Utils.castView(view, R.id.tv_sign_in_total, "field 'tvPrivacy'", TextView.class);
    tvPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The login button shares the single onViewClicked entry point; its case checks the agreement
    // box and validates the inputs before posting.
    view = Utils.findRequiredView(source, R.id.btn_open, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_open, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item, "field 'tvExperience' and method 'onViewClicked'");
    target.tvExperience = Utils.castView(view, R.id.tv_item, "field 'tvExperience'", TextView.class);
    tvExperienceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_study_name, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_study_name, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_label, "field 'tvForgetPsd' and method 'onViewClicked'");
    target.tvForgetPsd = Utils.castView(view, R.id.tv_label, "field 'tvForgetPsd'", TextView.class);
    tvForgetPsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // reRoot and tongyi get no click listener; the activity only reads tongyi's checked state
    // inside the click cases.
    target.reRoot = Utils.findRequiredViewAsType(source, R.id.recyclerView_danyunmu, "field 'reRoot'", RelativeLayout.class);
    target.tongyi = Utils.findRequiredViewAsType(source, R.id.tv_all_choose, "field 'tongyi'", CheckBox.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a second unbind: target is cleared first, so a repeat call throws instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases its view references; the listener removal below stops
    // the views from calling back into the activity.
    target.imgTop = null;
    target.edittextUserphone = null;
    target.textUserphone = null;
    target.edittextPassword = null;
    target.textPassword = null;
    target.imgShow = null;
    target.imgWchat = null;
    target.imgQq = null;
    target.tvAgreement = null;
    target.tvPrivacy = null;
    target.btnLogin = null;
    target.tvExperience = null;
    target.tvRegister = null;
    target.tvForgetPsd = null;
    target.reRoot = null;
    target.tongyi = null;

    // Each listener is removed before its view field is cleared, so afterwards no view holds a
    // listener that calls the unbound activity.
    imgShowView.setOnClickListener(null);
    imgShowView = null;
    imgWchatView.setOnClickListener(null);
    imgWchatView = null;
    imgQqView.setOnClickListener(null);
    imgQqView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvExperienceView.setOnClickListener(null);
    tvExperienceView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvForgetPsdView.setOnClickListener(null);
    tvForgetPsdView = null;
  }
}
