/*
 * Callback interface for a back action that takes no arguments.
 */
package com.miteren.koudai.widget.searchviewui;

/**
 * 返回回调
 */
public interface bCallBack {
    void BackAciton();
}
