// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds sixteen view fields of the register screen. Six of them (imgBack, imgShow, tvGetCode,
 * btnRegister, tvAgreement, tvPrivacy) also receive click listeners that all call the activity's
 * single onViewClicked.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null here to detect a second call and
   * throw.
   */
  private RegisterActivity target;

  /**
   * This field and the five below each keep one clickable view, paired with one setOnClickListener
   * call in the constructor, so unbind can detach exactly those listeners.
   */
  private View view2131296431;

  private View view2131296475;

  private View view2131297106;

  private View view2131296340;

  private View view2131297036;

  private View view2131297200;

  /**
   * Looks the views up in the window's decor view, so setContentView must already have run.
   */
  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the listed order; the first id that is missing or of the wrong type throws and
   * leaves the activity only partly bound.
   */
  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.reRoot = Utils.findRequiredViewAsType(source, R.id.re_root, "field 'reRoot'", RelativeLayout.class);
    // A view that is both a field and a click target is found once, then castView checks its type
    // for the field, so a type mismatch reports the field's name.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131296431 = view;
    // All six listeners call the same onViewClicked, so the activity has to switch on the clicked
    // view's id to know which control was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgTop = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'imgTop'", ImageView.class);
    // Each TextInputLayout and the EditText inside it become two separate fields, so the layout
    // and the input can be reached independently.
    target.textUserphone = Utils.findRequiredViewAsType(source, R.id.text_userphone, "field 'textUserphone'", TextInputLayout.class);
    target.edittextUserphone = Utils.findRequiredViewAsType(source, R.id.edittext_userphone, "field 'edittextUserphone'", EditText.class);
    target.textPassword = Utils.findRequiredViewAsType(source, R.id.text_password, "field 'textPassword'", TextInputLayout.class);
    target.edittextPassword = Utils.findRequiredViewAsType(source, R.id.edittext_password, "field 'edittextPassword'", EditText.class);
    target.textCode = Utils.findRequiredViewAsType(source, R.id.text_code, "field 'textCode'", TextInputLayout.class);
    target.edittextCode = Utils.findRequiredViewAsType(source, R.id.edittext_code, "field 'edittextCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_show, "field 'imgShow' and method 'onViewClicked'");
    target.imgShow = Utils.castView(view, R.id.img_show, "field 'imgShow'", ImageView.class);
    view2131296475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    view2131297106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    view2131296340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHaveAccount = Utils.findRequiredViewAsType(source, R.id.tv_have_account, "field 'tvHaveAccount'", TextView.class);
    // tongyi gets no listener from this binding, so changes to it reach no handler here; only its
    // field is set.
    target.tongyi = Utils.findRequiredViewAsType(source, R.id.tongyi, "field 'tongyi'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    view2131297036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onViewClicked'");
    target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    view2131297200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls target first so a second unbind throws, then clears all sixteen fields and the six
   * listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reRoot = null;
    target.imgBack = null;
    target.imgTop = null;
    target.textUserphone = null;
    target.edittextUserphone = null;
    target.textPassword = null;
    target.edittextPassword = null;
    target.textCode = null;
    target.edittextCode = null;
    target.imgShow = null;
    target.tvGetCode = null;
    target.btnRegister = null;
    target.tvHaveAccount = null;
    target.tongyi = null;
    target.tvAgreement = null;
    target.tvPrivacy = null;

    // Listeners are removed through the saved views rather than the activity's fields, which were
    // already nulled just above.
    view2131296431.setOnClickListener(null);
    view2131296431 = null;
    view2131296475.setOnClickListener(null);
    view2131296475 = null;
    view2131297106.setOnClickListener(null);
    view2131297106 = null;
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
    view2131297036.setOnClickListener(null);
    view2131297036 = null;
    view2131297200.setOnClickListener(null);
    view2131297200 = null;
  }
}
