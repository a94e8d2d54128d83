/*
 * Forwards a debounced click on whatever view it is attached to, passing that view to the
 * fragment's onViewClicked. It stores both constructor arguments, but doClick reads only target.
 */
package com.miteren.koudai.fragment.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeMathNew2Fragment_ViewBinding$3 extends DebouncingOnClickListener {
  final HomeMathNew2Fragment_ViewBinding binding;
  
  final HomeMathNew2Fragment target;
  
  HomeMathNew2Fragment_ViewBinding$3(HomeMathNew2Fragment_ViewBinding binding, HomeMathNew2Fragment target) {
    super();
    this.binding = binding;
    this.target = target;
  }
  
  @Override
  public void doClick(View view) {
    this.target.onViewClicked(view);
  }
}
