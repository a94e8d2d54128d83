// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.chinesemodels.dictationprictice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTextView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds eleven fields of DictationPricticeParentResultActivity; only tv_do_again gets a click
 * listener, which forwards to onViewClicked.
 */
public class DictationPricticeParentResultActivity_ViewBinding implements Unbinder {
  private DictationPricticeParentResultActivity target;

  /**
   * The one clickable view, kept so that unbind can detach its listener after tvDoAgain has been
   * nulled.
   */
  private View view2131297086;

  @UiThread
  public DictationPricticeParentResultActivity_ViewBinding(DictationPricticeParentResultActivity target) {
    // The activity's content view must already be set, because the decor view is the root of every
    // lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DictationPricticeParentResultActivity_ViewBinding(final DictationPricticeParentResultActivity target,
      View source) {
    this.target = target;

    View view;
    // tv_left_title is bound as a CustomTextView with no listener, unlike the tvLeftTitle id the
    // other result screen makes clickable, so this binding sends no taps on it anywhere.
    target.tvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'tvLeftTitle'", CustomTextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // llModeOne and rlModeTwo are both required, so the layout must contain both ids or the
    // binding throws.
    target.llModeOne = Utils.findRequiredViewAsType(source, R.id.ll_mode_one, "field 'llModeOne'", LinearLayout.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tvContent2'", TextView.class);
    target.tvAllRemove = Utils.findRequiredViewAsType(source, R.id.tv_all_remove, "field 'tvAllRemove'", TextView.class);
    target.rlModeTwo = Utils.findRequiredViewAsType(source, R.id.rl_mode_two, "field 'rlModeTwo'", RelativeLayout.class);
    target.layoutBase = Utils.findRequiredViewAsType(source, R.id.layout_base, "field 'layoutBase'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_do_again, "field 'tvDoAgain' and method 'onViewClicked'");
    target.tvDoAgain = Utils.castView(view, R.id.tv_do_again, "field 'tvDoAgain'", TextView.class);
    view2131297086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mRecyclerView is bound after the listener setup; if the recyclerView id is missing, the
    // exception comes with tv_do_again's listener already attached.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DictationPricticeParentResultActivity target = this.target;
    // Guards against a second unbind, because the first call nulls target on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeftTitle = null;
    target.titleBar = null;
    target.tvName = null;
    target.tvContent = null;
    target.llModeOne = null;
    target.tvContent2 = null;
    target.tvAllRemove = null;
    target.rlModeTwo = null;
    target.layoutBase = null;
    target.tvDoAgain = null;
    target.mRecyclerView = null;

    // The listener is removed through the saved view, since target.tvDoAgain was nulled above.
    view2131297086.setOnClickListener(null);
    view2131297086 = null;
  }
}
