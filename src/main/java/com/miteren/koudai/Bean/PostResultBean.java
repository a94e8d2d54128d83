/*
 * Holds one result record, made of an int id, a result string and a boolean is_true. Each value is
 * read and written through plain getters and setters with no checks.
 */
package com.miteren.koudai.Bean;

import java.io.Serializable;

public class PostResultBean implements Serializable {

    private int id;
    private String result;
    /**
     * is_true defaults to false, so a bean whose flag was never set reads as not true.
     */
    private boolean is_true;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public boolean isIs_true() {
        return is_true;
    }

    public void setIs_true(boolean is_true) {
        this.is_true = is_true;
    }
}
