/*
 * Holds a single int id, which reads 0 until setId is called.
 */
package com.miteren.koudai.Bean;

import java.io.Serializable;

public class Lesson implements Serializable {

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
