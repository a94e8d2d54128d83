/*
 * One recitation record: the time it was submitted and its recording, both kept as strings;
 * Serializable together with the list that holds it.
 */
package com.miteren.koudai.chinesemodels.poetry.recitepoetry.bean;

import java.io.Serializable;

/**
 * 一条背诵记录
 */
public class RecitePoetryRecordBean implements Serializable {

    private String commit_time;
    private String audio;

    public String getCommit_time() {
        return commit_time;
    }

    public void setCommit_time(String commit_time) {
        this.commit_time = commit_time;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }
}
