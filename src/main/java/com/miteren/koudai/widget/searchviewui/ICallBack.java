/*
 * Callback interface that passes one search string to its implementer.
 */
package com.miteren.koudai.widget.searchviewui;

/**
 * 搜索回调
 */
public interface ICallBack {
    void SearchAciton(String string);
}
