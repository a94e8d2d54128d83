/*
 * Debounces clicks and hands each accepted one, with its view, to the fragment's onViewClicked. It
 * holds the binding and the target, and only target is used when a click arrives.
 */
package com.miteren.koudai.fragment.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeMathNew2Fragment_ViewBinding$5 extends DebouncingOnClickListener {
  final HomeMathNew2Fragment_ViewBinding binding;
  
  final HomeMathNew2Fragment target;
  
  HomeMathNew2Fragment_ViewBinding$5(HomeMathNew2Fragment_ViewBinding binding, HomeMathNew2Fragment target) {
    super();
    this.binding = binding;
    this.target = target;
  }
  
  @Override
  public void doClick(View view) {
    this.target.onViewClicked(view);
  }
}
