// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.miteren.koudai.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds TabActivity's content frame, tool group and root layout, plus seven clickable views. All
 * seven forward their clicks to the single onViewClicked, which therefore has to tell them apart
 * by the view it receives.
 */
public class TabActivity_ViewBinding implements Unbinder {
  private TabActivity target;

  /**
   * Each of these seven fields keeps one clicked view, so that unbind can remove the listener it
   * was given after the activity's own fields are nulled.
   */
  private View view2131296775;

  private View view2131296783;

  private View view2131296781;

  private View view2131296785;

  private View view2131296780;

  private View view2131296782;

  private View view2131296784;

  @UiThread
  public TabActivity_ViewBinding(TabActivity target) {
    // Searches the window's decor view, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TabActivity_ViewBinding(final TabActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when an id is missing or the view is of another type, so the layout
    // has to contain every id bound here.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    target.rgTools = Utils.findRequiredViewAsType(source, R.id.rgTools, "field 'rgTools'", RadioGroup.class);
    // The lookup and the cast are separate steps, so the same View both fills the typed field and
    // is kept for its listener.
    view = Utils.findRequiredView(source, R.id.qiu, "field 'qiu' and method 'onViewClicked'");
    target.qiu = Utils.castView(view, R.id.qiu, "field 'qiu'", ImageView.class);
    view2131296775 = view;
    // The debouncing listener collapses rapid repeated taps into one onViewClicked call, passing
    // the tapped view as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same four steps repeat for each radio button: find the view, cast it into its field,
    // keep the view and attach a listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rbExercise, "field 'rbExercise' and method 'onViewClicked'");
    target.rbExercise = Utils.castView(view, R.id.rbExercise, "field 'rbExercise'", RadioButton.class);
    view2131296783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbClickRead, "field 'rbClickRead' and method 'onViewClicked'");
    target.rbClickRead = Utils.castView(view, R.id.rbClickRead, "field 'rbClickRead'", RadioButton.class);
    view2131296781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbParentsCenter, "field 'rbParentsCenter' and method 'onViewClicked'");
    target.rbParentsCenter = Utils.castView(view, R.id.rbParentsCenter, "field 'rbParentsCenter'", RadioButton.class);
    view2131296785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbClass, "field 'rbClass' and method 'onViewClicked'");
    target.rbClass = Utils.castView(view, R.id.rbClass, "field 'rbClass'", RadioButton.class);
    view2131296780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbCourses, "field 'rbCourses' and method 'onViewClicked'");
    target.rbCourses = Utils.castView(view, R.id.rbCourses, "field 'rbCourses'", RadioButton.class);
    view2131296782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbMine, "field 'rbMine' and method 'onViewClicked'");
    target.rbMine = Utils.castView(view, R.id.rbMine, "field 'rbMine'", RadioButton.class);
    view2131296784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mroot gets no listener, so no view is kept for it.
    target.mroot = Utils.findRequiredViewAsType(source, R.id.mroot, "field 'mroot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabActivity target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten fields are cleared, so the activity no longer holds references to its views.
    target.content = null;
    target.rgTools = null;
    target.qiu = null;
    target.rbExercise = null;
    target.rbClickRead = null;
    target.rbParentsCenter = null;
    target.rbClass = null;
    target.rbCourses = null;
    target.rbMine = null;
    target.mroot = null;

    // Listeners are detached through the kept views, because the matching target fields were
    // already nulled above.
    view2131296775.setOnClickListener(null);
    view2131296775 = null;
    view2131296783.setOnClickListener(null);
    view2131296783 = null;
    view2131296781.setOnClickListener(null);
    view2131296781 = null;
    view2131296785.setOnClickListener(null);
    view2131296785 = null;
    view2131296780.setOnClickListener(null);
    view2131296780 = null;
    view2131296782.setOnClickListener(null);
    view2131296782 = null;
    view2131296784.setOnClickListener(null);
    view2131296784 = null;
  }
}
