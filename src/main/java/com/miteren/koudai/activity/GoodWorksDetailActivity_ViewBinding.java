// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.activity;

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
 * Binds fifteen views of GoodWorksDetailActivity. Only tv_like, tv_go and rl_arrow get listeners,
 * and all three call onViewClicked(View), so the handler must branch on the clicked view. Those
 * three views are kept in fields so unbind can detach them.
 */
public class GoodWorksDetailActivity_ViewBinding implements Unbinder {
  private GoodWorksDetailActivity target;

  /**
   * Holds the tv_like view until unbind. The next two fields hold tv_go and rl_arrow.
   */
  private View view2131297141;

  private View view2131297107;

  private View view2131296900;

  @UiThread
  public GoodWorksDetailActivity_ViewBinding(GoodWorksDetailActivity target) {
    // Resolves ids under the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodWorksDetailActivity_ViewBinding(final GoodWorksDetailActivity target, View source) {
    this.target = target;

    View view;
    // Every findRequiredViewAsType throws if its id is missing or of the wrong type. A layout
    // change that removes any of these ids fails here at bind time.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvListenNum = Utils.findRequiredViewAsType(source, R.id.tv_listen_num, "field 'tvListenNum'", TextView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    // tv_like is fetched once and used for the field and for the listener. tv_like_num above is a
    // separate view with no listener.
    view = Utils.findRequiredView(source, R.id.tv_like, "field 'tvLike' and method 'onViewClicked'");
    target.tvLike = Utils.castView(view, R.id.tv_like, "field 'tvLike'", TextView.class);
    view2131297141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is forwarded so the shared handler can tell a like from a go or an
        // arrow tap.
        target.onViewClicked(p0);
      }
    });
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tvContent1'", TextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tvContent2'", TextView.class);
    // tv_go becomes clickable here, while ll_go below is bound only as a field.
    view = Utils.findRequiredView(source, R.id.tv_go, "field 'tvGo' and method 'onViewClicked'");
    target.tvGo = Utils.castView(view, R.id.tv_go, "field 'tvGo'", TextView.class);
    view2131297107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutBase = Utils.findRequiredViewAsType(source, R.id.layout_base, "field 'layoutBase'", LinearLayout.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    // The RelativeLayout rl_arrow carries the click listener. iv_arrow, bound below, is only a
    // field and gets no listener of its own.
    view = Utils.findRequiredView(source, R.id.rl_arrow, "field 'rlArrow' and method 'onViewClicked'");
    target.rlArrow = Utils.castView(view, R.id.rl_arrow, "field 'rlArrow'", RelativeLayout.class);
    view2131296900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.llGo = Utils.findRequiredViewAsType(source, R.id.ll_go, "field 'llGo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodWorksDetailActivity target = this.target;
    // Only one unbind is allowed: once target is null, a further call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.tvListenNum = null;
    target.tvLikeNum = null;
    target.tvLike = null;
    target.ivIcon = null;
    target.tvContent1 = null;
    target.tvContent2 = null;
    target.tvGo = null;
    target.layoutBase = null;
    target.llBg = null;
    target.rlArrow = null;
    target.ivArrow = null;
    target.barLayout = null;
    target.llGo = null;

    // Each anonymous listener holds the activity, so clearing them stops the views from keeping it
    // reachable.
    view2131297141.setOnClickListener(null);
    view2131297141 = null;
    view2131297107.setOnClickListener(null);
    view2131297107 = null;
    view2131296900.setOnClickListener(null);
    view2131296900 = null;
  }
}
