// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.miteren.koudai.widget.CustomTitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds ForgetPsdStep2Activity's views. Clicks on the get-code text, the show image and the commit
 * button all go to one onViewClicked(View), which has to distinguish them by view. The three
 * clickable views are kept in fields so unbind can remove their listeners.
 */
public class ForgetPsdStep2Activity_ViewBinding implements Unbinder {
  private ForgetPsdStep2Activity target;

  /**
   * Holds the tv_get_code view until unbind. The following two fields hold img_show and
   * btn_commit.
   */
  private View view2131297106;

  private View view2131296475;

  private View view2131296325;

  @UiThread
  public ForgetPsdStep2Activity_ViewBinding(ForgetPsdStep2Activity target) {
    // Uses the decor view as the lookup root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPsdStep2Activity_ViewBinding(final ForgetPsdStep2Activity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the field, if the id is missing or
    // the view has another type.
    target.edittextCode = Utils.findRequiredViewAsType(source, R.id.edittext_code, "field 'edittextCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    view2131297106 = view;
    // The debouncing listener lets a fast double tap on tv_get_code reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhonenumber = Utils.findRequiredViewAsType(source, R.id.tv_phonenumber, "field 'tvPhonenumber'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.edittextPassword = Utils.findRequiredViewAsType(source, R.id.edittext_password, "field 'edittextPassword'", EditText.class);
    // img_show is both a bound field and a click source; the same lookup serves both uses.
    view = Utils.findRequiredView(source, R.id.img_show, "field 'imgShow' and method 'onViewClicked'");
    target.imgShow = Utils.castView(view, R.id.img_show, "field 'imgShow'", ImageView.class);
    view2131296475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_commit is cast to Button. Changing the layout element to another widget type makes the
    // bind throw.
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
    ForgetPsdStep2Activity target = this.target;
    // After the first unbind target is null, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edittextCode = null;
    target.tvGetCode = null;
    target.tvPhonenumber = null;
    target.titleBar = null;
    target.barLayout = null;
    target.edittextPassword = null;
    target.imgShow = null;
    target.btnCommit = null;

    // Removing the three listeners releases the activity reference each anonymous listener holds.
    view2131297106.setOnClickListener(null);
    view2131297106 = null;
    view2131296475.setOnClickListener(null);
    view2131296475 = null;
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
  }
}
