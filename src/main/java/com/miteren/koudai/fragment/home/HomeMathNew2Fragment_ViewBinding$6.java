/*
 * Each accepted click on the view it is set on is forwarded to onViewClicked of the stored
 * fragment. The stored binding reference plays no part in doClick.
 */
package com.miteren.koudai.fragment.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeMathNew2Fragment_ViewBinding$6 extends DebouncingOnClickListener {
  final HomeMathNew2Fragment_ViewBinding binding;
  
  final HomeMathNew2Fragment target;
  
  HomeMathNew2Fragment_ViewBinding$6(HomeMathNew2Fragment_ViewBinding binding, HomeMathNew2Fragment target) {
    super();
    this.binding = binding;
    this.target = target;
  }
  
  @Override
  public void doClick(View view) {
    this.target.onViewClicked(view);
  }
}
