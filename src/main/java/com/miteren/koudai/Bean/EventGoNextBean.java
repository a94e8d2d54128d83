/*
 * Carries one int, message, in a public field; getInstance is only shorthand for new.
 */
package com.miteren.koudai.Bean;

public class EventGoNextBean {
    public int message;

    public static EventGoNextBean getInstance(int message) {
        return new EventGoNextBean(message);
    }

    public EventGoNextBean(int message) {
        this.message = message;
    }
}
