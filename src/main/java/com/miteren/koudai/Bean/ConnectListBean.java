/*
 * Stores an int id, a title and two int ids, leftId and rightId, filled either through the
 * four-argument constructor or through setters.
 */
package com.miteren.koudai.Bean;

import java.io.Serializable;

public class ConnectListBean implements Serializable {

    private int id;
    private String title;
    private int leftId;
    private int rightId;

    /**
     * The empty constructor leaves id, leftId and rightId at 0 and title at null.
     */
    public ConnectListBean() {
    }

    /**
     * Arguments are assigned with no checks, so equal values for leftId and rightId are accepted.
     */
    public ConnectListBean(int id, String title, int leftId, int rightId) {
        this.id = id;
        this.title = title;
        this.leftId = leftId;
        this.rightId = rightId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getLeftId() {
        return leftId;
    }

    public void setLeftId(int leftId) {
        this.leftId = leftId;
    }

    public int getRightId() {
        return rightId;
    }

    public void setRightId(int rightId) {
        this.rightId = rightId;
    }
}
