/*
 * Stores one word record with id, phoneticTranscription, wordEn, type and wordCn as a Realm model
 * object with plain accessors.
 */
package com.miteren.koudai.Bean;

import io.realm.RealmObject;

public class RECORDSBean extends RealmObject {

    private int id;
    private String phoneticTranscription;
    private String wordEn;
    private String type;
    private String wordCn;
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPhoneticTranscription() {
        return phoneticTranscription;
    }

    public void setPhoneticTranscription(String phoneticTranscription) {
        this.phoneticTranscription = phoneticTranscription;
    }

    public String getWordEn() {
        return wordEn;
    }

    public void setWordEn(String wordEn) {
        this.wordEn = wordEn;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getWordCn() {
        return wordCn;
    }

    public void setWordCn(String wordCn) {
        this.wordCn = wordCn;
    }

}
