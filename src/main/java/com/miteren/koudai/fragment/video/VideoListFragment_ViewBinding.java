/*
 * Binds VideoListFragment's chapter count TextView and RecyclerView from the given root view, and
 * clears both fields again when unbind runs.
 */
package com.miteren.koudai.fragment.video;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miteren.koudai.R;

public class VideoListFragment_ViewBinding implements Unbinder {
  private VideoListFragment target;

  public VideoListFragment_ViewBinding(VideoListFragment target, View source) {
    this.target = target;

    target.tvZhang = Utils.findRequiredViewAsType(source, R.id.tv_zhang, "field 'tvZhang'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoListFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvZhang = null;
    target.recyclerview = null;
  }
}
