/*
 * One group of the notebook: a character (id, word) and every written copy of it (HanZiItem).
 */
package com.miteren.koudai.chinesemodels.hanziwritemodel.bean;

import java.util.List;

public class HanZiItem1 {
    private int id;
    private String word;
    private List<HanZiItem> hanZiItems;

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

    public List<HanZiItem> getHanZiItems() {
        return hanZiItems;
    }

    public void setHanZiItems(List<HanZiItem> hanZiItems) {
        this.hanZiItems = hanZiItems;
    }
}
