/*
 * Holds a child label together with a progress value.
 */
package com.miteren.koudai.Bean;

public class ChildEntity {
    private String child;
    /**
     * Starts at 100. The constructor sets only child, so progress stays 100 until setProgress
     * runs.
     */
    private int progress = 100;

    public ChildEntity(String child) {
        this.child = child;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getChild() {
        return child;
    }

    public void setChild(String child) {
        this.child = child;
    }
}
