/*
 * Holds the detail of one dictionary entry: its id and name, plus HTML strings for related-word
 * pages and a dictionary index page. The getters and setters do no checks, so any field stays null
 * or zero until it is set. WordDictionaryJs keeps one instance and forwards the homophone,
 * similar, polyphonic, synonym and antonym strings to WebViewActivity.gotoWeb; the index string
 * and the id are not read there.
 */
package com.miteren.koudai.chinesemodels.worddictionary.bean;

/**
 * 字典详情
 */
public class WordsDetailMainBean {

    private String antonym_html;
    /**
     * No jumps case in WordDictionaryJs forwards this string, unlike the five related-word fields.
     */
    private String dictionaries_index_html;
    private String homophony_html;
    private int id;
    private String name;
    private String polyphonic_html;
    private String similar_html;
    private String synonyms_html;

    public String getAntonym_html() {
        return antonym_html;
    }

    public void setAntonym_html(String antonym_html) {
        this.antonym_html = antonym_html;
    }

    public String getDictionaries_index_html() {
        return dictionaries_index_html;
    }

    public void setDictionaries_index_html(String dictionaries_index_html) {
        this.dictionaries_index_html = dictionaries_index_html;
    }

    public String getHomophony_html() {
        return homophony_html;
    }

    public void setHomophony_html(String homophony_html) {
        this.homophony_html = homophony_html;
    }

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

    public String getPolyphonic_html() {
        return polyphonic_html;
    }

    public void setPolyphonic_html(String polyphonic_html) {
        this.polyphonic_html = polyphonic_html;
    }

    public String getSimilar_html() {
        return similar_html;
    }

    public void setSimilar_html(String similar_html) {
        this.similar_html = similar_html;
    }

    public String getSynonyms_html() {
        return synonyms_html;
    }

    public void setSynonyms_html(String synonyms_html) {
        this.synonyms_html = synonyms_html;
    }
}
