// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.chinesemodels.compositioncorrect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding for SubmitNewActivity: it fills six view fields, makes the commit button
 * call onViewClicked, and unbind nulls all of them again.
 */
public class SubmitNewActivity_ViewBinding implements Unbinder {
  private SubmitNewActivity target;

  /**
   * Keeps the commit button so unbind can remove its click listener.
   */
  private View view2131296325;

  @UiThread
  public SubmitNewActivity_ViewBinding(SubmitNewActivity target) {
    // Searches the activity's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitNewActivity_ViewBinding(final SubmitNewActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    // Each required lookup throws IllegalStateException naming the field if the id is absent or
    // the view has a different type.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // The commit button is looked up once for both the field and the listener, and castView then
    // checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131296325 = view;
    // Taps that arrive before the next frame are dropped, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mPhotosSnpl = Utils.findRequiredViewAsType(source, R.id.snpl_moment_add_photos, "field 'mPhotosSnpl'", BGASortableNinePhotoLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitNewActivity target = this.target;
    // A second unbind throws, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.etName = null;
    target.etContent = null;
    target.btnCommit = null;
    target.mPhotosSnpl = null;

    // Without this, the button would keep a listener that still points at the activity.
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
  }
}
