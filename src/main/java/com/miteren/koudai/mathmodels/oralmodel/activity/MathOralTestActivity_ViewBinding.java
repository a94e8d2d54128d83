// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.mathmodels.oralmodel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Binds ten MathOralTestActivity fields and routes clicks on four of them (llClass, llNum,
 * btnCommit, btnRecord) to the activity's onViewClicked. unbind undoes both the fields and the
 * listeners.
 */
public class MathOralTestActivity_ViewBinding implements Unbinder {
  private MathOralTestActivity target;

  /**
   * Keeps the ll_class view so unbind can remove its click listener after target.llClass has been
   * nulled. The three fields below do the same for ll_num, btn_commit and btn_record.
   */
  private View view2131296648;

  private View view2131296675;

  private View view2131296325;

  private View view2131296339;

  @UiThread
  public MathOralTestActivity_ViewBinding(MathOralTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it and calls back into it.
   */
  @UiThread
  public MathOralTestActivity_ViewBinding(final MathOralTestActivity target, View source) {
    this.target = target;

    // view holds the result of a plain lookup so it can be both cast into the field and given a
    // listener. findRequiredView checks only that the view exists; castView then checks its type.
    View view;
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.imgClass = Utils.findRequiredViewAsType(source, R.id.img_class, "field 'imgClass'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_class, "field 'llClass' and method 'onViewClicked'");
    target.llClass = Utils.castView(view, R.id.ll_class, "field 'llClass'", LinearLayout.class);
    view2131296648 = view;
    // DebouncingOnClickListener forwards to doClick. After a click it drops further clicks until
    // the main thread runs the runnable it posted, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view. It is the only thing onViewClicked receives to tell these four
        // views apart.
        target.onViewClicked(p0);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.imgNum = Utils.findRequiredViewAsType(source, R.id.img_num, "field 'imgNum'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_num, "field 'llNum' and method 'onViewClicked'");
    target.llNum = Utils.castView(view, R.id.ll_num, "field 'llNum'", LinearLayout.class);
    view2131296675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131296325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_record, "field 'btnRecord' and method 'onViewClicked'");
    target.btnRecord = Utils.castView(view, R.id.btn_record, "field 'btnRecord'", Button.class);
    view2131296339 = view;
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
    MathOralTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barLayout = null;
    target.titleBar = null;
    target.tvClass = null;
    target.imgClass = null;
    target.llClass = null;
    target.tvNum = null;
    target.imgNum = null;
    target.llNum = null;
    target.btnCommit = null;
    target.btnRecord = null;

    // Listeners are detached after the fields are nulled. Each listener holds the captured
    // activity, so leaving it set would keep the activity reachable through the view.
    view2131296648.setOnClickListener(null);
    view2131296648 = null;
    view2131296675.setOnClickListener(null);
    view2131296675 = null;
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
    view2131296339.setOnClickListener(null);
    view2131296339 = null;
  }
}
