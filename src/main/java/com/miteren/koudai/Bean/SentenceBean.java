/*
 * A Realm-persisted record keyed by a String key that holds a RealmList of WordBean entries.
 */
package com.miteren.koudai.Bean;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import java.io.Serializable;

public class SentenceBean extends RealmObject implements Serializable {

    /**
     * This is the Realm primary key, so two stored SentenceBean objects cannot share one key
     * value.
     */
    @PrimaryKey
    private String key;
    private RealmList<WordBean> words;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public RealmList<WordBean> getWords() {
        return words;
    }

    public void setWords(RealmList<WordBean> words) {
        this.words = words;
    }
}
