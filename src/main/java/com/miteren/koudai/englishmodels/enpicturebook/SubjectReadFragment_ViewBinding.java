/*
 * Binds the single RecyclerView of the subject-reading fragment and nulls it on unbind. A failed
 * lookup throws IllegalStateException, and so does a second unbind, because target is cleared on
 * the first.
 */
package com.miteren.koudai.englishmodels.enpicturebook;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miteren.koudai.R;

public class SubjectReadFragment_ViewBinding implements Unbinder {
  private SubjectReadFragment target;

  public SubjectReadFragment_ViewBinding(SubjectReadFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SubjectReadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
