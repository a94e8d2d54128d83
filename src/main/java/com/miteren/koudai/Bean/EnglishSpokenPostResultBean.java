/*
 * Stores an int id, four int values (fraction, accuracy, fluency and integrity) and an audio
 * string; the four values are independent fields with no range enforced.
 */
package com.miteren.koudai.Bean;

import java.io.Serializable;

public class EnglishSpokenPostResultBean implements Serializable {

    private int id;
    /**
     * fraction is stored alongside accuracy, fluency and integrity, not computed from them, and
     * every int reads as 0 until it is set.
     */
    private int fraction;
    private int accuracy;
    private int fluency;
    private int integrity;
    private String audio;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFraction() {
        return fraction;
    }

    public void setFraction(int fraction) {
        this.fraction = fraction;
    }

    public int getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    public int getFluency() {
        return fluency;
    }

    public void setFluency(int fluency) {
        this.fluency = fluency;
    }

    public int getIntegrity() {
        return integrity;
    }

    public void setIntegrity(int integrity) {
        this.integrity = integrity;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }
}
