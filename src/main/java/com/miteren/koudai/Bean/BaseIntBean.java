/*
 * Minimal holder for a single int id, which is 0 until set.
 */
package com.miteren.koudai.Bean;

public class BaseIntBean {
    int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
