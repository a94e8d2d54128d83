/*
 * Same forwarding listener as its sibling: each accepted click on a view goes to onViewClicked of
 * the fragment stored at construction.
 */
package com.miteren.koudai.fragment.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeEnglishNew2Fragment_ViewBinding$5 extends DebouncingOnClickListener {
    final HomeEnglishNew2Fragment_ViewBinding binding;
    final HomeEnglishNew2Fragment target;

    HomeEnglishNew2Fragment_ViewBinding$5(final HomeEnglishNew2Fragment_ViewBinding binding, final HomeEnglishNew2Fragment home) {
        this.binding = binding;
        this.target = home;
    }

    @Override
    public void doClick(final View view) {
        // The fragment identifies which view was clicked from this argument.
        this.target.onViewClicked(view);
    }
}
