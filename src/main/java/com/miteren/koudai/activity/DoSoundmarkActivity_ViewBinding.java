// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.MyViewPager;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds DoSoundmarkActivity's views. The back image and the tv_last, tv_next and tv_one_next texts
 * each get a debounced listener, and all four call the same onViewClicked(View). Each of the four
 * views is kept in a field so unbind can detach it.
 */
public class DoSoundmarkActivity_ViewBinding implements Unbinder {
  private DoSoundmarkActivity target;

  /**
   * Holds the img_back view, the one that carries the back click listener, until unbind. The next
   * three fields hold tv_last, tv_next and tv_one_next in that order.
   */
  private View view2131296431;

  private View view2131297134;

  private View view2131297164;

  private View view2131297169;

  @UiThread
  public DoSoundmarkActivity_ViewBinding(DoSoundmarkActivity target) {
    // Resolves every id under the window's decor view, so the layout has to be in place before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoSoundmarkActivity_ViewBinding(final DoSoundmarkActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if img_back is absent. castView then throws if
    // the view is not an ImageView, so the field is never left null after a successful bind.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131296431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets the shared handler switch on the clicked view's id. A new clickable
        // added here must also be handled there.
        target.onViewClicked(p0);
      }
    });
    target.tvPageIndex = Utils.findRequiredViewAsType(source, R.id.tv_page_index, "field 'tvPageIndex'", TextView.class);
    // The field is named progressBar but is bound from the pb_load id. The description string uses
    // the field name, and that is the name error messages report.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_load, "field 'progressBar'", ProgressBar.class);
    // Bound as the project's MyViewPager type; a plain ViewPager under sdmark_myviewpager would
    // fail the type check.
    target.sdmarkMyviewpager = Utils.findRequiredViewAsType(source, R.id.sdmark_myviewpager, "field 'sdmarkMyviewpager'", MyViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_last, "field 'tvLast' and method 'onViewClicked'");
    target.tvLast = Utils.castView(view, R.id.tv_last, "field 'tvLast'", TextView.class);
    view2131297134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view2131297164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // reRoot is bound as a LinearLayout here. If the re_root element in this layout becomes
    // another type, the bind throws.
    target.reRoot = Utils.findRequiredViewAsType(source, R.id.re_root, "field 'reRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_one_next, "field 'tvOneNext' and method 'onViewClicked'");
    target.tvOneNext = Utils.castView(view, R.id.tv_one_next, "field 'tvOneNext'", TextView.class);
    view2131297169 = view;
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
    DoSoundmarkActivity target = this.target;
    // Reading target into a local and nulling the field first makes a repeated unbind throw
    // instead of clearing the activity twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvPageIndex = null;
    target.progressBar = null;
    target.sdmarkMyviewpager = null;
    target.tvLast = null;
    target.tvNext = null;
    target.reRoot = null;
    target.tvOneNext = null;

    // The listeners are removed one by one. Each anonymous listener holds the activity, so this
    // cuts those references from the views.
    view2131296431.setOnClickListener(null);
    view2131296431 = null;
    view2131297134.setOnClickListener(null);
    view2131297134 = null;
    view2131297164.setOnClickListener(null);
    view2131297164 = null;
    view2131297169.setOnClickListener(null);
    view2131297169 = null;
  }
}
