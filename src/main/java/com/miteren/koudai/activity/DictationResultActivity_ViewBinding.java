// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.CircleProgressView;
import com.miteren.koudai.widget.CustomTitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the dictation result screen's views into DictationResultActivity fields. Clicks on the
 * add-to-wrong-list button, the try-again text and the next text all go to one
 * onViewClicked(View), so that method must tell the three apart by the view it receives.
 */
public class DictationResultActivity_ViewBinding implements Unbinder {
  private DictationResultActivity target;

  /**
   * Keeps the tv_addwrong view after binding so that unbind can remove its click listener. The
   * other two view fields do the same for buttom_try_again and buttom_next.
   */
  private View view2131297034;

  private View view2131296350;

  private View view2131296348;

  @UiThread
  public DictationResultActivity_ViewBinding(DictationResultActivity target) {
    // Uses the window's decor view as the lookup root, so every id is searched in the whole
    // activity layout. The content view must already be set when this runs, or the required
    // lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DictationResultActivity_ViewBinding(final DictationResultActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws IllegalStateException, naming the field in its message,
    // if the id is missing or the view has another type. A layout that drops or retypes one of
    // these ids therefore fails here, at bind time, rather than later with a null field.
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.myProgressBar = Utils.findRequiredViewAsType(source, R.id.my_progressBar, "field 'myProgressBar'", CircleProgressView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvWrongNum = Utils.findRequiredViewAsType(source, R.id.tv_wrong_num, "field 'tvWrongNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.resultRecyclerView = Utils.findRequiredViewAsType(source, R.id.result_recyclerView, "field 'resultRecyclerView'", RecyclerView.class);
    // The id is looked up once and the view is used twice, for the field and for the listener.
    // That is why the description string names both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_addwrong, "field 'tvAddwrong' and method 'onViewClicked'");
    target.tvAddwrong = Utils.castView(view, R.id.tv_addwrong, "field 'tvAddwrong'", Button.class);
    view2131297034 = view;
    // Butter Knife's DebouncingOnClickListener drops clicks that arrive in quick succession, so a
    // fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.buttom_try_again, "field 'buttomTryAgain' and method 'onViewClicked'");
    target.buttomTryAgain = Utils.castView(view, R.id.buttom_try_again, "field 'buttomTryAgain'", TextView.class);
    view2131296350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttom_next, "field 'buttomNext' and method 'onViewClicked'");
    target.buttomNext = Utils.castView(view, R.id.buttom_next, "field 'buttomNext'", TextView.class);
    view2131296348 = view;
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
    DictationResultActivity target = this.target;
    // target is nulled on the first call, so a second unbind finds it null and throws. Callers
    // must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRight = null;
    target.myProgressBar = null;
    target.titleBar = null;
    target.tvStatus = null;
    target.tvWrongNum = null;
    target.tvTime = null;
    target.resultRecyclerView = null;
    target.tvAddwrong = null;
    target.llEmpty = null;
    target.buttomTryAgain = null;
    target.buttomNext = null;

    // The anonymous listeners capture the final target, so removing them stops these views from
    // keeping the activity reachable after unbind.
    view2131297034.setOnClickListener(null);
    view2131297034 = null;
    view2131296350.setOnClickListener(null);
    view2131296350 = null;
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
  }
}
