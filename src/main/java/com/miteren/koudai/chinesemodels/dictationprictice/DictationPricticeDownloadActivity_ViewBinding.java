// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.chinesemodels.dictationprictice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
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
 * Fills DictationPricticeDownloadActivity's view fields and sends taps on tv_download to its
 * onViewClicked; the instance has to be kept so that unbind can later undo both.
 */
public class DictationPricticeDownloadActivity_ViewBinding implements Unbinder {
  private DictationPricticeDownloadActivity target;

  /**
   * Holds the tv_download view apart from target.tvDownload, because unbind clears the activity's
   * field first and still needs this reference to drop the click listener.
   */
  private View view2131297509;

  @UiThread
  public DictationPricticeDownloadActivity_ViewBinding(DictationPricticeDownloadActivity target) {
    // Lookups start from the window's decor view, so the activity's content must already be set
    // when this runs, or every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DictationPricticeDownloadActivity_ViewBinding(final DictationPricticeDownloadActivity target,
      View source) {
    this.target = target;

    View view;
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.tvUrl = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'tvUrl'", TextView.class);
    // The description string only feeds the exception thrown when tv_download is absent, and it
    // names both the field and the method that depend on that view.
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onViewClicked'");
    target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
    view2131297509 = view;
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
    DictationPricticeDownloadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barLayout = null;
    target.titleBar = null;
    target.tvUrl = null;
    target.tvDownload = null;

    view2131297509.setOnClickListener(null);
    view2131297509 = null;
  }
}
