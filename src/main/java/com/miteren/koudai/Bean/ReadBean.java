/*
 * Holds one segment: content text, a playTime string, a paragraph number, the startMil and endMil
 * longs, a selected flag and a Result.
 */
package com.miteren.koudai.Bean;

import com.miteren.koudai.utils.result.Result;
import java.io.Serializable;

public class ReadBean implements Serializable {

    private String content;
    /**
     * playTime is kept as its own string and is not derived from startMil or endMil here.
     */
    private String playTime;
    private int paragraph;
    /**
     * startMil and endMil are set independently, and both default to 0. Nothing checks that
     * startMil is not after endMil.
     */
    private long startMil;
    private long endMil;
    private boolean selected;
    /**
     * Java serialization writes this field with the bean, so a non-null Result must be of a
     * Serializable class for writing to succeed.
     */
    private Result result;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPlayTime() {
        return playTime;
    }

    public void setPlayTime(String playTime) {
        this.playTime = playTime;
    }

    public int getParagraph() {
        return paragraph;
    }

    public void setParagraph(int paragraph) {
        this.paragraph = paragraph;
    }

    public long getStartMil() {
        return startMil;
    }

    public void setStartMil(long startMil) {
        this.startMil = startMil;
    }

    public long getEndMil() {
        return endMil;
    }

    public void setEndMil(long endMil) {
        this.endMil = endMil;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }
}
