// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.RadiusImageView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Looks up WordDetailFragment's views in the source view, stores them in its fields, routes clicks
 * on img_example_play and ll_add to onViewClicked, and undoes all of it in unbind.
 */
public class WordDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which uses null here to detect a second call.
   */
  private WordDetailFragment target;

  /**
   * Only the two clickable views are kept here, so unbind can remove their listeners.
   */
  private View view2131296442;

  private View view2131296640;

  @UiThread
  public WordDetailFragment_ViewBinding(final WordDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the layout lacks the id or the view
    // has another type, naming the field in the message.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // ll_tvShow is bound as a TextView, so its layout element must be a TextView whatever its name
    // suggests.
    target.llTvShow = Utils.findRequiredViewAsType(source, R.id.ll_tvShow, "field 'llTvShow'", TextView.class);
    target.llWordShow = Utils.findRequiredViewAsType(source, R.id.ll_word_show, "field 'llWordShow'", LinearLayout.class);
    target.tvNameEnglish = Utils.findRequiredViewAsType(source, R.id.tv_name_english, "field 'tvNameEnglish'", TextView.class);
    target.tvNameChinese = Utils.findRequiredViewAsType(source, R.id.tv_name_chinese, "field 'tvNameChinese'", TextView.class);
    target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
    // This view is both a field and a click target; the same instance goes to the field and gets
    // the listener.
    view = Utils.findRequiredView(source, R.id.img_example_play, "field 'imgExamplePlay' and method 'onViewClicked'");
    target.imgExamplePlay = Utils.castView(view, R.id.img_example_play, "field 'imgExamplePlay'", ImageView.class);
    view2131296442 = view;
    // The debouncing listener drops further clicks until it re-enables itself on the next
    // main-thread pass, so quick double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvExample = Utils.findRequiredViewAsType(source, R.id.tv_example, "field 'tvExample'", TextView.class);
    // tvAdd and imgAdd get no listener of their own; only llAdd below is made clickable by this
    // binding.
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onViewClicked'");
    target.llAdd = Utils.castView(view, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    view2131296640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_example_chinese = Utils.findRequiredViewAsType(source, R.id.tv_example_chinese, "field 'tv_example_chinese'", TextView.class);
    // imgBackground must be a RadiusImageView in the layout.
    target.imgBackground = Utils.findRequiredViewAsType(source, R.id.img_background, "field 'imgBackground'", RadiusImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordDetailFragment target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvCenter = null;
    target.tvRight = null;
    target.llTvShow = null;
    target.llWordShow = null;
    target.tvNameEnglish = null;
    target.tvNameChinese = null;
    target.tvRead = null;
    target.imgExamplePlay = null;
    target.tvExample = null;
    target.tvAdd = null;
    target.imgAdd = null;
    target.llAdd = null;
    target.tv_example_chinese = null;
    target.imgBackground = null;

    // Clearing listeners drops the anonymous listeners, each of which holds the fragment through
    // the captured target.
    view2131296442.setOnClickListener(null);
    view2131296442 = null;
    view2131296640.setOnClickListener(null);
    view2131296640 = null;
  }
}
