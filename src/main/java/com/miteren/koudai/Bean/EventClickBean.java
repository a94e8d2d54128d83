/*
 * Carries a single boolean, isCompileEn, in a public field; getInstance only calls the
 * constructor.
 */
package com.miteren.koudai.Bean;

public class EventClickBean {
    public boolean isCompileEn;

    public EventClickBean(boolean isCompileEn) {
        this.isCompileEn = isCompileEn;
    }

    public static EventClickBean getInstance(boolean isCompileEn) {
        return new EventClickBean(isCompileEn);
    }
}
