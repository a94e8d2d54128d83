// Generated code from Butter Knife. Do not modify!
// The class carries no @BindView/@OnClick: fields, ids and click method as it names them, generated
// once (tools/butterknife-gen.sh) from an annotated copy of it.
package com.miteren.koudai.personcenter.recommendcode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
 * Binds RecommendCodeActivity's fifteen view fields. Six of them also get a debouncing click
 * listener that calls onViewClicked with the clicked view: the commit button, the copy text, the
 * three link texts and the more text. Each of those six views is kept in its own field, so unbind
 * can detach its listener after nulling all fifteen fields.
 */
public class RecommendCodeActivity_ViewBinding implements Unbinder {
  private RecommendCodeActivity target;

  /**
   * Holds the commit button view; like the five fields after it, it exists only so unbind can call
   * setOnClickListener(null) on it.
   */
  private View view2131296325;

  private View view2131297069;

  private View view2131297143;

  private View view2131297144;

  private View view2131297145;

  private View view2131297153;

  @UiThread
  public RecommendCodeActivity_ViewBinding(RecommendCodeActivity target) {
    // Searches from the window's decor view, so setContentView must already have run or the first
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendCodeActivity_ViewBinding(final RecommendCodeActivity target, View source) {
    this.target = target;

    View view;
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.etRecommendCode = Utils.findRequiredViewAsType(source, R.id.et_recommend_code, "field 'etRecommendCode'", EditText.class);
    // One findRequiredView feeds both the field and the listener, so btn_commit is looked up once;
    // castView then throws IllegalStateException unless it is a Button.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131296325 = view;
    // The listener captures the final target parameter, not this.target, so it keeps calling the
    // activity even after unbind nulls the field, until the listener itself is removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views share this handler, so the view passed in is the only thing that
        // tells them apart.
        target.onViewClicked(p0);
      }
    });
    // Display-only fields such as this one get no listener and so no saved view field.
    target.tvRecommendCode = Utils.findRequiredViewAsType(source, R.id.tv_recommend_code, "field 'tvRecommendCode'", TextView.class);
    target.tvMyRecommendCode = Utils.findRequiredViewAsType(source, R.id.tv_my_recommend_code, "field 'tvMyRecommendCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    view2131297069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.myRecommendNum = Utils.findRequiredViewAsType(source, R.id.my_recommend_num, "field 'myRecommendNum'", TextView.class);
    target.tvMyGetFreeDay = Utils.findRequiredViewAsType(source, R.id.tv_my_get_free_day, "field 'tvMyGetFreeDay'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The three link texts and tv_more follow the same pattern as the commit button: a typed
    // field, a saved view and a listener.
    view = Utils.findRequiredView(source, R.id.tv_link1, "field 'tv_link1' and method 'onViewClicked'");
    target.tv_link1 = Utils.castView(view, R.id.tv_link1, "field 'tv_link1'", TextView.class);
    view2131297143 = view;
    // Debouncing drops a second click that comes before the main thread runs the re-enable posted
    // after the first, so a quick double tap on a link reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_link2, "field 'tv_link2' and method 'onViewClicked'");
    target.tv_link2 = Utils.castView(view, R.id.tv_link2, "field 'tv_link2'", TextView.class);
    view2131297144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_link3, "field 'tv_link3' and method 'onViewClicked'");
    target.tv_link3 = Utils.castView(view, R.id.tv_link3, "field 'tv_link3'", TextView.class);
    view2131297145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'onViewClicked'");
    target.tv_more = Utils.castView(view, R.id.tv_more, "field 'tv_more'", TextView.class);
    view2131297153 = view;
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
    RecommendCodeActivity target = this.target;
    // A second unbind throws here, because the first one set target to null before clearing
    // anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity stops referencing views that belong to a torn-down layout.
    target.barLayout = null;
    target.titleBar = null;
    target.etRecommendCode = null;
    target.btnCommit = null;
    target.tvRecommendCode = null;
    target.tvMyRecommendCode = null;
    target.tvCopy = null;
    target.tvIntroduce = null;
    target.myRecommendNum = null;
    target.tvMyGetFreeDay = null;
    target.mRecyclerView = null;
    target.tv_link1 = null;
    target.tv_link2 = null;
    target.tv_link3 = null;
    target.tv_more = null;

    // Listeners go last: each removal drops the view's reference to the activity held by the
    // anonymous listener.
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
    view2131297069.setOnClickListener(null);
    view2131297069 = null;
    view2131297143.setOnClickListener(null);
    view2131297143 = null;
    view2131297144.setOnClickListener(null);
    view2131297144 = null;
    view2131297145.setOnClickListener(null);
    view2131297145 = null;
    view2131297153.setOnClickListener(null);
    view2131297153 = null;
  }
}
