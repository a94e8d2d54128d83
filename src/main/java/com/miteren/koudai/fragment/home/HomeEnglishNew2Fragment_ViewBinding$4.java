/*
 * Debouncing click listener that passes every click it accepts to the fragment's onViewClicked. It
 * holds the binding and fragment given to its constructor.
 */
package com.miteren.koudai.fragment.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeEnglishNew2Fragment_ViewBinding$4 extends DebouncingOnClickListener {
    final HomeEnglishNew2Fragment_ViewBinding binding;
    final HomeEnglishNew2Fragment target;

    HomeEnglishNew2Fragment_ViewBinding$4(final HomeEnglishNew2Fragment_ViewBinding binding, final HomeEnglishNew2Fragment home) {
        this.binding = binding;
        this.target = home;
    }

    @Override
    public void doClick(final View view) {
        // The clicked view is forwarded unchanged.
        this.target.onViewClicked(view);
    }
}
