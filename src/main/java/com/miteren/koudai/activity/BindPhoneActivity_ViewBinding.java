// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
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

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  /**
   * Each stored clickable view is kept only so unbind can detach its listener; all three get the
   * same kind of listener.
   */
  private View view2131297106;

  private View view2131296431;

  private View view2131296325;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Binds against the window's decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception if the id is missing or the view has another
    // type, so layout changes must keep these ids and types.
    target.imgTop = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'imgTop'", ImageView.class);
    target.edittextUserphone = Utils.findRequiredViewAsType(source, R.id.edittext_userphone, "field 'edittextUserphone'", EditText.class);
    target.textUserphone = Utils.findRequiredViewAsType(source, R.id.text_userphone, "field 'textUserphone'", TextInputLayout.class);
    target.edittextCode = Utils.findRequiredViewAsType(source, R.id.edittext_code, "field 'edittextCode'", EditText.class);
    target.textCode = Utils.findRequiredViewAsType(source, R.id.text_code, "field 'textCode'", TextInputLayout.class);
    target.reRoot = Utils.findRequiredViewAsType(source, R.id.re_root, "field 'reRoot'", RelativeLayout.class);
    // The description string names both the field and the click method so a lookup error says
    // which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    view2131297106 = view;
    // A debouncing listener drops a tap that arrives while an earlier one is still being handled;
    // the clicked view is passed on so onViewClicked can tell the buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back image uses the same onViewClicked handler, so that method must switch on the view
    // it receives.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131296431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The commit button shares that handler too; all three click targets reach one method.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131296325 = view;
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
    BindPhoneActivity target = this.target;
    // Nulling target first makes any repeat unbind throw rather than clear fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTop = null;
    target.edittextUserphone = null;
    target.textUserphone = null;
    target.edittextCode = null;
    target.textCode = null;
    target.reRoot = null;
    target.tvGetCode = null;
    target.imgBack = null;
    target.btnCommit = null;

    // Listeners are removed before the references drop, so the views no longer hold callbacks into
    // the activity after unbind.
    view2131297106.setOnClickListener(null);
    view2131297106 = null;
    view2131296431.setOnClickListener(null);
    view2131296431 = null;
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
  }
}
