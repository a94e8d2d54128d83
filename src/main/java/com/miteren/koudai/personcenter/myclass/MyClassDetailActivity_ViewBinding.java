// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.personcenter.myclass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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
 * Binds six views of MyClassDetailActivity and makes the two invite texts clickable, both sending
 * the clicked view to the same onViewClicked. unbind clears the fields and detaches both
 * listeners, so neither view keeps the activity alive.
 */
public class MyClassDetailActivity_ViewBinding implements Unbinder {
  private MyClassDetailActivity target;

  /**
   * Kept only for unbind, which needs the view to remove its listener; the field below plays the
   * same role for the second invite text.
   */
  private View view2131297127;

  private View view2131297128;

  @UiThread
  public MyClassDetailActivity_ViewBinding(MyClassDetailActivity target) {
    // Lookups start at the decor view, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyClassDetailActivity_ViewBinding(final MyClassDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // A single findRequiredView serves both the field and the listener; castView then insists the
    // view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_invite_stu, "field 'tvInviteStu' and method 'onViewClicked'");
    target.tvInviteStu = Utils.castView(view, R.id.tv_invite_stu, "field 'tvInviteStu'", TextView.class);
    view2131297127 = view;
    // The debouncing listener drops a click that arrives before the main thread has run the
    // re-enable posted by the previous click, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_invite_teacher, "field 'tvInviteTeacher' and method 'onViewClicked'");
    target.tvInviteTeacher = Utils.castView(view, R.id.tv_invite_teacher, "field 'tvInviteTeacher'", TextView.class);
    view2131297128 = view;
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
    MyClassDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the guard above rather than run again.
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.tvNum = null;
    target.tvInviteStu = null;
    target.mRecyclerView = null;
    target.tvInviteTeacher = null;

    view2131297127.setOnClickListener(null);
    view2131297127 = null;
    view2131297128.setOnClickListener(null);
    view2131297128 = null;
  }
}
