/*
 * Has the same shape as PostResultBean, except that is_true is an int rather than a boolean;
 * fields are stored and returned unchanged.
 */
package com.miteren.koudai.Bean;

import java.io.Serializable;

public class PostResultIsTrueIntBean implements Serializable {

    private int id;
    private String result;
    /**
     * Any int is accepted here, and the value is 0 when it was never set.
     */
    private int is_true;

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

    public int getIs_true() {
        return is_true;
    }

    public void setIs_true(int is_true) {
        this.is_true = is_true;
    }
}
