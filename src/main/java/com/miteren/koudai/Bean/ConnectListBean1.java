/*
 * Stores leftTitle and rightTitle strings and one int rightId; with no declared constructor, Java
 * supplies a public no-argument one, and rightId starts at 0.
 */
package com.miteren.koudai.Bean;

import java.io.Serializable;

public class ConnectListBean1 implements Serializable {

    private String leftTitle;
    private String rightTitle;
    /**
     * Only the right side carries an id; the left side is text alone.
     */
    private int rightId;

    public String getLeftTitle() {
        return leftTitle;
    }

    public void setLeftTitle(String leftTitle) {
        this.leftTitle = leftTitle;
    }

    public String getRightTitle() {
        return rightTitle;
    }

    public void setRightTitle(String rightTitle) {
        this.rightTitle = rightTitle;
    }

    public int getRightId() {
        return rightId;
    }

    public void setRightId(int rightId) {
        this.rightId = rightId;
    }
}
