/*
 * One reading of a Chinese character: the character, its pinyin, audio path, stroke count, radical,
 * structure, explanation, example words, synonyms and antonyms, the phrases and idioms it is in,
 * and whether the user collected it. The word dictionary (chinese/word/get_info/) and the stroke
 * lessons (chinese/strokes/get_lesson_word/) send it; the stroke page draws it from its JSON.
 * Serializable: WordDetailActivity hands one to ChineseStrokeActivity under "bean".
 */
package com.miteren.koudai.Bean;

import java.io.Serializable;
import java.util.List;

public class SingleWordBean implements Serializable {
    private int id;
    private String word;
    private String pinyin;
    private String audio;
    private boolean bold;
    private int strokes;
    private String radicals;
    private String structure;
    private String words;
    private String explanation;
    private boolean is_collection;
    private List<String> synonyms;
    private List<String> antonym;
    private List<IdAndNameBean> phrases;
    private List<IdAndNameBean> idioms;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public int getStrokes() {
        return strokes;
    }

    public void setStrokes(int strokes) {
        this.strokes = strokes;
    }

    public String getRadicals() {
        return radicals;
    }

    public void setRadicals(String radicals) {
        this.radicals = radicals;
    }

    public String getStructure() {
        return structure;
    }

    public void setStructure(String structure) {
        this.structure = structure;
    }

    public String getWords() {
        return words;
    }

    public void setWords(String words) {
        this.words = words;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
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

    public List<IdAndNameBean> getPhrases() {
        return phrases;
    }

    public void setPhrases(List<IdAndNameBean> phrases) {
        this.phrases = phrases;
    }

    public List<IdAndNameBean> getIdioms() {
        return idioms;
    }

    public void setIdioms(List<IdAndNameBean> idioms) {
        this.idioms = idioms;
    }
}
