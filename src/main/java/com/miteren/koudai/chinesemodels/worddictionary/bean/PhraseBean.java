/*
 * A phrase in the word dictionary (chinese/dictionaries/get_phrases_info/): its id, pinyin,
 * explanation, audio path, synonyms and antonyms, and whether the user collected it
 * (chinese/dictionaries/collection_phrase/ toggles it).
 */
package com.miteren.koudai.chinesemodels.worddictionary.bean;

import java.util.List;

/**
 * Plain holder with no logic; every field defaults to 0, null or false until its setter runs.
 */
public class PhraseBean {
    private int id;
    private String pinyin;
    private String explanation;
    private String audio;
    /**
     * The bean only stores this flag; after a collect or uncollect request it changes only if a
     * caller invokes setIs_collection.
     */
    private boolean is_collection;
    /**
     * Both word lists stay null until their setters run, so callers should check for null as well
     * as for empty.
     */
    private List<String> synonyms;
    private List<String> antonym;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public boolean isIs_collection() {
        return is_collection;
    }

    public void setIs_collection(boolean is_collection) {
        this.is_collection = is_collection;
    }

    public List<String> getSynonyms() {
        return synonyms;
    }

    public void setSynonyms(List<String> synonyms) {
        this.synonyms = synonyms;
    }

    public List<String> getAntonym() {
        return antonym;
    }

    public void setAntonym(List<String> antonym) {
        this.antonym = antonym;
    }
}
