// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.englishmodels.enspellchallenge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binder that fills the list screen's title bar, bar layout and recycler view fields
 * on the activity and empties them again in unbind.
 */
public class EnSpellChallengeListActivity_ViewBinding implements Unbinder {
  private EnSpellChallengeListActivity target;

  @UiThread
  public EnSpellChallengeListActivity_ViewBinding(EnSpellChallengeListActivity target) {
    // The lookup root is the window's decor view, so this may only run after the activity has set
    // its content view; before that the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnSpellChallengeListActivity_ViewBinding(EnSpellChallengeListActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the field when the id is missing
    // from the layout or the view has a different type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.barLayout, "field 'barLayout'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnSpellChallengeListActivity target = this.target;
    // A second unbind call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.mRecyclerView = null;
  }
}
