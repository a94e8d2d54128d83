/*
 * Holds a start position and an end position as ints, set through either the two-argument
 * constructor or the setters.
 */
package com.miteren.koudai.Bean;

import java.io.Serializable;

public class PositionBean implements Serializable {

    private int startPosition;
    private int endPosition;

    public PositionBean() {
    }

    /**
     * Stores both values as given, with no check that startPosition is at most endPosition. The
     * no-argument constructor leaves both at 0.
     */
    public PositionBean(int startPosition, int endPosition) {
        this.startPosition = startPosition;
        this.endPosition = endPosition;
    }

    public int getStartPosition() {
        return startPosition;
    }

    public void setStartPosition(int startPosition) {
        this.startPosition = startPosition;
    }

    public int getEndPosition() {
        return endPosition;
    }

    public void setEndPosition(int endPosition) {
        this.endPosition = endPosition;
    }
}
