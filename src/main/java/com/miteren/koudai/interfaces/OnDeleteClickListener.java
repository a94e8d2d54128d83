/*
 * Callback that passes the integer position of a delete click.
 */
package com.miteren.koudai.interfaces;

public interface OnDeleteClickListener {
    void onDeleteClick(int position);
}
