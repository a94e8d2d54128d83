// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.englishmodels.enspokenprictice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
 * Binds the good works detail screen: twelve plain view fields plus three clickable ones, the go
 * text, the arrow layout and the like text, whose clicks all go to onViewClicked.
 */
public class EnDailySpokenGoodWorksDetailActivity_ViewBinding implements Unbinder {
  private EnDailySpokenGoodWorksDetailActivity target;

  /**
   * Holds the go text for unbind; the next two fields do the same for the arrow layout and the
   * like text.
   */
  private View view2131297107;

  private View view2131296900;

  private View view2131297141;

  @UiThread
  public EnDailySpokenGoodWorksDetailActivity_ViewBinding(EnDailySpokenGoodWorksDetailActivity target) {
    // The decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnDailySpokenGoodWorksDetailActivity_ViewBinding(final EnDailySpokenGoodWorksDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw IllegalStateException naming the field if an id is missing or its
    // view has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    target.llGo = Utils.findRequiredViewAsType(source, R.id.ll_go, "field 'llGo'", LinearLayout.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.barLayout, "field 'barLayout'", RelativeLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tvContent1'", TextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tvContent2'", TextView.class);
    // Fetched untyped so one view can fill the field, be kept for unbind and get the listener.
    view = Utils.findRequiredView(source, R.id.tv_go, "field 'tvGo' and method 'onViewClicked'");
    target.tvGo = Utils.castView(view, R.id.tv_go, "field 'tvGo'", TextView.class);
    view2131297107 = view;
    // Debounced, so a fast repeated tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the arrow image's field is bound here; clicks for the arrow go through the enclosing
    // rl_arrow layout below.
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_arrow, "field 'rlArrow' and method 'onViewClicked'");
    target.rlArrow = Utils.castView(view, R.id.rl_arrow, "field 'rlArrow'", RelativeLayout.class);
    view2131296900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvListenNum = Utils.findRequiredViewAsType(source, R.id.tv_listen_num, "field 'tvListenNum'", TextView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    // The like text gets the third listener; the listen and like counts above it are display
    // fields only.
    view = Utils.findRequiredView(source, R.id.tv_like, "field 'tvLike' and method 'onViewClicked'");
    target.tvLike = Utils.castView(view, R.id.tv_like, "field 'tvLike'", TextView.class);
    view2131297141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last two fields have no listener, so unbind only clears them.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutBase = Utils.findRequiredViewAsType(source, R.id.layout_base, "field 'layoutBase'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnDailySpokenGoodWorksDetailActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.llBg = null;
    target.llGo = null;
    target.barLayout = null;
    target.ivIcon = null;
    target.tvContent1 = null;
    target.tvContent2 = null;
    target.tvGo = null;
    target.ivArrow = null;
    target.rlArrow = null;
    target.tvListenNum = null;
    target.tvLikeNum = null;
    target.tvLike = null;
    target.recyclerView = null;
    target.layoutBase = null;

    // Removing the three listeners stops the views from keeping the activity reachable through the
    // captured target.
    view2131297107.setOnClickListener(null);
    view2131297107 = null;
    view2131296900.setOnClickListener(null);
    view2131296900 = null;
    view2131297141.setOnClickListener(null);
    view2131297141 = null;
  }
}
