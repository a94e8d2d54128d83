/*
 * Holds one word's spelling-challenge result as a plain serializable record. It carries the word
 * and its id, the user's recording path next to the reference recording path, and four integer
 * scores. Every getter and setter only copies its field with no checks, so null paths or
 * out-of-range scores are stored exactly as given.
 */
package com.miteren.koudai.englishmodels.enspellchallenge.bean;

import java.io.Serializable;

/**
 * Describe: 英语单词拼写挑战
 */

public class WordSpellUploadBean implements Serializable {

    private int accuracy;//准确度
    private String audio_path;//用户录音
    private int fluency;//流畅度
    private int fraction;//分数
    private int id;//单词ID
    private int integrity;//完整度
    private String test_audio_path;//标准录音
    private String word;//单词
    /**
     * No field is derived from another: fraction is stored as set, not computed from accuracy,
     * fluency or integrity.
     */
    public String getTest_audio_path() {
        return test_audio_path;
    }

    public void setTest_audio_path(String test_audio_path) {
        this.test_audio_path = test_audio_path;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public int getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    public String getAudio_path() {
        return audio_path;
    }

    public void setAudio_path(String audio_path) {
        this.audio_path = audio_path;
    }

    public int getFluency() {
        return fluency;
    }

    public void setFluency(int fluency) {
        this.fluency = fluency;
    }

    public int getFraction() {
        return fraction;
    }

    public void setFraction(int fraction) {
        this.fraction = fraction;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIntegrity() {
        return integrity;
    }

    public void setIntegrity(int integrity) {
        this.integrity = integrity;
    }
}
