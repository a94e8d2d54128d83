/*
 * Routes debounced clicks to target.onViewClicked, passing the clicked view through unchanged.
 * Both references come from the constructor, and doClick depends on target alone.
 */
package com.miteren.koudai.fragment.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeMathNew2Fragment_ViewBinding$7 extends DebouncingOnClickListener {
  final HomeMathNew2Fragment_ViewBinding binding;
  
  final HomeMathNew2Fragment target;
  
  HomeMathNew2Fragment_ViewBinding$7(HomeMathNew2Fragment_ViewBinding binding, HomeMathNew2Fragment target) {
    super();
    this.binding = binding;
    this.target = target;
  }
  
  @Override
  public void doClick(View view) {
    this.target.onViewClicked(view);
  }
}
