/*
 * Carries whichever payload the chosen constructor sets: a word list, the isright flag, an int
 * message, or the flag and message together. Fields that are not passed keep their defaults of
 * false, null or 0, so a receiver cannot tell an unset message from an explicit 0.
 */
package com.miteren.koudai.Bean;

import java.util.List;

public class EventBusBean {
    public boolean isright;
    public List<WordUnitBean.ListBean> word_list;//给听写的bean
    public int message;

    public EventBusBean(List<WordUnitBean.ListBean> word_list) {
        this.word_list = word_list;
    }

    public static EventBusBean getInstance(int message) {
        return new EventBusBean(message);
    }

    /**
     * getInstance(boolean) and getInstance(int) differ only in argument type, so passing true
     * rather than 1 picks a different constructor and fills a different field.
     */
    public static EventBusBean getInstance(boolean isright) {
        return new EventBusBean(isright);
    }

    public static EventBusBean getInstance(boolean isright, int message) {
        return new EventBusBean(isright, message);
    }

    public EventBusBean(boolean isright, int message) {
        this.isright = isright;
        this.message = message;
    }

    public EventBusBean(boolean isright) {
        this.isright = isright;
    }

    public EventBusBean(int message) {
        this.message = message;
    }

    public static EventBusBean getInstance(List<WordUnitBean.ListBean> word_list) {
        return new EventBusBean(word_list);
    }
}
