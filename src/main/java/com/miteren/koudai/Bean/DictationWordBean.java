/*
 * Describes one word with an int id, word, pinyin and audio strings, and three boolean flags,
 * is_strange, select and current_is_select, each starting as false.
 */
package com.miteren.koudai.Bean;

import java.io.Serializable;

public class DictationWordBean implements Serializable {

    private int id;
    private String word;
    private String pinyin;
    private String audio;
    private boolean is_strange;
    /**
     * select and current_is_select are separate fields, so setting one never changes the other;
     * code that needs them in step must set both.
     */
    private boolean select;
    private boolean current_is_select;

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

    public boolean isIs_strange() {
        return is_strange;
    }

    public void setIs_strange(boolean is_strange) {
        this.is_strange = is_strange;
    }

    /**
     * The getter for select is isSelect, while the is_ fields keep their prefix, as in
     * isIs_strange and isCurrent_is_select.
     */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isCurrent_is_select() {
        return current_is_select;
    }

    public void setCurrent_is_select(boolean current_is_select) {
        this.current_is_select = current_is_select;
    }
}
