/*
 * Plain data holder for the int values paragraph and fraction and an audio string, exposed through
 * getters and setters that do no checking.
 */
package com.miteren.koudai.chinesemodels.readtext.bean;

public class Recite {

    private int paragraph;
    private int fraction;
    private String audio;

    public int getParagraph() {
        return paragraph;
    }

    public void setParagraph(int paragraph) {
        this.paragraph = paragraph;
    }

    public int getFraction() {
        return fraction;
    }

    public void setFraction(int fraction) {
        this.fraction = fraction;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }
}
