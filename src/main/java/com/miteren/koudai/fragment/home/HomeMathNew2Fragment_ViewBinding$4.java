/*
 * Passes a click, after debouncing, to target.onViewClicked along with the clicked view. The
 * binding given at construction is kept alongside target, but doClick never reads it.
 */
package com.miteren.koudai.fragment.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeMathNew2Fragment_ViewBinding$4 extends DebouncingOnClickListener {
  final HomeMathNew2Fragment_ViewBinding binding;
  
  final HomeMathNew2Fragment target;
  
  HomeMathNew2Fragment_ViewBinding$4(HomeMathNew2Fragment_ViewBinding binding, HomeMathNew2Fragment target) {
    super();
    this.binding = binding;
    this.target = target;
  }
  
  @Override
  public void doClick(View view) {
    this.target.onViewClicked(view);
  }
}
