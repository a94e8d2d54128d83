/*
 * Binds the picture-book list screen's recycler view, title bar, bar layout and empty-state image
 * into the activity's fields, and nulls them again on unbind. The one-argument constructor
 * searches the window's decor view, so the activity's layout must already be set. unbind may run
 * only once per binding.
 */
package com.miteren.koudai.englishmodels.enpicturebook;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;

public class PictureBookListActivity_ViewBinding implements Unbinder {
  private PictureBookListActivity target;

  public PictureBookListActivity_ViewBinding(PictureBookListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PictureBookListActivity_ViewBinding(PictureBookListActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the layout lacks this id or the view is not
    // a RecyclerView. The same holds for the three lookups below.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
  }

  @Override
  public void unbind() {
    PictureBookListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.titleBar = null;
    target.barLayout = null;
    target.ivEmpty = null;
  }
}
