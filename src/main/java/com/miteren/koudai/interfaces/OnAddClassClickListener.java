/*
 * Callback that passes the integer position of an add-class click.
 */
package com.miteren.koudai.interfaces;

public interface OnAddClassClickListener {
    void onAddClassClick(int position);
}
