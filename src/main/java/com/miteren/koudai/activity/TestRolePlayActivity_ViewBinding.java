/*
 * Connects a TestRolePlayActivity to its layout. The constructor looks up each required view by id
 * in the source view and stores it, cast, in the matching activity field. It also wires
 * img_voicLine to call target.onViewClicked(). unbind undoes this by clearing every field and the
 * click listener, and it can only run once.
 */
package com.miteren.koudai.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.carlos.voiceline.mylibrary.VoiceLineView;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.NoSlideRecycleview;

public class TestRolePlayActivity_ViewBinding implements Unbinder {
  private TestRolePlayActivity target;

  /**
   * Held so that unbind can detach the click listener from the same view it was set on.
   */
  private View imgVoicLineView;

  public TestRolePlayActivity_ViewBinding(TestRolePlayActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TestRolePlayActivity_ViewBinding(final TestRolePlayActivity target, View source) {
    this.target = target;

    // Each required lookup fails at once if the id is missing from source or has the wrong type,
    // instead of leaving a null field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    target.countdownreRoot = Utils.findRequiredViewAsType(source, R.id.countdownre_root, "field 'countdownreRoot'", RelativeLayout.class);
    target.tvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tvMode'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.spokenRecyclerView = Utils.findRequiredViewAsType(source, R.id.spoken_recyclerView, "field 'spokenRecyclerView'", NoSlideRecycleview.class);
    target.voicLine = Utils.findRequiredViewAsType(source, R.id.voicLine, "field 'voicLine'", VoiceLineView.class);
    View view = Utils.findRequiredView(source, R.id.img_voicLine, "field 'imgVoicLine' and method 'onViewClicked'");
    target.imgVoicLine = Utils.castView(view, R.id.img_voicLine, "field 'imgVoicLine'", ImageView.class);
    imgVoicLineView = view;
    // The debouncing listener drops further clicks that arrive right after one has been handled,
    // so a double tap does not fire onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.reButtom = Utils.findRequiredViewAsType(source, R.id.re_buttom, "field 'reButtom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TestRolePlayActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.tvCountDown = null;
    target.countdownreRoot = null;
    target.tvMode = null;
    target.tvType = null;
    target.spokenRecyclerView = null;
    target.voicLine = null;
    target.imgVoicLine = null;
    target.reButtom = null;

    imgVoicLineView.setOnClickListener(null);
    imgVoicLineView = null;
  }
}
