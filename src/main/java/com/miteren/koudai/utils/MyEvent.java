/*
 * Holds an int type and an optional payload that are set only through the constructors. The
 * one-argument form leaves data null, so receivers must check it before casting.
 */
package com.miteren.koudai.utils;

/**
 * EventBus 事件：type 区分事件，data 是随事件带的数据（可无）
 */
public class MyEvent {

    private int type;
    private Object data;

    public MyEvent(int type) {
        this.type = type;
    }

    public MyEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
