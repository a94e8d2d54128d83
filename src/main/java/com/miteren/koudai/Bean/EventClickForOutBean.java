/*
 * Has the same shape as EventClickBean but is a distinct type, so a receiver choosing by class
 * never confuses the two.
 */
package com.miteren.koudai.Bean;

public class EventClickForOutBean {
    public boolean isCompileEn;

    public EventClickForOutBean(boolean isCompileEn) {
        this.isCompileEn = isCompileEn;
    }

    public static EventClickForOutBean getInstance(boolean isCompileEn) {
        return new EventClickForOutBean(isCompileEn);
    }
}
