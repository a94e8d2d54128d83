// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.englishmodels.enspokenprictice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.RadiusImageView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the introduction screen: the left title text, the collection icon and the share icon route
 * clicks to onViewClicked, and the remaining six views are plain fields.
 */
public class EnDailySpokenIntroduceActivity_ViewBinding implements Unbinder {
  private EnDailySpokenIntroduceActivity target;

  /**
   * Holds the left title text for unbind; the next two fields hold the collection and share icons.
   */
  private View view2131297014;

  private View view2131296521;

  private View view2131296588;

  @UiThread
  public EnDailySpokenIntroduceActivity_ViewBinding(EnDailySpokenIntroduceActivity target) {
    // The decor view is used as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnDailySpokenIntroduceActivity_ViewBinding(final EnDailySpokenIntroduceActivity target,
      View source) {
    this.target = target;

    View view;
    // This screen has its own title row, so the left title text is bound directly and given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.tvLeftTitle, "field 'tvLeftTitle' and method 'onViewClicked'");
    target.tvLeftTitle = Utils.castView(view, R.id.tvLeftTitle, "field 'tvLeftTitle'", TextView.class);
    view2131297014 = view;
    // Debounced: a second tap before Butter Knife re-enables clicks on the main thread is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMiddleTitle = Utils.findRequiredViewAsType(source, R.id.tvMiddleTitle, "field 'tvMiddleTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'ivCollection' and method 'onViewClicked'");
    target.ivCollection = Utils.castView(view, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    view2131296521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    view2131296588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Here titleBar is bound as a plain RelativeLayout rather than the custom title bar used on
    // other screens, so the activity field must have a compatible type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    // The cover must be a RadiusImageView in the layout, or the typed lookup throws.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.ivCover, "field 'ivCover'", RadiusImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvSynopsis = Utils.findRequiredViewAsType(source, R.id.tvSynopsis, "field 'tvSynopsis'", TextView.class);
    // The recycler view id here is mRecyclerView, unlike the recyclerView id used on other
    // screens.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnDailySpokenIntroduceActivity target = this.target;
    // Throws on a repeated unbind, since target was cleared before.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeftTitle = null;
    target.tvMiddleTitle = null;
    target.ivCollection = null;
    target.ivShare = null;
    target.titleBar = null;
    target.ivCover = null;
    target.tvName = null;
    target.tvSynopsis = null;
    target.mRecyclerView = null;

    // Each listener captures target, so all three are removed before the view references are
    // dropped.
    view2131297014.setOnClickListener(null);
    view2131297014 = null;
    view2131296521.setOnClickListener(null);
    view2131296521 = null;
    view2131296588.setOnClickListener(null);
    view2131296588 = null;
  }
}
