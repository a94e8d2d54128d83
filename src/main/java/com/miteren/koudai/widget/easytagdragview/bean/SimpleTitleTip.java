/*
 * A tile that shows one piece of text.
 */
package com.miteren.koudai.widget.easytagdragview.bean;

public class SimpleTitleTip implements Tip {
    /**
     * Defaults to 0 until setId. equals is not overridden, so list removal in EasyTipDragView
     * matches a tip by identity, not by id.
     */
    private int id;
    private String tip;

    @Override
    public int getId() {
        return id;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    /**
     * Not used for tile labels, which EasyTipDragView takes from getTip.
     */
    @Override
    public String toString() {
        return "tip:" + tip;
    }
}
