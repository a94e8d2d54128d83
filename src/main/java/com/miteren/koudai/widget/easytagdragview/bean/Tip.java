/*
 * One tile of EasyTipDragView, told apart by its id.
 */
package com.miteren.koudai.widget.easytagdragview.bean;

public interface Tip {
    int getId();

    void setId(int id);
}
