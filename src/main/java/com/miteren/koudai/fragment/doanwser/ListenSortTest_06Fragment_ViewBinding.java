// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.fragment.doanwser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.filling.FilChoiceView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds title, type, play image, choice view and commit button onto the fragment, routes play and
 * commit taps to onViewClicked(View), and unbind reverses both steps; each instance is bound once
 * and unbound once.
 */
public class ListenSortTest_06Fragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; its null state is how a second unbind is caught.
   */
  private ListenSortTest_06Fragment target;

  /**
   * The play image, kept so its listener can be removed after target.imgPlay is nulled.
   */
  private View view2131296461;

  /**
   * The commit button, kept for the same reason.
   */
  private View view2131296325;

  @UiThread
  public ListenSortTest_06Fragment_ViewBinding(final ListenSortTest_06Fragment target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes the lookup throw with the field's name.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_play, "field 'imgPlay' and method 'onViewClicked'");
    target.imgPlay = Utils.castView(view, R.id.img_play, "field 'imgPlay'", ImageView.class);
    view2131296461 = view;
    // The clicked view p0 is handed on so the fragment's single handler can branch on which view
    // was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the fill-in layouts, fbv_content here must be a FilChoiceView, because that is the
    // class the lookup casts to.
    target.fbvContent = Utils.findRequiredViewAsType(source, R.id.fbv_content, "field 'fbvContent'", FilChoiceView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131296325 = view;
    // Debounced: a tap landing before the main thread re-enables clicks after the play tap is
    // dropped.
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
    ListenSortTest_06Fragment target = this.target;
    // Throws if unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvType = null;
    target.imgPlay = null;
    target.fbvContent = null;
    target.btnCommit = null;

    // Removing the listeners lets go of the target they captured, so the views no longer keep the
    // fragment reachable.
    view2131296461.setOnClickListener(null);
    view2131296461 = null;
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
  }
}
