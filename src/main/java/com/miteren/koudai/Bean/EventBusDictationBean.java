/*
 * Wraps a word list in a public field so it travels as one object. The constructor stores the
 * reference without copying, so later edits to the list stay visible.
 */
package com.miteren.koudai.Bean;

import java.util.List;

public class EventBusDictationBean {
    public List<WordUnitBean.ListBean> word_list;

    public EventBusDictationBean(List<WordUnitBean.ListBean> word_list) {
        this.word_list = word_list;
    }

    public static EventBusDictationBean getInstance(List<WordUnitBean.ListBean> word_list) {
        return new EventBusDictationBean(word_list);
    }
}
