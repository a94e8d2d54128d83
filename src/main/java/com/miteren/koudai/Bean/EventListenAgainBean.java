/*
 * Carries one int, i, publicly; getInstance adds nothing beyond calling the constructor.
 */
package com.miteren.koudai.Bean;

public class EventListenAgainBean {
    public int i;

    public static EventListenAgainBean getInstance(int i) {
        return new EventListenAgainBean(i);
    }

    public EventListenAgainBean(int i) {
        this.i = i;
    }
}
