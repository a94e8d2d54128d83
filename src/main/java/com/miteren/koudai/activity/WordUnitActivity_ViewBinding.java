// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.activity;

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
 * Binds five views of WordUnitActivity. The listen and study buttons both forward clicks to
 * onViewClicked(View), which tells them apart by id.
 */
public class WordUnitActivity_ViewBinding implements Unbinder {
  private WordUnitActivity target;

  /**
   * Kept views for the listen and study buttons, so unbind can detach their listeners.
   */
  private View view2131296351;

  private View view2131296352;

  @UiThread
  public WordUnitActivity_ViewBinding(WordUnitActivity target) {
    // Looks views up in the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WordUnitActivity_ViewBinding(final WordUnitActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Each button is found, cast to TextView for its field, kept, then given a debouncing
    // listener, so a quick double tap reaches the handler once.
    view = Utils.findRequiredView(source, R.id.buttom_word_listen_tv, "field 'buttomWordListenTv' and method 'onViewClicked'");
    target.buttomWordListenTv = Utils.castView(view, R.id.buttom_word_listen_tv, "field 'buttomWordListenTv'", TextView.class);
    view2131296351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttom_word_study_tv, "field 'buttomWordStudyTv' and method 'onViewClicked'");
    target.buttomWordStudyTv = Utils.castView(view, R.id.buttom_word_study_tv, "field 'buttomWordStudyTv'", TextView.class);
    view2131296352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bar_layout is required like the other plain lookups; if it is absent, binding fails with the
    // quoted description.
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordUnitActivity target = this.target;
    // Throws on a second unbind, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.buttomWordListenTv = null;
    target.buttomWordStudyTv = null;
    target.barLayout = null;

    // Detaching through the kept views still works after target's fields have been nulled.
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
  }
}
