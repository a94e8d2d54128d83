// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.RadiusImageView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds seven views of WordList_2Activity. The share and wrong views are its only click bindings,
 * and both call onViewClicked(View), so the handler must branch on the view id.
 */
public class WordList_2Activity_ViewBinding implements Unbinder {
  private WordList_2Activity target;

  /**
   * Holds the share view so unbind can remove its listener.
   */
  private View view2131297226;

  /**
   * Holds the wrong view so unbind can remove its listener.
   */
  private View view2131297320;

  @UiThread
  public WordList_2Activity_ViewBinding(WordList_2Activity target) {
    // Uses the decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WordList_2Activity_ViewBinding(final WordList_2Activity target, View source) {
    this.target = target;

    View view;
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", RadiusImageView.class);
    target.tbName = Utils.findRequiredViewAsType(source, R.id.tb_name, "field 'tbName'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    // Found as a plain View, cast to ImageView for the field, kept, then given a debouncing
    // listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", ImageView.class);
    view2131297226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wrong, "field 'tvWrong' and method 'onViewClicked'");
    target.tvWrong = Utils.castView(view, R.id.tv_wrong, "field 'tvWrong'", ImageView.class);
    view2131297320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are only looked up and typed; a missing id or a wrong class fails with
    // the quoted description.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.testRecyclerView = Utils.findRequiredViewAsType(source, R.id.test_recyclerView, "field 'testRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordList_2Activity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCover = null;
    target.tbName = null;
    target.tvSubject = null;
    target.tvShare = null;
    target.tvWrong = null;
    target.titleBar = null;
    target.testRecyclerView = null;

    // Listeners are removed through the kept views, since target's fields are already null at this
    // point.
    view2131297226.setOnClickListener(null);
    view2131297226 = null;
    view2131297320.setOnClickListener(null);
    view2131297320 = null;
  }
}
