// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.englishmodels.englishdictationprictice;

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

public class EnglishDictationPricticeStudentResultActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; nulling it in unbind marks the bindings as cleared.
   */
  private EnglishDictationPricticeStudentResultActivity target;

  /**
   * The one view with a click handler, kept so unbind can detach it after the activity field for
   * it is gone.
   */
  private View view2131297086;

  @UiThread
  public EnglishDictationPricticeStudentResultActivity_ViewBinding(EnglishDictationPricticeStudentResultActivity target) {
    // Uses the decor view as the search root, which needs setContentView to have run already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnglishDictationPricticeStudentResultActivity_ViewBinding(final EnglishDictationPricticeStudentResultActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes the lookup throw with the field name, so the
    // layout has to supply each of these ids.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tvContent2'", TextView.class);
    // tv_do_again is looked up with the method named in the message as well, since it is also
    // wired to a handler.
    view = Utils.findRequiredView(source, R.id.tv_do_again, "field 'tvDoAgain' and method 'onViewClicked'");
    target.tvDoAgain = Utils.castView(view, R.id.tv_do_again, "field 'tvDoAgain'", TextView.class);
    view2131297086 = view;
    // The wrapper passes a tap on to onViewClicked only once per burst of quick repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The mode containers and the list need no click handling, so only their fields are filled.
    target.llModeOne = Utils.findRequiredViewAsType(source, R.id.ll_mode_one, "field 'llModeOne'", LinearLayout.class);
    target.tvAllRemove = Utils.findRequiredViewAsType(source, R.id.tv_all_remove, "field 'tvAllRemove'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.layoutBase = Utils.findRequiredViewAsType(source, R.id.layout_base, "field 'layoutBase'", RelativeLayout.class);
    // These two ids are cast to CustomTextView, so the layout must use that widget for them.
    target.tvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'tvLeftTitle'", CustomTextView.class);
    target.tvMiddleTitle = Utils.findRequiredViewAsType(source, R.id.tv_middle_title, "field 'tvMiddleTitle'", CustomTextView.class);
    target.rlModeTwo = Utils.findRequiredViewAsType(source, R.id.rl_mode_two, "field 'rlModeTwo'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnglishDictationPricticeStudentResultActivity target = this.target;
    // Calling unbind again throws instead of touching the already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every one of the thirteen view fields is cleared; adding a binding above means adding its
    // clear here.
    target.titleBar = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvContent2 = null;
    target.tvDoAgain = null;
    target.llModeOne = null;
    target.tvAllRemove = null;
    target.mRecyclerView = null;
    target.layoutBase = null;
    target.tvLeftTitle = null;
    target.tvMiddleTitle = null;
    target.rlModeTwo = null;
    target.tvTitle = null;

    // Detaching the listener breaks its link back to the activity before the held view is
    // released.
    view2131297086.setOnClickListener(null);
    view2131297086 = null;
  }
}
