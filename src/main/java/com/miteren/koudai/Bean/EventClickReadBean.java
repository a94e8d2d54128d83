/*
 * Carries one int, i, in a public field; getInstance just calls the constructor.
 */
package com.miteren.koudai.Bean;

public class EventClickReadBean {
    public int i;

    public static EventClickReadBean getInstance(int i) {
        return new EventClickReadBean(i);
    }

    public EventClickReadBean(int i) {
        this.i = i;
    }
}
