/*
 * Binds the introduction screen's layout views onto fields of EnSpokenIntroduceActivity and sends
 * clicks on three of them to the activity's single onViewClicked handler. The constructor looks up
 * each view by resource id and throws if a required view is missing or has the wrong type. unbind
 * clears every field and detaches the click listeners, and may run only once per binding.
 */
package com.miteren.koudai.englishmodels.enspokenprictice;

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

public class EnSpokenIntroduceActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private EnSpokenIntroduceActivity target;

  /**
   * The clickable views are kept here as well as on the activity, so unbind can still reach them
   * to remove listeners after the activity's fields are nulled.
   */
  private View tvLeftTitleView;

  private View ivCollectionView;

  private View ivShareView;

  public EnSpokenIntroduceActivity_ViewBinding(EnSpokenIntroduceActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public EnSpokenIntroduceActivity_ViewBinding(final EnSpokenIntroduceActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is not found or the
    // cast fails.
    view = Utils.findRequiredView(source, R.id.tv_ch, "field 'tvLeftTitle' and method 'onViewClicked'");
    target.tvLeftTitle = Utils.castView(view, R.id.tv_ch, "field 'tvLeftTitle'", TextView.class);
    tvLeftTitleView = view;
    // The debouncing listener suppresses rapid repeat clicks. All three clickable views call the
    // same onViewClicked, which has to tell them apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMiddleTitle = Utils.findRequiredViewAsType(source, R.id.tv_change_class, "field 'tvMiddleTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_composition3, "field 'ivCollection' and method 'onViewClicked'");
    target.ivCollection = Utils.castView(view, R.id.iv_composition3, "field 'ivCollection'", ImageView.class);
    ivCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shushi_share_bagde, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_shushi_share_bagde, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'titleBar'", RelativeLayout.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_delete_history, "field 'ivCover'", RadiusImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_one_original, "field 'tvName'", TextView.class);
    target.tvSynopsis = Utils.findRequiredViewAsType(source, R.id.tv_text4, "field 'tvSynopsis'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_pre, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EnSpokenIntroduceActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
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

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous handlers.
    tvLeftTitleView.setOnClickListener(null);
    tvLeftTitleView = null;
    ivCollectionView.setOnClickListener(null);
    ivCollectionView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
