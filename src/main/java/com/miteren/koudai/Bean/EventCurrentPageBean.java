/*
 * Wraps one int currentPage, set through the constructor or the setter; the no-argument
 * constructor leaves it at 0.
 */
package com.miteren.koudai.Bean;

import java.io.Serializable;

public class EventCurrentPageBean implements Serializable {

    private int currentPage;

    public EventCurrentPageBean() {
    }

    public EventCurrentPageBean(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }
}
