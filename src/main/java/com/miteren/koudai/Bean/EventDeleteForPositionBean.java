/*
 * Carries one int, i, publicly. No range check against any list happens here, so the receiver must
 * check bounds.
 */
package com.miteren.koudai.Bean;

//删除指定Item
public class EventDeleteForPositionBean {
    public int i;
    public static EventDeleteForPositionBean getInstance(int i) {
        return new EventDeleteForPositionBean(i);
    }

    public EventDeleteForPositionBean(int i) {
        this.i = i;
    }
}
