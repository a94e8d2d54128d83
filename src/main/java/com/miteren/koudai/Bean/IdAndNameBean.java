/*
 * Pairs an int id and a name with a select flag that can be changed after creation through
 * setSelect.
 */
package com.miteren.koudai.Bean;

import java.io.Serializable;

public class IdAndNameBean implements Serializable {

    private int id;
    private String name;
    private boolean select;

    /**
     * The no-argument constructor leaves id at 0, name null and select false.
     */
    public IdAndNameBean() {
    }

    public IdAndNameBean(int id, String name, boolean select) {
        this.id = id;
        this.name = name;
        this.select = select;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
