/*
 * Binds six views of the word-result layout into a WordResultActivity's package-visible fields and
 * clears them on unbind. Each lookup is required, so a missing id or a wrong view type throws
 * during construction. No listeners are set here.
 */
package com.miteren.koudai.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.CircleProgressView;
import com.miteren.koudai.widget.CustomTitleBar;

public class WordResultActivity_ViewBinding implements Unbinder {
  private WordResultActivity target;

  public WordResultActivity_ViewBinding(WordResultActivity target) {
    // The decor view is the search root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WordResultActivity_ViewBinding(WordResultActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.myProgressBar = Utils.findRequiredViewAsType(source, R.id.my_progressBar, "field 'myProgressBar'", CircleProgressView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    // The layout id is recyclerView, while the field is named recyclerview.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WordResultActivity target = this.target;
    // A second unbind throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.myProgressBar = null;
    target.tvTime = null;
    target.tvStatus = null;
    target.imgRight = null;
    target.recyclerview = null;
  }
}
