/*
 * Finds the views of the picture-book home screen in PictureBookActivity's window and stores them
 * in the activity's fields. Seven of them, the close and search icons and five entry layouts, are
 * hooked to the activity's onViewClicked. The root layout, both RecyclerViews and their
 * StickyHeaderLayouts are bound without listeners. Every lookup is required, so binding fails at
 * once if the layout lacks an id or a view has another type, and unbind may run only once.
 */
package com.miteren.koudai.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.miteren.koudai.R;

public class PictureBookActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; that null makes a second unbind call throw.
   */
  private PictureBookActivity target;

  /**
   * Clickable views are held here so their listeners can still be removed after unbind has cleared
   * the activity's fields.
   */
  private View imgFinishView;

  private View goSearchView;

  private View ll1View;

  private View ll2View;

  private View ll3View;

  private View ll4View;

  private View ll5View;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public PictureBookActivity_ViewBinding(PictureBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PictureBookActivity_ViewBinding(final PictureBookActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the click method, and is used only in the
    // exception thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.img_finish, "field 'imgFinish' and method 'onViewClicked'");
    target.imgFinish = Utils.castView(view, R.id.img_finish, "field 'imgFinish'", ImageView.class);
    imgFinishView = view;
    // Each debouncing listener forwards the tapped view to onViewClicked, which switches on its
    // id; rapid repeat taps are filtered out before that.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_search, "field 'goSearch' and method 'onViewClicked'");
    target.goSearch = Utils.castView(view, R.id.go_search, "field 'goSearch'", ImageView.class);
    goSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // initView passes R.id.re_root to setUpBarColor by id rather than reading this field.
    target.reRoot = Utils.findRequiredViewAsType(source, R.id.re_root, "field 'reRoot'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_1, "field 'll1' and method 'onViewClicked'");
    target.ll1 = Utils.castView(view, R.id.ll_1, "field 'll1'", LinearLayout.class);
    ll1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_2, "field 'll2' and method 'onViewClicked'");
    target.ll2 = Utils.castView(view, R.id.ll_2, "field 'll2'", LinearLayout.class);
    ll2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_3, "field 'll3' and method 'onViewClicked'");
    target.ll3 = Utils.castView(view, R.id.ll_3, "field 'll3'", LinearLayout.class);
    ll3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_4, "field 'll4' and method 'onViewClicked'");
    target.ll4 = Utils.castView(view, R.id.ll_4, "field 'll4'", LinearLayout.class);
    ll4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_5, "field 'll5' and method 'onViewClicked'");
    target.ll5 = Utils.castView(view, R.id.ll_5, "field 'll5'", LinearLayout.class);
    ll5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerviewRecord = Utils.findRequiredViewAsType(source, R.id.recyclerview_record, "field 'recyclerviewRecord'", RecyclerView.class);
    target.stickyRecordLayout = Utils.findRequiredViewAsType(source, R.id.sticky_record_layout, "field 'stickyRecordLayout'", StickyHeaderLayout.class);
    // The id is recyclerView in camel case, unlike the snake-case ids around it, so a layout
    // change must keep that exact spelling.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
    target.stickyLayout = Utils.findRequiredViewAsType(source, R.id.sticky_layout, "field 'stickyLayout'", StickyHeaderLayout.class);
  }

  /**
   * Throws IllegalStateException if called twice; otherwise it clears twelve activity fields and
   * then detaches the seven listeners, whose anonymous classes hold target.
   */
  @Override
  public void unbind() {
    PictureBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFinish = null;
    target.goSearch = null;
    target.reRoot = null;
    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.ll4 = null;
    target.ll5 = null;
    target.recyclerviewRecord = null;
    target.stickyRecordLayout = null;
    target.recyclerview = null;
    target.stickyLayout = null;

    imgFinishView.setOnClickListener(null);
    imgFinishView = null;
    goSearchView.setOnClickListener(null);
    goSearchView = null;
    ll1View.setOnClickListener(null);
    ll1View = null;
    ll2View.setOnClickListener(null);
    ll2View = null;
    ll3View.setOnClickListener(null);
    ll3View = null;
    ll4View.setOnClickListener(null);
    ll4View = null;
    ll5View.setOnClickListener(null);
    ll5View = null;
  }
}
