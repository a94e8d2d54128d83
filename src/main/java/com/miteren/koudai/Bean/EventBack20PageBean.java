/*
 * Carries one int, i, in a public field; getInstance is shorthand for the constructor and adds no
 * checks.
 */
package com.miteren.koudai.Bean;

public class EventBack20PageBean {
    public int i;
    public static EventBack20PageBean getInstance(int i) {
        return new EventBack20PageBean(i);
    }
    public EventBack20PageBean(int i) {
        this.i = i;
    }
}
