/*
 * Wires MathOralActivity to its layout. The constructor looks up each required view by id under
 * the given root, casts it and stores it in the matching field of the activity. The rl_small_than,
 * rl_equal and rl_big_than rows also get debounced click listeners that all call
 * target.onViewClicked. Those three rows are kept in private fields so unbind can take their
 * listeners off again. unbind nulls every field the constructor set and can run only once per
 * binding.
 */
package com.miteren.koudai.mathmodels.oralmodel.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;

public class MathOralActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind call is detected.
   */
  private MathOralActivity target;

  /**
   * Kept only so unbind can detach the click listener from the rl_small_than row.
   */
  private View view2131231668;

  private View view2131231635;

  private View view2131231625;

  @UiThread
  public MathOralActivity_ViewBinding(MathOralActivity target) {
    // Searches from the window's decor view, so every id must exist somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MathOralActivity_ViewBinding(final MathOralActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field in the message, if the id is not found or the view is
    // not of the given type, so the layout and the field types must agree.
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.numeratorNone = Utils.findRequiredViewAsType(source, R.id.numerator_none, "field 'numeratorNone'", EditText.class);
    target.numeratorRoot = Utils.findRequiredViewAsType(source, R.id.numerator_root, "field 'numeratorRoot'", LinearLayout.class);
    target.denominatorNone = Utils.findRequiredViewAsType(source, R.id.denominator_none, "field 'denominatorNone'", EditText.class);
    target.denominatorRoot = Utils.findRequiredViewAsType(source, R.id.denominator_root, "field 'denominatorRoot'", LinearLayout.class);
    target.fractionRoot = Utils.findRequiredViewAsType(source, R.id.fraction_root, "field 'fractionRoot'", LinearLayout.class);
    target.llTopLes = Utils.findRequiredViewAsType(source, R.id.ll_top_les, "field 'llTopLes'", LinearLayout.class);
    target.topFrtvLeft = Utils.findRequiredViewAsType(source, R.id.top_frtv_left, "field 'topFrtvLeft'", FlexibleRichTextView.class);
    target.topFrtvRight = Utils.findRequiredViewAsType(source, R.id.top_frtv_right, "field 'topFrtvRight'", FlexibleRichTextView.class);
    target.btnFrtvLeft = Utils.findRequiredViewAsType(source, R.id.btn_frtv_left, "field 'btnFrtvLeft'", FlexibleRichTextView.class);
    target.btnFrtvRight = Utils.findRequiredViewAsType(source, R.id.btn_frtv_right, "field 'btnFrtvRight'", FlexibleRichTextView.class);
    target.llBtnLes = Utils.findRequiredViewAsType(source, R.id.ll_btn_les, "field 'llBtnLes'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.edtSize = Utils.findRequiredViewAsType(source, R.id.edt_size, "field 'edtSize'", EditText.class);
    target.edtBaseTopic = Utils.findRequiredViewAsType(source, R.id.edt_base_topic, "field 'edtBaseTopic'", EditText.class);
    // The untyped lookup is used because the same view is needed as a plain View for the listener
    // and the private field; the text names both the field and the click method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.rl_small_than, "field 'rlSmallThan' and method 'onViewClicked'");
    target.rlSmallThan = Utils.castView(view, R.id.rl_small_than, "field 'rlSmallThan'", RelativeLayout.class);
    view2131231668 = view;
    // DebouncingOnClickListener ignores clicks that arrive before it is re-enabled on the main
    // thread after the previous one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three rows share one handler, which receives the clicked view and can tell the rows
        // apart by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_equal, "field 'rlEqual' and method 'onViewClicked'");
    target.rlEqual = Utils.castView(view, R.id.rl_equal, "field 'rlEqual'", RelativeLayout.class);
    view2131231635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_big_than, "field 'rlBigThan' and method 'onViewClicked'");
    target.rlBigThan = Utils.castView(view, R.id.rl_big_than, "field 'rlBigThan'", RelativeLayout.class);
    view2131231625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The keyboard containers are plain lookups with no click handling.
    target.llSizeKeybord = Utils.findRequiredViewAsType(source, R.id.ll_size_keybord, "field 'llSizeKeybord'", LinearLayout.class);
    target.rlNumberKeybord = Utils.findRequiredViewAsType(source, R.id.rl_number_keybord, "field 'rlNumberKeybord'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MathOralActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding lets go of the activity before the fields are cleared.
    this.target = null;

    // Nulling the fields drops the activity's references to the old view tree.
    target.barLayout = null;
    target.titleBar = null;
    target.numeratorNone = null;
    target.numeratorRoot = null;
    target.denominatorNone = null;
    target.denominatorRoot = null;
    target.fractionRoot = null;
    target.llTopLes = null;
    target.topFrtvLeft = null;
    target.topFrtvRight = null;
    target.btnFrtvLeft = null;
    target.btnFrtvRight = null;
    target.llBtnLes = null;
    target.recyclerview = null;
    target.imgRight = null;
    target.edtSize = null;
    target.edtBaseTopic = null;
    target.rlSmallThan = null;
    target.rlEqual = null;
    target.rlBigThan = null;
    target.llSizeKeybord = null;
    target.rlNumberKeybord = null;

    // The listeners are removed as well, because each anonymous listener holds a reference to the
    // activity.
    view2131231668.setOnClickListener(null);
    view2131231668 = null;
    view2131231635.setOnClickListener(null);
    view2131231635 = null;
    view2131231625.setOnClickListener(null);
    view2131231625 = null;
  }
}
