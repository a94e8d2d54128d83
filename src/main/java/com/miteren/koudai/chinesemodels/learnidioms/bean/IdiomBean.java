/*
 * One idiom (chinese/idiom/index/, chinese/idiom/get_info/, and each item of the idiom lists):
 * name, pinyin (syllables split by single spaces), definition, provenance, example sentence,
 * picture and sound paths, and its synonyms and antonyms as idiom names, and whether the user
 * collected it (chinese/idiom/collection/ toggles it). Serializable, since a list
 * of them travels to TodayLearnIdiomDetailActivity as an intent extra.
 */
package com.miteren.koudai.chinesemodels.learnidioms.bean;

import java.io.Serializable;
import java.util.List;

public class IdiomBean implements Serializable {
    private int id;
    private String name;
    private String pinyin;
    private String definition;
    private String provenance;
    private String sentence;
    private String image_path;
    private String sound_path;
    private List<String> synonyms;
    private List<String> antonym;
    private boolean is_collection;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getDefinition() {
        return definition;
    }

    public void setDefinition(String definition) {
        this.definition = definition;
    }

    public String getProvenance() {
        return provenance;
    }

    public void setProvenance(String provenance) {
        this.provenance = provenance;
    }

    public String getSentence() {
        return sentence;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public String getSound_path() {
        return sound_path;
    }

    public void setSound_path(String sound_path) {
        this.sound_path = sound_path;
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

    public boolean isIs_collection() {
        return is_collection;
    }

    public void setIs_collection(boolean is_collection) {
        this.is_collection = is_collection;
    }
}
