/*
 * Pairs an id with a type value; getInstance only forwards both ints to the constructor, so either
 * way of creating it is equivalent.
 */
package com.miteren.koudai.mathmodels.matherrorbook.bean;

public class EventChineseErrorJumpParsingBean {
    public int id;
    public int type;

    public static EventChineseErrorJumpParsingBean getInstance(int id,int type) {
        return new EventChineseErrorJumpParsingBean(id,type);
    }

    public EventChineseErrorJumpParsingBean(int id,int type) {
        this.id = id;
        this.type = type;
    }
}
