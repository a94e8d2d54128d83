/*
 * Holds one is_finish flag, read through isIs_finish and written through setIs_finish.
 */
package com.miteren.koudai.chinesemodels.poetry.recitepoetry.bean;

public class ReciteResultBean {

    private boolean is_finish;

    public boolean isIs_finish() {
        return is_finish;
    }

    public void setIs_finish(boolean is_finish) {
        this.is_finish = is_finish;
    }
}
