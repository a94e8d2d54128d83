// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

public class ChangePswActivity_ViewBinding implements Unbinder {
  private ChangePswActivity target;

  /**
   * These four stored views are the click targets; unbind needs them to remove their listeners.
   */
  private View view2131297057;

  private View view2131296475;

  private View view2131296476;

  private View view2131296325;

  @UiThread
  public ChangePswActivity_ViewBinding(ChangePswActivity target) {
    // Looks up views from the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePswActivity_ViewBinding(final ChangePswActivity target, View source) {
    this.target = target;

    View view;
    // The title bar and the label and input views are only assigned, with no listeners; a missing
    // id or wrong type throws at bind time.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.tvPhonenumber = Utils.findRequiredViewAsType(source, R.id.tv_phonenumber, "field 'tvPhonenumber'", TextView.class);
    target.leftTvCode = Utils.findRequiredViewAsType(source, R.id.left_tv_code, "field 'leftTvCode'", TextView.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    // The code text view both fills tvCode and forwards taps to onViewClicked with the tapped
    // view.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    view2131297057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.leftTvPsd = Utils.findRequiredViewAsType(source, R.id.left_tv_psd, "field 'leftTvPsd'", TextView.class);
    target.edtPsd = Utils.findRequiredViewAsType(source, R.id.edt_psd, "field 'edtPsd'", EditText.class);
    // The first eye icon shares the handler with the other three targets, so onViewClicked must
    // tell them apart by the passed view.
    view = Utils.findRequiredView(source, R.id.img_show, "field 'imgShow' and method 'onViewClicked'");
    target.imgShow = Utils.castView(view, R.id.img_show, "field 'imgShow'", ImageView.class);
    view2131296475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.leftTvPsdtoo = Utils.findRequiredViewAsType(source, R.id.left_tv_psdtoo, "field 'leftTvPsdtoo'", TextView.class);
    target.edtPsdToo = Utils.findRequiredViewAsType(source, R.id.edt_psd_too, "field 'edtPsdToo'", EditText.class);
    // The second eye icon is separate from the first, so each password field can be toggled
    // through its own view.
    view = Utils.findRequiredView(source, R.id.img_show_too, "field 'imgShowToo' and method 'onViewClicked'");
    target.imgShowToo = Utils.castView(view, R.id.img_show_too, "field 'imgShowToo'", ImageView.class);
    view2131296476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The commit button is the fourth target using the same handler.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131296325 = view;
    // Debouncing drops a rapid second tap on the same target while the first is still being
    // handled.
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
    ChangePswActivity target = this.target;
    // The target is nulled before clearing fields, so a second call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvPhonenumber = null;
    target.leftTvCode = null;
    target.edtCode = null;
    target.tvCode = null;
    target.leftTvPsd = null;
    target.edtPsd = null;
    target.imgShow = null;
    target.leftTvPsdtoo = null;
    target.edtPsdToo = null;
    target.imgShowToo = null;
    target.btnCommit = null;

    // Each of the four listeners is detached and its view reference dropped, so nothing keeps
    // calling into the finished activity.
    view2131297057.setOnClickListener(null);
    view2131297057 = null;
    view2131296475.setOnClickListener(null);
    view2131296475 = null;
    view2131296476.setOnClickListener(null);
    view2131296476 = null;
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
  }
}
