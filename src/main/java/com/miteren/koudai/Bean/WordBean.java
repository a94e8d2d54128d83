/*
 * Realm-persisted word span inside a sentence result, with access through realmGet$/realmSet$
 * style methods instead of plain getters.
 */
package com.miteren.koudai.Bean;

import io.realm.RealmObject;

import java.io.Serializable;

/**
 * 一个句子评测结果里的单词：在句子中的起止位置、显示颜色和全局序号，存在 Realm 里（SentenceBean.words）。
 * 调用方直接用 realmGet$/realmSet$ 形式的访问方法。
 */
public class WordBean extends RealmObject implements Serializable {

    /**
     * Together with endIndex this marks the word inside its sentence text; nothing here checks
     * that start is not past end.
     */
    private int startIndex;
    private int endIndex;
    private String textColor;
    /**
     * Written through realmSet$global_index and not read by any method of this class.
     */
    private int global_index;

    public int realmGet$startIndex() {
        return startIndex;
    }

    public void realmSet$startIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public int realmGet$endIndex() {
        return endIndex;
    }

    public void realmSet$endIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    public String getTextColor() {
        return textColor;
    }

    public void realmSet$textColor(String textColor) {
        this.textColor = textColor;
    }

    public void realmSet$global_index(int global_index) {
        this.global_index = global_index;
    }
}
