/*
 * Pairs an id with an isDelete flag; getInstance only forwards both arguments to the constructor,
 * so either creation path is equivalent.
 */
package com.miteren.koudai.mathmodels.matherrorbook.bean;

public class EventDeleteErrorBean {
    public int id;
    public boolean isDelete;

    public static EventDeleteErrorBean getInstance(int id,boolean isDelete) {
        return new EventDeleteErrorBean(id,isDelete);
    }

    public EventDeleteErrorBean(int id, boolean isDelete) {
        this.id = id;
        this.isDelete = isDelete;
    }
}
