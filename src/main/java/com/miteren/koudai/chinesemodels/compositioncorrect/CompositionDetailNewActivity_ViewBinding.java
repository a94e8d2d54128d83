/*
 * Wires CompositionDetailNewActivity's view fields to the views in its layout and connects the
 * like icon to onViewClicked. The one-argument constructor binds against the window's decor view.
 * The two-argument one looks up each required view by id with a type check, and fails with the
 * field name in its message if a view is missing or of the wrong type. unbind clears every field
 * and the click listener, and may be called only once.
 */
package com.miteren.koudai.chinesemodels.compositioncorrect;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.BounceScrollView;
import com.miteren.koudai.widget.CustomTitleBar;

public class CompositionDetailNewActivity_ViewBinding implements Unbinder {
  private CompositionDetailNewActivity target;

  /**
   * Kept so unbind can detach the click listener after the target's fields have been nulled.
   */
  private View ivIsLikeView;

  @UiThread
  public CompositionDetailNewActivity_ViewBinding(CompositionDetailNewActivity target) {
    // The decor view holds the whole inflated layout, so every id can be found from it. The
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompositionDetailNewActivity_ViewBinding(final CompositionDetailNewActivity target,
      View source) {
    this.target = target;

    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.itemDetailContainer = Utils.findRequiredViewAsType(source, R.id.item_detail_container, "field 'itemDetailContainer'", BounceScrollView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvCommitTime = Utils.findRequiredViewAsType(source, R.id.tv_commit_time, "field 'tvCommitTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tvContent2'", TextView.class);
    target.tvReadNumber = Utils.findRequiredViewAsType(source, R.id.tv_read_number, "field 'tvReadNumber'", TextView.class);
    target.tvAwesomeNumber = Utils.findRequiredViewAsType(source, R.id.tv_awesome_number, "field 'tvAwesomeNumber'", TextView.class);
    target.tvTeacherContent = Utils.findRequiredViewAsType(source, R.id.tv_teacher_content, "field 'tvTeacherContent'", TextView.class);
    // Fetched first as a plain View because it serves both as the ivIsLike field and as the click
    // source.
    View view = Utils.findRequiredView(source, R.id.iv_is_like, "field 'ivIsLike' and method 'onViewClicked'");
    target.ivIsLike = Utils.castView(view, R.id.iv_is_like, "field 'ivIsLike'", ImageView.class);
    ivIsLikeView = view;
    // The debouncing listener drops repeat taps that arrive before the previous tap is handled, so
    // a quick double tap sends one like request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
    target.ivLine2 = Utils.findRequiredViewAsType(source, R.id.iv_line2, "field 'ivLine2'", ImageView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.clTeacher = Utils.findRequiredViewAsType(source, R.id.cl_teacher, "field 'clTeacher'", ConstraintLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The recyclerView_imgs id fills recyclerViewmgs, the image grid used in bindData.
    target.recyclerViewmgs = Utils.findRequiredViewAsType(source, R.id.recyclerView_imgs, "field 'recyclerViewmgs'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CompositionDetailNewActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as used before the fields are released.
    this.target = null;

    target.barLayout = null;
    target.titleBar = null;
    target.itemDetailContainer = null;
    target.tvName = null;
    target.tvAuthor = null;
    target.tvCommitTime = null;
    target.tvContent = null;
    target.tvContent2 = null;
    target.tvReadNumber = null;
    target.tvAwesomeNumber = null;
    target.tvTeacherContent = null;
    target.ivIsLike = null;
    target.ivLine = null;
    target.ivLine2 = null;
    target.ivCover = null;
    target.clTeacher = null;
    target.mRecyclerView = null;
    target.recyclerViewmgs = null;

    // Removing the listener ends the view's reference to target through the anonymous listener.
    ivIsLikeView.setOnClickListener(null);
    ivIsLikeView = null;
  }
}
