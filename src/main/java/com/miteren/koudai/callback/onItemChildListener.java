/*
 * Callbacks for play and image taps inside a list item, given by position.
 */
package com.miteren.koudai.callback;

public interface onItemChildListener {
    void OnPlayListener(int position);
    void OnImgListener(int position);
}
